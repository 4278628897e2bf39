/*
 * Registers three entity types as the class loads. Each builder gets its constructor, the spawn
 * group `class_1311.field_17715`, a width and height, an eye height, and a further integer setting
 * (12 for the surveyor, 10 for the others). Each type is then built and stored under a key from
 * `Surveyed.id(name)`. `init` pairs each type with the default attributes from its own class's
 * `createAttributes`.
 */
package dev.surveyed.registry;

import dev.surveyed.Surveyed;
import dev.surveyed.entity.Chainman;
import dev.surveyed.entity.Surveyor;
import dev.surveyed.entity.Tenant;

import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

/** The people of the parcel. */
public final class ModEntities {

	public static final class_1299<Surveyor> SURVEYOR = register("surveyor",
			class_1299.class_1300.method_5903(Surveyor::new, class_1311.field_17715)
					.method_17687(0.6f, 2.15f)
					.method_55687(1.95f)
					.method_27299(12)
					.method_63006());

	public static final class_1299<Tenant> TENANT = register("tenant",
			class_1299.class_1300.method_5903(Tenant::new, class_1311.field_17715)
					.method_17687(0.6f, 1.8f)
					.method_55687(1.62f)
					.method_27299(10)
					.method_63006());

	public static final class_1299<Chainman> CHAINMAN = register("chainman",
			class_1299.class_1300.method_5903(Chainman::new, class_1311.field_17715)
					.method_17687(0.6f, 2.3f)
					.method_55687(2.1f)
					.method_27299(10)
					.method_63006());

	private static <T extends class_1297> class_1299<T> register(String name, class_1299.class_1300<T> builder) {
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, Surveyed.id(name));
		// `method_5905` receives the same key the type is registered under, so the built type and
		// its registry entry carry one id.
		return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
	}

	/**
	 * Reading `SURVEYOR` here loads the class, so all three types are already registered when
	 * their attributes are attached. A type added above also needs its own line here to get
	 * default attributes.
	 */
	public static void init() {
		FabricDefaultAttributeRegistry.register(SURVEYOR, Surveyor.createAttributes());
		FabricDefaultAttributeRegistry.register(TENANT, Tenant.createAttributes());
		FabricDefaultAttributeRegistry.register(CHAINMAN, Chainman.createAttributes());
	}

	private ModEntities() {}
}
