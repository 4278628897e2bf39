// Stand-in for Minecraft's net.minecraft.util.hit.HitResult (HitResult).
package net.minecraft;

public abstract class class_239 {
    protected final class_243 pos;

    protected class_239(class_243 pos) { this.pos = pos; }

    public class_243 method_17784() { return pos; }

    /**
     * Lacks Minecraft's entity hit type.
     */
    public enum class_240 { field_1333, field_1332 }
}
