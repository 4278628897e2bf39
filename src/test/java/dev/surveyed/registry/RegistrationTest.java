/*
 * Checks the mod's registrations in a running game: each block's item places that block, the rod
 * stacks to one, each entity type has the expected attributes and starting health, and three
 * creative tabs receive the expected items through ItemGroupEvents, in order.
 */
package dev.surveyed.registry;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.surveyed.GameTestBase;

import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1747;
import net.minecraft.class_2960;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_7706;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;

import standin.game.Game;

class RegistrationTest extends GameTestBase {
    private static class_2960 id(String path) {
        return class_2960.method_60655("surveyed", path);
    }

    @Test
    void blocksItemsEntitiesAndCreativeTabs() {
        // The item registered under each block id must return the same block from getBlock.
        for (String b : new String[]{"survey_stake", "theodolite", "benchmark", "plaster", "plaster_slab", "plaster_stairs"})
            assertEquals(class_7923.field_41175.get(id(b)), ((class_1747) class_7923.field_41178.get(id(b))).getBlock(), b);
        assertEquals(1, class_7923.field_41178.get(id("survey_rod")).getMaxCount());
        // Each row gives the expected field_23716, field_23719 and field_23717 values, and the
        // first value is also the expected starting health.
        Object[][] stats = {{"surveyor", 40.0, 0.20, 16.0}, {"tenant", 20.0, 0.23, 16.0}, {"chainman", 40.0, 0.24, 64.0}};
        for (Object[] s : stats) {
            var e = (class_1309) class_7923.field_41177.get(id((String) s[0])).method_5883(Game.world(), class_3730.field_16467);
            assertEquals(List.of(s[1], s[2], s[3], s[1]), List.of(e.getAttributeValue(class_5134.field_23716),
                    e.getAttributeValue(class_5134.field_23719), e.getAttributeValue(class_5134.field_23717), (double) e.health), (String) s[0]);
        }
        // Order matters: plaster comes before its stairs and slab in the second tab.
        assertEquals(List.of(ModItems.SURVEY_STAKE, ModItems.THEODOLITE, ModItems.BENCHMARK), ItemGroupEvents.build(class_7706.field_40197));
        assertEquals(List.of(ModItems.PLASTER, ModItems.PLASTER_STAIRS, ModItems.PLASTER_SLAB), ItemGroupEvents.build(class_7706.field_40195));
        assertEquals(List.of(ModItems.SURVEY_ROD), ItemGroupEvents.build(class_7706.field_41060));
    }
}
