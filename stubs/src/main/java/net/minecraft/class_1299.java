// Stand-in for Minecraft's net.minecraft.entity.EntityType (EntityType): a factory with dimensions; also the filter for its own entities.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    /** The players' type (not registered by the mod). */
    public static final class_1299<class_3222> PLAYER = new class_1299<>(null, class_1311.field_6302, 0.6F, 1.8F, 1.62F);

    private final class_4049<T> factory;
    public final class_1311 spawnGroup;
    public final float width, height, eyeHeight;

    private class_1299(class_4049<T> factory, class_1311 spawnGroup, float width, float height, float eyeHeight) {
        this.factory = factory;
        this.spawnGroup = spawnGroup;
        this.width = width;
        this.height = height;
        this.eyeHeight = eyeHeight;
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    @SuppressWarnings("unchecked")
    @Override public T downcast(class_1297 entity) { return entity.getType() == this ? (T) entity : null; }

    @Override public String toString() {
        class_2960 id = class_7923.field_41177.method_10221(this);
        return id == null ? "player" : id.toString();
    }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private final class_1311 spawnGroup;
        private float width = 0.6F, height = 1.8F, eyeHeight = -1;
        public int trackingRange = 5;
        public boolean dropsNothing;

        private class_1300(class_4049<T> factory, class_1311 spawnGroup) { this.factory = factory; this.spawnGroup = spawnGroup; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory, spawnGroup);
        }

        public class_1300<T> method_17687(float width, float height) { this.width = width; this.height = height; return this; }
        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        public class_1300<T> method_27299(int range) { this.trackingRange = range; return this; }
        public class_1300<T> method_63006() { this.dropsNothing = true; return this; }

        /** Without an explicit eye height the eyes sit at 85% of the height. */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            return new class_1299<>(factory, spawnGroup, width, height, eyeHeight < 0 ? height * 0.85F : eyeHeight);
        }
    }
}
