// Stand-in for Minecraft's net.minecraft.client.render.entity.EntityRenderer (EntityRenderer): turns an entity into a render state, then draws the state.
package net.minecraft;

public abstract class class_897<T extends class_1297, S extends class_10034> {
    protected final class_4184 camera;
    protected float shadowRadius;

    protected class_897(class_5617.class_5618 context) { camera = context.camera; }

    public abstract S method_55269();

    /** The label is the type's name key, kept only where hasLabel allows. */
    public void method_62355(T entity, S state, float tickProgress) {
        class_2960 id = class_7923.field_41177.method_10221(entity.getType());
        state.label = method_4071(entity, entity.method_5707(camera.pos)) ? "entity." + id.namespace + "." + id.path : null;
    }

    /** Names show within 64 blocks of the camera. */
    protected boolean method_4071(T entity, double squaredDistance) { return squaredDistance < 64 * 64; }

    public abstract void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState);
}
