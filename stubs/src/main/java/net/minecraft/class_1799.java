// Stand-in for Minecraft's net.minecraft.item.ItemStack (ItemStack): an item, a count and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    private final class_1792 item;
    private int count;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1792 item) { this(item, 1); }
    public class_1799(class_1792 item, int count) { this.item = item; this.count = count; }

    public class_1792 getItem() { return item; }
    public int getCount() { return count; }
    public void decrement(int n) { count -= n; }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) { return (T) components.put(type, value); }

    /**
     * Sees only components set on this stack, while Minecraft's stack also returns the item's
     * default components.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(class_9331<T> type) { return (T) components.get(type); }

    @Override public String toString() { return count + " " + item; }
}
