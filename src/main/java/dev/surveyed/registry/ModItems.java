/*
 * Registers one block item for each `ModBlocks` field plus the survey rod, and places them in
 * three creative tabs. Reading the `ModBlocks` fields during static initialisation loads that
 * class first, so each block is registered before its item. Each block item's key is copied from
 * the block's registered id, so item and block share one id. The rod goes through `register` with
 * its properties set by `method_7889(1)`. `init` only subscribes the tab listeners.
 */
package dev.surveyed.registry;

import dev.surveyed.Surveyed;
import dev.surveyed.item.SurveyRodItem;

import java.util.function.Function;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/**
 * Every item the mod adds. Each block gets an item under the block's own id,
 * plus the survey rod.
 */
public final class ModItems {

	public static final class_1792 SURVEY_STAKE = block(ModBlocks.SURVEY_STAKE);
	public static final class_1792 THEODOLITE = block(ModBlocks.THEODOLITE);
	public static final class_1792 BENCHMARK = block(ModBlocks.BENCHMARK);
	public static final class_1792 PLASTER = block(ModBlocks.PLASTER);
	public static final class_1792 PLASTER_SLAB = block(ModBlocks.PLASTER_SLAB);
	public static final class_1792 PLASTER_STAIRS = block(ModBlocks.PLASTER_STAIRS);

	public static final class_1792 SURVEY_ROD = register("survey_rod", SurveyRodItem::new,
			new class_1792.class_1793().method_7889(1));

	private static class_1792 block(class_2248 block) {
		// Looks up the block's id in the block registry. This relies on the block having been
		// registered already, which `ModBlocks` does in its own initialiser.
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197,
				class_7923.field_41175.method_10221(block));
		return class_2378.method_39197(class_7923.field_41178, key,
				new class_1747(block, new class_1792.class_1793().method_63686(key).method_63685()));
	}

	private static class_1792 register(String name, Function<class_1792.class_1793, class_1792> factory, class_1792.class_1793 properties) {
		class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, Surveyed.id(name));
		return class_2378.method_39197(class_7923.field_41178, key, factory.apply(properties.method_63686(key)));
	}

	/**
	 * Each listener appends to its own tab in call order, so in the building tab the stairs come
	 * before the slab.
	 */
	public static void init() {
		// Survey instruments go with the functional blocks.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40197).register(entries -> {
			entries.method_45421(SURVEY_STAKE);
			entries.method_45421(THEODOLITE);
			entries.method_45421(BENCHMARK);
		});
		// Survey plaster goes with the building blocks.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
			entries.method_45421(PLASTER);
			entries.method_45421(PLASTER_STAIRS);
			entries.method_45421(PLASTER_SLAB);
		});
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> {
			entries.method_45421(SURVEY_ROD);
		});
	}

	private ModItems() {}
}
