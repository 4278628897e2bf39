// Stand-in for Minecraft's net.minecraft.item.ItemGroup (ItemGroup): a creative tab; only its Entries are used.
package net.minecraft;

public final class class_1761 {
    public interface class_7704 {
        void method_45421(class_1792 item);
    }
}
