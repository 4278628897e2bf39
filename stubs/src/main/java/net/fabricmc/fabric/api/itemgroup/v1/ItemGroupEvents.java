// Stand-in for Fabric API's net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents: callbacks that add entries when a creative tab is built.
package net.fabricmc.fabric.api.itemgroup.v1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1761;
import net.minecraft.class_1792;
import net.minecraft.class_5321;

public final class ItemGroupEvents {
    private static final Map<class_5321<class_1761>, Event<ModifyEntries>> EVENTS = new HashMap<>();

    public static Event<ModifyEntries> modifyEntriesEvent(class_5321<class_1761> group) {
        return EVENTS.computeIfAbsent(group, g -> new Event<>(hs -> entries -> hs.forEach(h -> h.modifyEntries(entries))));
    }

    /** Host: builds a tab's entries, in the order the callbacks add them. */
    public static List<class_1792> build(class_5321<class_1761> group) {
        List<class_1792> items = new ArrayList<>();
        modifyEntriesEvent(group).invoker().modifyEntries(items::add);
        return items;
    }

    public interface ModifyEntries { void modifyEntries(class_1761.class_7704 entries); }
}
