// Stand-in for Minecraft's net.minecraft.util.AssetInfo (AssetInfo): assets named by their texture.
package net.minecraft;

public interface class_12079 {
    /** TextureAsset: an asset drawn from one texture. */
    @FunctionalInterface
    interface class_12081 {
        class_2960 comp_3627();
    }
}
