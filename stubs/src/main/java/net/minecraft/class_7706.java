// Stand-in for Minecraft's net.minecraft.item.ItemGroups (ItemGroups): keys of the creative tabs the mod adds to.
package net.minecraft;

public final class class_7706 {
    private static final class_5321<class_2378<class_1761>> ITEM_GROUP = class_5321.ofRegistry(class_2960.method_60655("minecraft", "item_group"));

    public static final class_5321<class_1761> field_40195 = key("building_blocks");
    public static final class_5321<class_1761> field_40197 = key("functional_blocks");
    public static final class_5321<class_1761> field_41060 = key("tools_and_utilities");

    private static class_5321<class_1761> key(String path) {
        return class_5321.method_29179(ITEM_GROUP, class_2960.method_60655("minecraft", path));
    }
}
