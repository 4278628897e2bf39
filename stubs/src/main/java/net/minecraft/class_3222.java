// Stand-in for Minecraft's net.minecraft.server.network.ServerPlayerEntity (ServerPlayerEntity): the local player on the server, with stats, respawn point and permission level.
package net.minecraft;

public class class_3222 extends class_1657 {
    private final class_3442 stats = new class_3442();
    private class_10766 respawn;
    public int permissionLevel = 4;

    public class_3222(class_3218 world, String name) { super(world, name); }

    public class_3442 method_14248() { return stats; }
    public class_3218 method_51469() { return (class_3218) world; }
    public void method_64398(class_2561 message) { method_7353(message, false); }
    public class_10766 method_67564() { return respawn; }

    /** Sets (or clears, with null) the respawn point. */
    public void setRespawn(class_5321<class_1937> dimension, class_2338 pos) {
        respawn = pos == null ? null : new class_10766(new class_5217.class_12064(new class_4208(dimension, pos)));
    }

    /** Walks to a position, counting the horizontal distance in the walk_one_cm stat. */
    public void walkTo(double nx, double ny, double nz) {
        stats.increase(class_3468.field_15419.method_14956(class_3468.field_15377),
                (int) Math.round(Math.sqrt((nx - x) * (nx - x) + (nz - z) * (nz - z)) * 100));
        method_5808(nx, ny, nz, yaw, pitch);
    }

    /** Counts the death before AFTER_DEATH fires where the player fell. */
    @Override protected void onDeath(class_1282 source) {
        stats.increase(class_3468.field_15419.method_14956(class_3468.field_15421), 1);
        super.onDeath(source);
    }

    /** Respawns at the respawn point or the world spawn. */
    @Override protected void afterDeath() {
        class_2338 to = respawn != null ? respawn.comp_4913().comp_4915().comp_2208() : method_51469().spawn;
        health = (float) getAttributeValue(class_5134.field_23716);
        method_5808(to.x + 0.5, to.y, to.z + 0.5, yaw, pitch);
    }

    public record class_10766(class_5217.class_12064 comp_4913) {}
}
