// Stand-in for Minecraft's net.minecraft.entity.attribute.EntityAttributes (EntityAttributes).
package net.minecraft;

/**
 * Unlike the game, these are created unregistered.
 */
public final class class_5134 {
    public static final class_6880<class_1320> field_23716 = class_6880.of("max_health", new class_1320(20.0));
    public static final class_6880<class_1320> field_23717 = class_6880.of("follow_range", new class_1320(32.0));
    public static final class_6880<class_1320> field_23719 = class_6880.of("movement_speed", new class_1320(0.7));
}
