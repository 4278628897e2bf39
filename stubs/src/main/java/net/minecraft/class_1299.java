// Stand-in for Minecraft's net.minecraft.entity.EntityType (EntityType): a factory with an eye height; also the filter for its own entities.
package net.minecraft;

public class class_1299<T extends class_1297> implements class_5575<class_1297, T> {
    /** The players' type (not registered by the mod). */
    public static final class_1299<class_3222> PLAYER = new class_1299<>(null, 1.62F);

    private final class_4049<T> factory;
    public final float eyeHeight;

    private class_1299(class_4049<T> factory, float eyeHeight) {
        this.factory = factory;
        this.eyeHeight = eyeHeight;
    }

    public T method_5883(class_1937 world, class_3730 reason) { return factory.create(this, world); }

    @SuppressWarnings("unchecked")
    @Override public T downcast(class_1297 entity) { return entity.getType() == this ? (T) entity : null; }

    @Override public String toString() { return class_7923.field_41177.method_10221(this).toString(); }

    public interface class_4049<T extends class_1297> {
        T create(class_1299<T> type, class_1937 world);
    }

    public static class class_1300<T extends class_1297> {
        private final class_4049<T> factory;
        private float eyeHeight;

        private class_1300(class_4049<T> factory) { this.factory = factory; }

        public static <T extends class_1297> class_1300<T> method_5903(class_4049<T> factory, class_1311 spawnGroup) {
            return new class_1300<>(factory);
        }

        /**
         * Width, height and tracking range are dropped here; Minecraft keeps them on the type.
         */
        public class_1300<T> method_17687(float width, float height) { return this; }
        public class_1300<T> method_55687(float eyeHeight) { this.eyeHeight = eyeHeight; return this; }
        public class_1300<T> method_27299(int range) { return this; }
        public class_1300<T> method_63006() { return this; }

        /**
         * Without method_55687 the eye height stays 0 here, where Minecraft defaults it to 0.85 of
         * the height.
         */
        public class_1299<T> method_5905(class_5321<class_1299<?>> key) { return new class_1299<>(factory, eyeHeight); }
    }
}
