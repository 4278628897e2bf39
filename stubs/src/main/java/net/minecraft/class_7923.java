// Stand-in for Minecraft's net.minecraft.registry.Registries (Registries): the block, item and entity type registries.
package net.minecraft;

public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_1299<?>> field_41177 = new class_2378<>();

    static {
        // The vanilla blocks and items are registered first, as the game's bootstrap does.
        java.util.Objects.requireNonNull(class_2246.field_10124);
        java.util.Objects.requireNonNull(class_1802.field_8360);
    }
}
