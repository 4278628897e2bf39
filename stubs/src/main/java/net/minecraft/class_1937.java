// Stand-in for Minecraft's net.minecraft.world.World (World): the block, entity, time and sound queries the mod makes, computed from the storage of its subclasses.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class class_1937 implements class_1922 {
    public static final class_5321<class_1937> field_25179 =
            class_5321.method_29179(class_7924.WORLD, class_2960.method_60655("minecraft", "overworld"));
    public static final int BOTTOM_Y = -64, TOP_Y = 320;

    public abstract class_2586 method_8321(class_2338 pos);
    public abstract boolean method_8652(class_2338 pos, class_2680 state, int flags);
    /** Every non-player entity of the world. */
    public abstract List<class_1297> entities();
    public abstract List<? extends class_1657> method_18456();
    public abstract boolean method_8608();
    public abstract long method_8532();
    public abstract class_5819 method_8409();
    public abstract void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    public boolean method_31606(class_2338 pos) { return pos.y < BOTTOM_Y || pos.y >= TOP_Y; }

    /** Loaded: the chunk lies within 10 chunks (square) of a player of this world. */
    public boolean method_8477(class_2338 pos) {
        for (class_1657 p : method_18456()) {
            class_2338 at = p.method_24515();
            if (Math.abs((at.x >> 4) - (pos.x >> 4)) <= 10 && Math.abs((at.z >> 4) - (pos.z >> 4)) <= 10) return true;
        }
        return false;
    }

    public boolean method_8530() { return Math.floorMod(method_8532(), 24000L) < 12000L; }
    public boolean method_23886() {
        long t = Math.floorMod(method_8532(), 24000L);
        return t >= 13000L && t < 23000L;
    }

    /** One above the highest block of the column that blocks motion. */
    public int method_8624(class_2902.class_2903 type, int x, int z) {
        for (int y = topOfColumn(x, z); y >= BOTTOM_Y; y--) {
            class_2338 pos = new class_2338(x, y, z);
            if (method_8320(pos).blocksMotion(this, pos)) return y + 1;
        }
        return BOTTOM_Y;
    }

    /** The highest y worth scanning in a column. */
    protected int topOfColumn(int x, int z) { return TOP_Y - 1; }

    /** Marches from start to end in steps of at most 0.1 block and stops in the first block with a collision shape (fluids never stop it). */
    public class_3965 method_17742(class_3959 ctx) {
        class_243 d = ctx.end.method_1020(ctx.start);
        int steps = Math.max(1, (int) Math.ceil(Math.sqrt(d.method_1026(d)) / 0.1));
        class_2350 side = class_2350.method_10142(-d.x, -d.y, -d.z);
        for (int i = 0; i <= steps; i++) {
            double f = (double) i / steps;
            class_243 p = new class_243(ctx.start.x + d.x * f, ctx.start.y + d.y * f, ctx.start.z + d.z * f);
            class_2338 pos = class_2338.ofFloored(p.x, p.y, p.z);
            if (!method_8320(pos).method_26220(this, pos).method_1110()) return new class_3965(p, side, pos, false);
        }
        return new class_3965(ctx.end, side, class_2338.ofFloored(ctx.end.x, ctx.end.y, ctx.end.z), true);
    }

    public <T extends class_1297> List<T> method_18023(class_5575<class_1297, T> filter, class_238 box, Predicate<? super T> predicate) {
        List<T> out = new ArrayList<>();
        for (class_1297 e : entities()) {
            T t = filter.downcast(e);
            if (t != null && !e.isRemoved() && box.contains(e.x, e.y, e.z) && predicate.test(t)) out.add(t);
        }
        return out;
    }

    /** The nearest non-spectator player within maxDistance of the entity, or null. */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 best = null;
        double bestSq = maxDistance * maxDistance;
        for (class_1657 p : method_18456()) {
            if (p.method_7325()) continue;
            double sq = p.method_5858(entity);
            if (sq < bestSq) { bestSq = sq; best = p; }
        }
        return best;
    }
}
