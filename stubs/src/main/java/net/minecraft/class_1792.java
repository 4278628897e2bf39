// Stand-in for Minecraft's net.minecraft.item.Item (Item): stack size, registry key and use on a block.
package net.minecraft;

public class class_1792 {
    public final class_1793 settings;

    /**
     * Accepts settings without a registry key, unlike Minecraft, which throws there.
     */
    public class_1792(class_1793 settings) { this.settings = settings; }

    public class_1269 method_7884(class_1838 context) { return class_1269.field_5811; }

    public int getMaxCount() { return settings.maxCount; }

    @Override public String toString() { return settings.key == null ? "item" : settings.key.value.toString(); }

    public static class class_1793 {
        int maxCount = 64;
        class_5321<class_1792> key;

        public class_1793 method_7889(int maxCount) { this.maxCount = maxCount; return this; }
        public class_1793 method_63686(class_5321<class_1792> key) { this.key = key; return this; }
        public class_1793 method_63685() { return this; }
    }
}
