// Stand-in for Minecraft's net.minecraft.entity.attribute.DefaultAttributeContainer (DefaultAttributeContainer): base attribute values, and the defaults registered per entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_5132 {
    /** Default attributes by entity type (the game's DefaultAttributeRegistry). */
    public static final Map<class_1299<?>, class_5132> DEFAULTS = new HashMap<>();

    final Map<class_6880<class_1320>, Double> values;

    private class_5132(Map<class_6880<class_1320>, Double> values) { this.values = values; }

    public static final class class_5133 {
        private final Map<class_6880<class_1320>, Double> values = new HashMap<>();

        public class_5133 method_26868(class_6880<class_1320> attribute, double base) {
            values.put(attribute, base);
            return this;
        }

        public class_5132 build() { return new class_5132(new HashMap<>(values)); }
    }
}
