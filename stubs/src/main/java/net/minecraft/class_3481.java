// Stand-in for Minecraft's net.minecraft.registry.tag.BlockTags (BlockTags): the block tags the mod reads; members are given in class_2246.
package net.minecraft;

public final class class_3481 {
    public static final class_6862<class_2248> field_15466 = class_6862.of("sand");
    public static final class_6862<class_2248> field_15487 = class_6862.of("trapdoors");
    public static final class_6862<class_2248> field_15490 = class_6862.of("impermeable");
    public static final class_6862<class_2248> field_15495 = class_6862.of("doors");
    public static final class_6862<class_2248> field_25806 = class_6862.of("base_stone_overworld");
    public static final class_6862<class_2248> field_29822 = class_6862.of("dirt");
}
