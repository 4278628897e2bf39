// Stand-in for Minecraft's net.minecraft.client.render.entity.LivingEntityRenderer (LivingEntityRenderer): draws a living entity's model, scaled, posed by its limb swing, textured and tinted.
package net.minecraft;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class class_922<T extends class_1309, S extends class_10034, M extends class_572<? super S>> extends class_897<T, S> {
    /** Per entity: x and z at the last frame, limb position, limb speed. */
    private final Map<class_1309, double[]> limbs = new WeakHashMap<>();
    protected M field_4737;
    protected final class_10442 field_55298;

    protected class_922(class_5617.class_5618 context, M model, float shadowRadius) {
        super(context);
        field_4737 = model;
        field_55298 = context.itemModels;
        this.shadowRadius = shadowRadius;
    }

    public abstract class_2960 method_3885(S state);

    protected void method_4042(S state, class_4587 matrices) {}

    protected int method_62484(S state) { return -1; }

    /** The limb speed eases toward 4 x the ground walked since the last frame (at most 1); the limb position advances by it. */
    @Override public void method_62355(T entity, S state, float tickProgress) {
        super.method_62355(entity, state, tickProgress);
        double[] l = limbs.computeIfAbsent(entity, e -> new double[] {e.x, e.z, 0, 0});
        l[3] += (Math.min(Math.hypot(entity.x - l[0], entity.z - l[1]) * 4, 1) - l[3]) * 0.4;
        l[2] += l[3];
        l[0] = entity.x;
        l[1] = entity.z;
        state.limbSwing = (float) l[2];
        state.limbSwingAmplitude = (float) l[3];
    }

    @Override public void method_4054(S state, class_4587 matrices, class_11659 queue, class_12075 cameraState) {
        method_4042(state, matrices);
        field_4737.method_17087(state);
        queue.submitModel(field_4737, method_3885(state), method_62484(state), matrices, state.label);
    }
}
