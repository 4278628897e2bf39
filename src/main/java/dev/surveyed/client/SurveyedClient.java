/*
 * Client-side setup. It marks the three survey blocks for cutout rendering, registers the model
 * layers for the surveyor and the chainman, and binds each entity type to its renderer. Tenants
 * reuse the game's player model layers, so they need no layer of their own.
 */
package dev.surveyed.client;

import dev.surveyed.Surveyed;
import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModEntities;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.BlockRenderLayerMap;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_11515;
import net.minecraft.class_5601;

@Environment(EnvType.CLIENT)
public class SurveyedClient implements ClientModInitializer {

    /**
     * The same key both registers SurveyorModel's mesh here and lets SurveyorRenderer bake it, so
     * both places must use this one instance.
     */
    public static final class_5601 SURVEYOR_LAYER =
            new class_5601(Surveyed.id("surveyor"), "main");

    public static final class_5601 CHAINMAN_LAYER =
            new class_5601(Surveyed.id("chainman"), "main");

    @Override
    public void onInitializeClient() {
        // All three survey blocks render with cutout transparency.
        BlockRenderLayerMap.putBlocks(class_11515.field_60925,
                ModBlocks.SURVEY_STAKE, ModBlocks.THEODOLITE, ModBlocks.BENCHMARK);

        // Each layer needs its mesh factory registered, or the matching renderer constructor finds
        // nothing to bake when it builds its model.
        EntityModelLayerRegistry.registerModelLayer(SURVEYOR_LAYER, SurveyorModel::createBodyLayer);
        EntityRendererRegistry.register(ModEntities.SURVEYOR, SurveyorRenderer::new);
        EntityRendererRegistry.register(ModEntities.TENANT, TenantRenderer::new);

        EntityModelLayerRegistry.registerModelLayer(CHAINMAN_LAYER, ChainmanRenderer::createBodyLayer);
        EntityRendererRegistry.register(ModEntities.CHAINMAN, ChainmanRenderer::new);
    }
}
