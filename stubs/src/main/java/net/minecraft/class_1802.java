// Stand-in for Minecraft's net.minecraft.item.Items (Items): the vanilla items the mod hands out.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 field_8360 = reg("written_book", 16);
    public static final class_1792 field_8407 = reg("paper", 64);

    private static class_1792 reg(String path, int maxCount) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", path));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(new class_1792.class_1793().method_7889(maxCount).method_63686(key)));
    }
}
