// Stand-in for Minecraft's net.minecraft.component.DataComponentTypes (DataComponentTypes).
package net.minecraft;

public final class class_9334 {
    public static final class_9331<class_9302> field_49606 = new class_9331<>("minecraft:written_book_content");
}
