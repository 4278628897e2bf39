// Stand-in for Minecraft's net.minecraft.block.ShapeContext (ShapeContext): who asks for a shape; unused by the shapes here.
package net.minecraft;

public final class class_3726 {
    public static final class_3726 ABSENT = new class_3726();

    private class_3726() {}
}
