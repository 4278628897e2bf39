// Stand-in for Minecraft's net.minecraft.sound.SoundEvents (SoundEvents): the sounds the mod plays.
package net.minecraft;

/**
 * Unlike the game, these sounds are created without registering.
 */
public final class class_3417 {
    public static final class_3414 field_14808 = class_3414.of("block.wood.hit");
    public static final class_3414 field_17484 = class_3414.of("ui.cartography_table.take_result");
    public static final class_3414 field_24063 = class_3414.of("block.chain.place");
    public static final class_3414 field_24064 = class_3414.of("block.chain.step");
    public static final class_3414 field_26972 = class_3414.of("item.spyglass.use");
}
