/*
 * Defines a resident entity that can be tied to a home block through settle. The home is stored as
 * a packed long under the "SurveyHome" key, and on load it restores the same 5-block restriction.
 * Its two goals, at priorities 1 and 2, are the only behaviour it adds. It refuses any damage
 * whose source lacks the field_42242 tag, and its method_5974 override returns false where the
 * other survey entities return true.
 */
package dev.surveyed.entity;

import net.minecraft.class_11368;
import net.minecraft.class_11372;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1376;
import net.minecraft.class_1394;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_8103;

/**
 * A settled resident that wanders and looks around near its home
 * point, which is kept across saves. Never despawns and only takes
 * damage that bypasses invulnerability.
 */
public class Tenant extends class_1314 {
    /**
     * Long.MIN_VALUE marks "no home". Any other value is a packed block position.
     */
    private long homePoint = Long.MIN_VALUE;

    public Tenant(class_1299<? extends class_1314> type,
                   class_1937 level) {
        super(type, level);
    }

    public static class_5132.class_5133 createAttributes() {
        return class_1314.method_26828()
                .method_26868(class_5134.field_23716, 20.0)
                .method_26868(class_5134.field_23719, 0.23);
    }

    @Override
    protected void method_5959() {
        // Priority 1 (class_1394 at speed 0.45) comes before priority 2 (class_1376).
        this.field_6201.method_6277(1,
                new class_1394(this, 0.45, 0.0F));
        this.field_6201.method_6277(2,
                new class_1376(this));
    }

    /**
     * Sets a 5-block restriction around origin and records the packed position so a reload can
     * rebuild it.
     */
    public void settle(class_2338 origin) {
        this.homePoint = origin.method_10063();
        this.method_18408(origin, 5);
        this.method_5971();
    }

    @Override
    protected void method_5652(class_11372 output) {
        super.method_5652(output);
        output.method_71466("SurveyHome", this.homePoint);
    }

    @Override
    protected void method_5749(class_11368 input) {
        super.method_5749(input);
        // Missing data falls back to the "no home" marker, so the restriction is rebuilt only for
        // a tenant that was settled.
        this.homePoint = input.method_71425("SurveyHome", Long.MIN_VALUE);
        if (this.homePoint != Long.MIN_VALUE) {
            this.method_18408(
                    class_2338.method_10092(this.homePoint), 5);
        }
    }

    @Override
    protected class_1269 method_5992(class_1657 player,
                                       class_1268 hand) {
        return class_1269.field_5811;
    }

    @Override
    public boolean method_64397(class_3218 level, class_1282 source,
                                 float amount) {
        if (source.method_48789(class_8103.field_42242)) {
            return super.method_64397(level, source, amount);
        }
        return false;
    }

    @Override
    public boolean method_5931() { return false; }

    /**
     * Returns false for every distance, unlike Surveyor and Chainman, which return true.
     */
    @Override
    public boolean method_5974(double distance) { return false; }
}
