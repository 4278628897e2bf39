// Stand-in for Minecraft's net.minecraft.entity.LivingEntity (LivingEntity): health and attributes from the type's defaults, status effects, damage and death.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;

public abstract class class_1309 extends class_1297 {
    public float field_6283;
    private final Map<class_6880<class_1320>, Double> attributes;
    public final Map<class_6880<class_1291>, class_1293> effects = new HashMap<>();
    public float health;
    public int swings;

    protected class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132 defaults = class_5132.DEFAULTS.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + type);
        attributes = defaults.values;
        health = (float) getAttributeValue(class_5134.field_23716);
    }

    public double getAttributeValue(class_6880<class_1320> attribute) {
        return attributes.getOrDefault(attribute, attribute.value().fallback());
    }

    /**
     * Always replaces and returns true, while Minecraft's can refuse an effect or merge it with
     * one already active.
     */
    public boolean method_6092(class_1293 effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public void method_6104(class_1268 hand) { swings++; }

    @Override public boolean method_5805() { return super.method_5805() && health > 0; }

    @Override public boolean method_64397(class_3218 world, class_1282 source, float amount) {
        if (!method_5805()) return false;
        health -= amount;
        if (health <= 0) onDeath(source);
        return true;
    }

    /** Fires Fabric API's AFTER_DEATH, then the dead entity leaves the world (a player respawns instead). */
    protected void onDeath(class_1282 source) {
        ServerLivingEntityEvents.AFTER_DEATH.invoker().afterDeath(this, source);
        afterDeath();
    }

    /**
     * Removes the entity at once, while Minecraft removes a dead mob after a 20-tick death
     * animation.
     */
    protected void afterDeath() { method_31472(); }

    @Override protected void method_5652(class_11372 view) { view.putFloat("Health", health); }
    @Override protected void method_5749(class_11368 view) { health = view.getFloat("Health", health); }
}
