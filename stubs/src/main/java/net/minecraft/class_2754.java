// Stand-in for Minecraft's net.minecraft.state.property.EnumProperty (EnumProperty).
package net.minecraft;

import java.util.List;

public class class_2754<T extends Enum<T>> extends class_2769<T> {
    /**
     * Values sharing a name pass unchecked here, unlike the game's EnumProperty, which throws.
     */
    private class_2754(String name, List<T> values) { super(name, values); }

    @SafeVarargs
    public static <T extends Enum<T>> class_2754<T> of(String name, T... values) { return new class_2754<>(name, List.of(values)); }

    public static final class_2754<class_2350> HORIZONTAL_FACING =
            of("facing", class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
}
