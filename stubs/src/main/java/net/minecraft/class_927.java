// Stand-in for Minecraft's net.minecraft.client.render.entity.MobEntityRenderer (MobEntityRenderer): the living renderer for mobs.
package net.minecraft;

public abstract class class_927<T extends class_1308, S extends class_10034, M extends class_572<? super S>> extends class_922<T, S, M> {
    public class_927(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }
}
