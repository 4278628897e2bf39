/*
 * Sets up the mod when the game loads it. It reads the survey config, registers the blocks, items
 * and entities, and registers the /survey command. It also forwards server start, server stop,
 * every end-of-tick and each player death to SurveyDirector, so the director's work follows the
 * server's own lifecycle order.
 */
package dev.surveyed;

import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModEntities;
import dev.surveyed.registry.ModItems;
import dev.surveyed.survey.SurveyCommand;
import dev.surveyed.survey.SurveyConfig;
import dev.surveyed.survey.SurveyDirector;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Entry point for Surveyed: loads the config, registers the survey blocks, items and entities,
 * hooks the survey director into the server lifecycle and registers the /survey command.
 */
public class Surveyed implements ModInitializer {
    public static final String MOD_ID = "surveyed";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Builds an identifier in the mod's namespace, so id("chainman") names surveyed:chainman; the
     * client code uses it for texture paths and model layer names.
     */
    public static class_2960 id(String path) {
        return class_2960.method_60655(MOD_ID, path);
    }

    @Override
    public void onInitialize() {
        // The config is read before any registration or event hook in this method, so anything
        // those steps read from it is already loaded.
        SurveyConfig.load();

        ModBlocks.init();
        ModItems.init();
        ModEntities.init();

        // Survey state follows the server lifecycle and ticks with it.
        ServerLifecycleEvents.SERVER_STARTED.register(SurveyDirector::onServerStarted);
        ServerLifecycleEvents.SERVER_STOPPING.register(SurveyDirector::onServerStopping);
        ServerTickEvents.END_SERVER_TICK.register(SurveyDirector::onServerTick);
        // This fires for every living entity that dies; the instanceof check passes on only
        // class_3222 instances, so other deaths never reach the director.
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, source) -> {
            if (entity instanceof class_3222 player) SurveyDirector.onPlayerDeath(player);
        });

        // The callback can run more than once, for example on a command reload, and each run hands
        // the new dispatcher to SurveyCommand. The registry access and environment arguments are
        // ignored, so the command is added in every environment.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
                SurveyCommand.register(dispatcher));

        LOGGER.info("Surveyed: survey equipment registered.");
    }
}
