// Stand-in for Minecraft's net.minecraft.util.WorldSavePath (WorldSavePath): a path relative to the save folder.
package net.minecraft;

public record class_5218(String relativePath) {
    public static final class_5218 field_24188 = new class_5218(".");
}
