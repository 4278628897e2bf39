// Stand-in for Minecraft's net.minecraft.block.Blocks (Blocks): the vanilla blocks the mod and its tests name, registered under minecraft:.
package net.minecraft;

import java.util.function.Function;

public final class class_2246 {
    public static final class_2248 field_10124 = reg("air", class_2248::new, s().air());
    public static final class_2248 field_10340 = reg("stone", class_2248::new, s().tags(class_3481.field_25806));
    public static final class_2248 field_10566 = reg("dirt", class_2248::new, s().tags(class_3481.field_29822));
    public static final class_2248 field_10219 = reg("grass_block", class_2248::new, s().tags(class_3481.field_29822));
    public static final class_2248 field_9987 = reg("bedrock", class_2248::new, s());
    /**
     * Water is a plain block here, so it never flows or spreads the way Minecraft's fluid block
     * does.
     */
    public static final class_2248 field_10382 = reg("water", class_2248::new, s().method_9634().replaceable().fluid(class_3610.WATER));
    public static final class_2248 field_10479 = reg("short_grass", class_2248::new,
            s().method_9634().replaceable().shape(class_2248.method_9541(2, 0, 2, 14, 13, 14)));
    public static final class_2248 field_10214 = reg("tall_grass", class_2320::new, s().method_9634().replaceable());
    public static final class_2248 field_10336 = reg("torch", class_2248::new,
            s().method_9634().luminance(14).shape(class_2248.method_9541(6, 0, 6, 10, 10, 10)));
    public static final class_2248 field_10033 = reg("glass", class_2248::new, s().method_22488().tags(class_3481.field_15490));
    /**
     * This is a plain block with a container block entity, while Minecraft's chest is its own
     * block class with facing and double-chest states.
     */
    public static final class_2248 field_10034 = reg("chest", class_2248::new,
            s().method_22488().blockEntity(class_2586.Container::new).shape(class_2248.method_9541(1, 0, 1, 15, 14, 15)));
    public static final class_2248 field_10161 = reg("oak_planks", class_2248::new, s());
    public static final class_2248 field_9975 = reg("spruce_planks", class_2248::new, s());
    public static final class_2248 field_10436 = reg("stripped_spruce_log", class_2248::new, s());
    public static final class_2248 field_10445 = reg("cobblestone", class_2248::new, s());
    /**
     * Gravel is a plain block here and never falls, unlike Minecraft's gravel.
     */
    public static final class_2248 field_10255 = reg("gravel", class_2248::new, s());
    public static final class_2248 field_10563 = reg("oak_stairs", st -> new class_2510(field_10161.method_9564(), st), s());
    public static final class_2248 field_10569 = reg("spruce_stairs", st -> new class_2510(field_9975.method_9564(), st), s());
    public static final class_2248 field_10119 = reg("oak_slab", class_2482::new, s());
    public static final class_2248 field_10071 = reg("spruce_slab", class_2482::new, s());
    public static final class_2248 field_10285 = reg("glass_pane", class_2248::new,
            s().method_22488().shape(class_2248.method_9541(7, 0, 7, 9, 16, 9)));
    public static final class_2248 field_10521 = reg("spruce_door", class_2323::new, s().method_22488().tags(class_3481.field_15495));
    public static final class_2248 field_16328 = reg("barrel", class_3708::new, s().blockEntity(class_2586.Container::new));
    /**
     * The shape is only the 2-pixel base, while Minecraft's lectern shape also includes its post.
     */
    public static final class_2248 field_16330 = reg("lectern", class_3715::new,
            s().method_22488().blockEntity(class_2586.Lectern::new).shape(class_2248.method_9541(0, 0, 0, 16, 2, 16)));
    public static final class_2248 field_16541 = reg("lantern", class_2248::new,
            s().method_22488().luminance(15).shape(class_2248.method_9541(5, 0, 5, 11, 9, 11)));
    public static final class_2248 field_10069 = reg("red_bed", class_2244::new,
            s().method_22488().shape(class_2248.method_9541(0, 0, 0, 16, 9, 16)));

    private static class_4970.class_2251 s() { return class_4970.class_2251.method_9637(); }

    private static class_2248 reg(String path, Function<class_4970.class_2251, class_2248> factory, class_4970.class_2251 settings) {
        class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655("minecraft", path));
        return class_2378.method_39197(class_7923.field_41175, key, factory.apply(settings.method_63500(key)));
    }
}
