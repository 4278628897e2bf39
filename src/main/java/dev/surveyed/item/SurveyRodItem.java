/*
 * Reads out the clicked block's position. When the context has a player and the `method_8608`
 * check on its world is false, it sends that player one message tinted `0xE8D9B0`. The message is
 * made of `Documents.grid` for the position, then " · ELEV " and the position's height coordinate.
 * It returns `class_1269.field_5812` whether or not a message was sent.
 */
package dev.surveyed.item;

import dev.surveyed.survey.Documents;

import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1838;
import net.minecraft.class_2338;
import net.minecraft.class_2561;

/** The surveyor's rod. Using it reads out your grid reference. */
public class SurveyRodItem extends class_1792 {

	public SurveyRodItem(class_1792.class_1793 properties) {
		super(properties);
	}

	@Override
	public class_1269 method_7884(class_1838 context) {
		class_1657 player = context.method_8036();
		if (player != null && !context.method_8045().method_8608()) {
			class_2338 pos = context.method_8037();
			player.method_7353(class_2561.method_43470(
							Documents.grid(pos) + " · ELEV " + pos.method_10264())
					.method_54663(0xE8D9B0), true);
		}
		return class_1269.field_5812;
	}
}
