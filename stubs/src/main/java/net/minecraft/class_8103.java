// Stand-in for Minecraft's net.minecraft.registry.tag.DamageTypeTags (DamageTypeTags).
package net.minecraft;

public final class class_8103 {
    public static final class_6862<class_8110> field_42242 = class_6862.of("bypasses_invulnerability");
}
