/*
 * Draws Tenant entities with the game's player model, dressed in the skin of the local player who
 * is watching, or the default skin when there is no player. It keeps a wide-arm model and a
 * slim-arm model and swaps the shared model field before each draw to match the skin. The state
 * filled in method_62355 carries the skin to method_4054 and method_3885.
 */
package dev.surveyed.client;

import dev.surveyed.entity.Tenant;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10055;
import net.minecraft.class_1068;
import net.minecraft.class_11659;
import net.minecraft.class_12075;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_7920;
import net.minecraft.class_909;
import net.minecraft.class_927;

@Environment(EnvType.CLIENT)
public class TenantRenderer extends class_927<Tenant, class_10055, class_591> {
    /**
     * Both models are baked once; wide is the model the superclass was built with, and slim comes
     * from the slim player layer.
     */
    private final class_591 wide;
    private final class_591 slim;

    public TenantRenderer(class_5617.class_5618 context) {
        super(context, new class_591(context.method_32167(class_5602.field_27577), false), 0.5F);
        this.wide = field_4737;
        this.slim = new class_591(context.method_32167(class_5602.field_27581), true);
    }

    @Override
    public class_10055 method_55269() {
        return new class_10055();
    }

    @Override
    public void method_62355(Tenant tenant, class_10055 state, float partialTick) {
        super.method_62355(tenant, state, partialTick);
        // Also fills the state's humanoid fields, using this renderer's field_55298.
        class_909.method_62461(tenant, state, partialTick, field_55298);
        // Tenants wear the viewing player's skin, or the default skin when there is no player.
        class_310 minecraft = class_310.method_1551();
        state.field_53520 = minecraft.field_1724 != null ? minecraft.field_1724.method_52814() : class_1068.method_62620();
        state.field_53532 = false;
    }

    @Override
    public void method_4054(class_10055 state, class_4587 poseStack, class_11659 submitNodeCollector,
                            class_12075 cameraRenderState) {
        // Use the arm model that fits the skin.
        field_4737 = state.field_53520.comp_1629() == class_7920.field_41122 ? slim : wide;
        // One renderer draws every tenant, so field_4737 is reassigned just above before each
        // draw; without that, the previous tenant's arm shape would carry over.
        super.method_4054(state, poseStack, submitNodeCollector, cameraRenderState);
    }

    @Override
    public class_2960 method_3885(class_10055 state) {
        // The texture comes from the skin stored in the state, the same value method_4054 used to
        // pick the arm model, so the two always match.
        return state.field_53520.comp_1626().comp_3627();
    }

    @Override
    protected int method_62484(class_10055 state) {
        // A fixed tint colour applied to every tenant, whatever its skin.
        return 0xFFD6D4CF;
    }

    @Override
    protected void method_4042(class_10055 state, class_4587 poseStack) {
        // A uniform 0.9375 scale, so a part 16 units tall draws 15.
        poseStack.method_22905(0.9375F, 0.9375F, 0.9375F);
    }

    @Override
    protected boolean method_4071(Tenant tenant, double distance) {
        // Returns false for every tenant at any distance, so no name label is drawn.
        return false;
    }
}
