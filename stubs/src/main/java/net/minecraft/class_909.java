// Stand-in for Minecraft's net.minecraft.client.render.entity.BipedEntityRenderer (BipedEntityRenderer): the mob renderer for humanoids, which also fills what they hold.
package net.minecraft;

public abstract class class_909<T extends class_1308, S extends class_10034, M extends class_572<S>> extends class_927<T, S, M> {
    public class_909(class_5617.class_5618 context, M model, float shadowRadius) { super(context, model, shadowRadius); }

    @Override public void method_62355(T entity, S state, float tickProgress) {
        super.method_62355(entity, state, tickProgress);
        method_62461(entity, state, tickProgress, field_55298);
    }

    /** The humanoid part of the state: what the main hand holds. */
    public static void method_62461(class_1309 entity, class_10034 state, float tickProgress, class_10442 itemModels) {
        class_1799 held = entity instanceof class_1308 mob ? mob.equipment.get(class_1304.field_6173) : null;
        state.mainHandItem = held == null ? null : itemModels.resolve(held);
    }
}
