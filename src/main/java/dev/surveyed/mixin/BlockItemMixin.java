/*
 * Hooks the return of `class_1747.method_7712` and reports to `SurveyDirector.onBlockPlaced` with
 * the world and the context's `method_8037` position. It reports only when the context has a
 * player, its world is a `class_3218`, and the returned result passes `method_23665`; any other
 * call is ignored.
 */
package dev.surveyed.mixin;

import dev.surveyed.survey.SurveyDirector;

import net.minecraft.class_1269;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Reports every block a player successfully places on the server to the
 * {@link SurveyDirector}.
 */
@Mixin(class_1747.class)
public abstract class BlockItemMixin {

	@Inject(method = "method_7712", at = @At("RETURN"))
	private void surveyed$recordPlacement(class_1750 context, CallbackInfoReturnable<class_1269> cir) {
		if (context.method_8036() == null) return;
		if (!(context.method_8045() instanceof class_3218 level)) return;
		// Running at RETURN means the outcome is already known, so an attempt whose result fails
		// this check never reaches the director.
		if (cir.getReturnValue().method_23665()) {
			SurveyDirector.onBlockPlaced(level, context.method_8037());
		}
	}
}
