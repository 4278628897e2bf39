// Stand-in for Minecraft's net.minecraft.client.render.entity.model.EntityModelLayers (EntityModelLayers): the vanilla layers the mod uses.
package net.minecraft;

public final class class_5602 {
    public static final class_5601 field_27577 = new class_5601(class_2960.method_60655("minecraft", "player"), "main");
    public static final class_5601 field_27581 = new class_5601(class_2960.method_60655("minecraft", "player_slim"), "main");
}
