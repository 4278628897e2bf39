/*
 * Creates and registers the mod's six blocks as the class loads. Each static field calls
 * `register`, which builds a block-registry key from `Surveyed.id(name)`, gives that key to the
 * properties, builds the block from them with the supplied factory, and stores it under the same
 * key. The plaster family shares one set of property values, and the stairs also reuse the plain
 * block's state. `init` is empty, so calling it only triggers these initialisers.
 */
package dev.surveyed.registry;

import dev.surveyed.Surveyed;
import dev.surveyed.block.BenchmarkBlock;
import dev.surveyed.block.StakeBlock;
import dev.surveyed.block.TheodoliteBlock;

import java.util.function.Function;

import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2482;
import net.minecraft.class_2498;
import net.minecraft.class_2510;
import net.minecraft.class_3619;
import net.minecraft.class_3620;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** Every block the mod adds, registered and available by name. */
public final class ModBlocks {

	public static final class_2248 SURVEY_STAKE = register("survey_stake", StakeBlock::new,
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_15996)
					.method_9632(0.3f)
					.method_9626(class_2498.field_11547)
					.method_22488()
					.method_50012(class_3619.field_15971)
					.method_9634());

	public static final class_2248 THEODOLITE = register("theodolite", TheodoliteBlock::new,
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16010)
					.method_9632(0.8f)
					.method_9626(class_2498.field_17734)
					.method_22488());

	public static final class_2248 BENCHMARK = register("benchmark", BenchmarkBlock::new,
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_15994)
					.method_9632(2.0f)
					.method_9626(class_2498.field_27204)
					.method_22488());

	public static final class_2248 PLASTER = register("plaster", class_2248::new,
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16025)
					.method_9632(0.6f)
					.method_9626(class_2498.field_27203)
					.method_42327());

	public static final class_2248 PLASTER_SLAB = register("plaster_slab", class_2482::new,
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16025)
					.method_9632(0.6f)
					.method_9626(class_2498.field_27203)
					.method_42327());

	/**
	 * Declared after `PLASTER` because the factory reads `PLASTER.method_9564()` when `register`
	 * applies it. Placed above `PLASTER`, that field would still be null at this point.
	 */
	public static final class_2248 PLASTER_STAIRS = register("plaster_stairs",
			settings -> new class_2510(PLASTER.method_9564(), settings),
			class_4970.class_2251.method_9637()
					.method_31710(class_3620.field_16025)
					.method_9632(0.6f)
					.method_9626(class_2498.field_27203)
					.method_42327());

	private static class_2248 register(String name, Function<class_4970.class_2251, class_2248> factory,
								  class_4970.class_2251 properties) {
		// The key is attached to the properties before the factory runs, so the block is built
		// from settings that already hold its registry key.
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, Surveyed.id(name));
		return class_2378.method_39197(class_7923.field_41175, key,
				factory.apply(properties.method_63500(key)));
	}

	/** Called once to force class loading; registration happens in the initialisers. */
	public static void init() {
	}

	private ModBlocks() {}
}
