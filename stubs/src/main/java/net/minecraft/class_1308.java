// Stand-in for Minecraft's net.minecraft.entity.mob.MobEntity (MobEntity): goals, navigation, look control, equipment, persistence and despawning.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public abstract class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    private final class_1408 navigation = new class_1408(this);
    private final class_1333 lookControl = new class_1333(this);
    public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
    public boolean persistent;
    public class_2338 positionTarget;
    public int positionTargetRange = -1;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        method_5959();
    }

    public static class_5132.class_5133 method_26828() {
        return new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.7)
                .method_26868(class_5134.field_23717, 16.0);
    }

    /** Subclasses add their goals here; a plain mob has none. */
    protected void method_5959() {}

    public class_1408 method_5942() { return navigation; }
    public class_1333 method_5988() { return lookControl; }
    public void method_5971() { persistent = true; }
    public boolean method_5974(double distanceSquared) { return true; }
    public boolean method_5931() { return true; }

    public void method_18408(class_2338 target, int range) {
        positionTarget = target;
        positionTargetRange = range;
    }

    public void method_5673(class_1304 slot, class_1799 stack) { equipment.put(slot, stack); }
    /**
     * Ignores the chance, while Minecraft stores it as that slot's drop chance for when the mob
     * dies.
     */
    public void method_5946(class_1304 slot, float chance) {}

    protected class_1269 method_5992(class_1657 player, class_1268 hand) { return class_1269.field_5811; }

    /** A player's interaction with this mob. */
    public class_1269 interact(class_1657 player, class_1268 hand) { return method_5992(player, hand); }

    /** Despawns a mob that is not persistent, is farther than 128 blocks from every player and may despawn. */
    @Override public void method_5773() {
        super.method_5773();
        if (!persistent) {
            double nearest = Double.MAX_VALUE;
            for (class_1657 p : world.method_18456()) nearest = Math.min(nearest, method_5858(p));
            // Minecraft skips despawning when it finds no player; here an empty player list leaves
            // nearest at Double.MAX_VALUE, so the mob despawns.
            if (nearest > 128 * 128 && method_5974(nearest)) {
                method_31472();
                return;
            }
        }
        field_6201.tick();
        navigation.tick();
        lookControl.tick();
    }

    @Override protected void method_5652(class_11372 view) {
        super.method_5652(view);
        view.putBoolean("PersistenceRequired", persistent);
    }

    @Override protected void method_5749(class_11368 view) {
        super.method_5749(view);
        persistent = view.getBoolean("PersistenceRequired", false);
    }
}
