// Stand-in for Minecraft's net.minecraft.state.property.Property (Property): a named block-state property and its allowed values.
package net.minecraft;

import java.util.List;

public class class_2769<T extends Comparable<T>> {
    public final String name;
    public final List<T> values;

    protected class_2769(String name, List<T> values) { this.name = name; this.values = values; }

    @Override public String toString() { return name; }
}
