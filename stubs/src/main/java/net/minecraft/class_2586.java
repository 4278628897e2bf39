// Stand-in for Minecraft's net.minecraft.block.entity.BlockEntity (BlockEntity), with the two kinds used: a 27-slot container and a lectern.
package net.minecraft;

public class class_2586 {
    /** A barrel's or chest's contents. */
    public static class Container extends class_2586 implements class_1263 {
        public final class_1799[] stacks = new class_1799[27];

        @Override public void method_5447(int slot, class_1799 stack) { stacks[slot] = stack; }
    }

    /** A lectern's book, or null. */
    public static class Lectern extends class_2586 {
        public class_1799 book;
    }
}
