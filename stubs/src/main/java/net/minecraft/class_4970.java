// Stand-in for Minecraft's net.minecraft.block.AbstractBlock (AbstractBlock): block settings, shapes, use and block-state behaviour.
package net.minecraft;

import com.mojang.serialization.MapCodec;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Supplier;

public abstract class class_4970 {
    protected final class_2251 settings;

    protected class_4970(class_2251 settings) { this.settings = settings; }

    protected abstract MapCodec<? extends class_2248> method_53969();

    public static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) {
        // Ignores the factory and returns an empty codec, unlike the game, which builds the codec
        // from it.
        return new MapCodec<>();
    }

    protected class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        // Gives the settings' shape, full by default; the game's default outline shape is a full
        // cube.
        return settings.shape;
    }

    protected class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
        return class_1269.field_5811;
    }

    /** Mirrors the horizontal facing of a state: FRONT_BACK, the only mirror asked for, swaps east and west. */
    protected class_2680 mirror(class_2680 state) {
        class_2680 out = state;
        for (class_2769<?> p : state.values.keySet()) {
            if (state.values.get(p) instanceof class_2350 d && (d == class_2350.field_11034 || d == class_2350.field_11039)) {
                @SuppressWarnings("unchecked") class_2769<class_2350> dp = (class_2769<class_2350>) p;
                out = out.method_11657(dp, d.method_10153());
            }
        }
        return out;
    }

    public static class class_2251 {
        class_5321<class_2248> key;
        boolean collidable = true, opaque = true, air, replaceable;
        int luminance;
        class_3610 fluid = class_3610.EMPTY;
        class_265 shape = class_265.FULL;
        final Set<class_6862<class_2248>> tags = new HashSet<>();
        Supplier<class_2586> blockEntity;

        public static class_2251 method_9637() { return new class_2251(); }

        /**
         * Map colour, strength, sounds and piston behaviour are dropped here; the game's settings
         * keep them.
         */
        public class_2251 method_31710(class_3620 color) { return this; }
        public class_2251 method_9632(float strength) { return this; }
        public class_2251 method_9626(class_2498 sounds) { return this; }
        public class_2251 method_22488() { opaque = false; return this; }
        public class_2251 method_50012(class_3619 behavior) { return this; }
        public class_2251 method_9634() { collidable = false; opaque = false; return this; }
        public class_2251 method_42327() { return this; }
        public class_2251 method_63500(class_5321<class_2248> key) { this.key = key; return this; }

        // Host-side settings for the vanilla blocks of class_2246.
        class_2251 air() { air = true; replaceable = true; return method_9634(); }
        class_2251 replaceable() { replaceable = true; return this; }
        class_2251 luminance(int level) { luminance = level; return this; }
        class_2251 fluid(class_3610 f) { fluid = f; return this; }
        class_2251 shape(class_265 s) { shape = s; return this; }
        class_2251 blockEntity(Supplier<class_2586> s) { blockEntity = s; return this; }
        @SafeVarargs final class_2251 tags(class_6862<class_2248>... t) { tags.addAll(Set.of(t)); return this; }
    }

    public abstract static class class_4971 extends class_2688<class_2248, class_2680> {
        protected class_4971(class_2248 owner, Map<class_2769<?>, Comparable<?>> values) { super(owner, values); }

        public class_2248 method_26204() { return owner; }
        public boolean method_27852(class_2248 block) { return owner == block; }
        public boolean method_26164(class_6862<class_2248> tag) { return owner.settings.tags.contains(tag); }
        public boolean method_26215() { return owner.settings.air; }
        public boolean method_45474() { return owner.settings.replaceable; }
        public boolean method_26225() { return owner.settings.opaque; }
        public int method_26213() { return owner.settings.luminance; }
        public class_3610 method_26227() { return owner.settings.fluid; }
        public boolean method_31709() { return owner.settings.blockEntity != null; }
        /**
         * Ignores the mirror given and swaps east and west; the game's default mirror returns the
         * state unchanged.
         */
        public class_2680 method_26185(class_2415 mirror) { return owner.mirror((class_2680) this); }

        public class_265 getOutlineShape(class_1922 world, class_2338 pos) {
            return owner.method_9530((class_2680) this, world, pos, class_3726.ABSENT);
        }
        public class_265 method_26220(class_1922 world, class_2338 pos) {
            return owner.settings.collidable ? getOutlineShape(world, pos) : class_265.EMPTY;
        }
        public boolean method_26234(class_1922 world, class_2338 pos) { return method_26220(world, pos).isFullCube(); }
        public boolean method_26206(class_1922 world, class_2338 pos, class_2350 side) {
            return method_26220(world, pos).coversFace(side);
        }
        public boolean blocksMotion(class_1922 world, class_2338 pos) {
            return !method_26220(world, pos).method_1110() || !method_26227().method_15769();
        }
        public class_1269 onUse(class_1937 world, class_2338 pos, class_1657 player, class_3965 hit) {
            return owner.method_55766((class_2680) this, world, pos, player, hit);
        }
    }
}
