package dev.surveyed.survey;

import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModItems;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2244;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2415;
import net.minecraft.class_243;
import net.minecraft.class_2482;
import net.minecraft.class_2510;
import net.minecraft.class_2680;
import net.minecraft.class_2756;
import net.minecraft.class_2760;
import net.minecraft.class_3218;
import net.minecraft.class_3481;
import net.minecraft.class_3708;
import net.minecraft.class_3715;
import net.minecraft.class_5819;

import org.jetbrains.annotations.Nullable;

/**
 * Buildings placed by the survey: the field office, benchmarks, and measured or
 * template copies of structures.
 */
public final class Structures {

    private Structures() {}

    /**
     * One block to set: in buildOffice an absolute world position, in a Measurement an offset from
     * the copy's origin.
     */
    private record Placement(class_2338 pos, class_2680 state) {}

    // ---------------------------------------------------- Field office

    /**
     * Builds the field office centred on {@code center}, with its door on the south
     * side, and fills it with the field's paperwork. Returns the lectern block
     * position, or null when the ground is unsuitable or occupied.
     */
    @Nullable
    public static class_2338 buildOffice(class_3218 level, class_2338 center, SurveyState state,
                                         Documents.Doc notice, Documents.Doc fieldLog) {
        // Reject terrain that is too uneven under and around the footprint.
        int top = Integer.MIN_VALUE;
        int low = Integer.MAX_VALUE;
        // The sample is 7 columns wide and 8 deep, reaching dz +4, the row where the stake and
        // theodolite later stand. A column with no surface rejects the whole site.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 4; dz++) {
                class_2338 s = Sites.surface(level, center.method_10263() + dx, center.method_10260() + dz);
                if (s == null) return null;
                top = Math.max(top, s.method_10264());
                low = Math.min(low, s.method_10264());
            }
        }
        // Surfaces at 64..66 pass, but 64..67 are refused. The floor then sits at the highest
        // sample.
        if (top - low > 2) return null; // steep ground: the office will not sit on it
        // The floor never sits below any sampled surface; lower columns are propped up by
        // fillSupports.
        int floorY = top;
        class_2338 base = new class_2338(center.method_10263(), floorY, center.method_10260());

        // Everything is planned first and set only after the free-space check below, so a rejected
        // site is left untouched.
        List<Placement> plan = new ArrayList<>();
        class_2680 planks = class_2246.field_9975.method_9564();
        class_2680 log = class_2246.field_10436.method_9564();

        // Floors.
        for (int dx = -2; dx <= 2; dx++)
            for (int dz = -2; dz <= 2; dz++)
                plan.add(new Placement(base.method_10069(dx, 0, dz), planks));

        // Walls, three high: log corner posts, windows, a south doorway.
        for (int dx = -2; dx <= 2; dx++) {
            for (int dz = -2; dz <= 2; dz++) {
                boolean edgeX = Math.abs(dx) == 2;
                boolean edgeZ = Math.abs(dz) == 2;
                // Only the outer ring, where |dx| or |dz| is 2, gets wall blocks.
                if (!(edgeX || edgeZ)) continue;
                for (int dy = 1; dy <= 3; dy++) {
                    class_2338 p = base.method_10069(dx, dy, dz);
                    if (edgeX && edgeZ) {
                        plan.add(new Placement(p, log));
                    } else {
                        // The doorway is two high at dx 0, dz +2. The block at dy 3 above it is
                        // still planked as a lintel.
                        boolean door = dx == 0 && dz == 2 && dy <= 2;
                        // Windows sit at dy 2 in the middle of the two walls at dx ±2.
                        boolean window = dz == 0 && edgeX && dy == 2;
                        if (window) {
                            plan.add(new Placement(p, class_2246.field_10285.method_9564()));
                        } else if (!door) {
                            plan.add(new Placement(p, planks));
                        }
                    }
                }
            }
        }

        // Roof: stair rings climbing to a single peak block.
        class_2680 stair = class_2246.field_10569.method_9564();
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                // The ring is the larger of |dx| and |dz|, and the roof height is 6 - ring. Ring
                // 3, the eaves outside the walls, is at dy 3. Ring 2 sits just above the wall tops
                // at dy 4, and the peak is at dy 6.
                int ring = Math.max(Math.abs(dx), Math.abs(dz));
                class_2338 p = base.method_10069(dx, 6 - ring, dz);
                if (ring == 0) {
                    plan.add(new Placement(p, class_2246.field_10071.method_9564()));
                } else {
                    // A stair faces along the axis on which it lies farther out. On the diagonals,
                    // where |dx| == |dz|, the z axis wins.
                    class_2350 facing = Math.abs(dx) > Math.abs(dz)
                            ? (dx > 0 ? class_2350.field_11039 : class_2350.field_11034)
                            : (dz > 0 ? class_2350.field_11043 : class_2350.field_11035);
                    plan.add(new Placement(p, stair.method_11657(class_2510.field_11571, facing)));
                }
            }
        }

        // The inside of the walls and the roof space must be free to build into.
        for (int dx = -3; dx <= 3; dx++) {
            for (int dz = -3; dz <= 3; dz++) {
                for (int dy = 0; dy <= 6; dy++) {
                    boolean inside = Math.abs(dx) <= 2 && Math.abs(dz) <= 2;
                    // Inside the walls the check runs from floor level up to the peak. Eave
                    // columns are checked only from dy 3, so ground there may rise to just below
                    // the eaves.
                    if (inside || dy >= 3) {
                        class_2338 p = base.method_10069(dx, dy, dz);
                        if (!Sites.canPlaceInto(level, p)) return null;
                    }
                }
            }
        }
        // Placement starts only after every planned cell has passed.
        for (Placement p : plan) level.method_8652(p.pos, p.state, 3);
        // Prop the floor up with supports down to the ground.
        fillSupports(level, base, 2, class_2246.field_10445.method_9564());

        // Door on the south wall.
        class_2680 door = class_2246.field_10521.method_9564().method_11657(class_2323.field_10938, class_2350.field_11043);
        // The lower half of the door goes in first, then the upper half. Both use flag 2.
        level.method_8652(base.method_10069(0, 1, 2), door.method_11657(class_2323.field_10946, class_2756.field_12607), 2);
        level.method_8652(base.method_10069(0, 2, 2), door.method_11657(class_2323.field_10946, class_2756.field_12609), 2);

        // A lectern with the notice open upon it.
        class_2338 lectern = base.method_10069(0, 1, -1);
        level.method_8652(lectern, class_2246.field_16330.method_9564().method_11657(class_3715.field_16404, class_2350.field_11035), 3);
        class_3715.method_17472(null, level, lectern, level.method_8320(lectern), notice.toBook());

        // The barrel holds the Field Log, the survey rod, stakes and supplies.
        class_2338 barrel = base.method_10069(-1, 1, -1);
        level.method_8652(barrel, class_2246.field_16328.method_9564().method_11657(class_3708.field_16320, class_2350.field_11036), 3);
        // Stacks land in slots 0, 4, 8 and 12.
        fillBarrel(level, barrel, List.of(
                fieldLog.toBook(),
                new class_1799(ModItems.SURVEY_ROD),
                new class_1799(ModItems.SURVEY_STAKE, 6),
                new class_1799(class_1802.field_8407, 3)));

        // A workstation and a stair seat.
        level.method_8652(base.method_10069(1, 1, -1), class_2246.field_16541.method_9564(), 3);
        level.method_8652(base.method_10069(1, 1, 0), class_2246.field_10569.method_9564()
                .method_11657(class_2510.field_11571, class_2350.field_11034), 3);

        // Sign the plot, and set up the instrument just outside the door.
        class_2338 stakeSpot = Sites.surface(level, base.method_10263() + 2, base.method_10260() + 4);
        // The stake and the theodolite stand on the dz +4 row, just past the eaves. Each is
        // skipped on its own if no surface is found there.
        if (stakeSpot != null) Sites.placeStake(level, state, stakeSpot, class_2350.field_11035, "FIELD OFFICE · PARCEL 0001 · OPEN");
        class_2338 tripod = Sites.surface(level, base.method_10263() - 2, base.method_10260() + 4);
        if (tripod != null) level.method_8652(tripod, ModBlocks.THEODOLITE.method_9564(), 3);
        return lectern;
    }

    private static void fillBarrel(class_3218 level, class_2338 pos, List<class_1799> items) {
        // Does nothing when the block at pos is not a container. Each stack goes whole into one
        // slot.
        if (!(level.method_8321(pos) instanceof class_1263 container)) return;
        int slot = 0;
        // Items are spread out, four slots apart.
        for (class_1799 stack : items) {
            container.method_5447(slot, stack);
            slot += 4;
        }
    }

    /**
     * Fills the space under every footprint column with {@code pier}, at most eight
     * blocks down, until a block that cannot be built into is reached.
     */
    private static void fillSupports(class_3218 level, class_2338 base, int radius, class_2680 pier) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                class_2338 p = base.method_10069(dx, -1, dz);
                // The fill starts one block under the floor and stops at the first block that
                // cannot be built into. A column already resting on ground gets no pier, and a
                // 3-block gap gets 3 piers.
                for (int i = 0; i < 8 && Sites.canPlaceInto(level, p); p = p.method_10074(), i++) {
                    level.method_8652(p, pier, 3);
                }
            }
        }
    }

    /**
     * Buries a barrel holding the memo and a benchmark under {@code spot} on natural
     * ground, and sets a benchmark on top. Returns false when the spot is unsuitable.
     */
    public static boolean buryMemo(class_3218 level, class_2338 spot, SurveyState state, Documents.Doc memo) {
        class_2338 under = spot.method_10074();
        class_2680 ground = level.method_8320(under);
        // The ground must carry one of the three tags or be the one block named here.
        boolean natural = ground.method_26164(class_3481.field_29822) || ground.method_26164(class_3481.field_25806)
                || ground.method_26164(class_3481.field_15466) || ground.method_27852(class_2246.field_10255);
        // The spot is refused when the ground block is already recorded in state.placed.
        if (!natural || state.placed.contains(under.method_10063()) || !Sites.canPlaceInto(level, spot)) return false;
        // The barrel replaces the ground block itself, so it lies directly under the benchmark.
        level.method_8652(under, class_2246.field_16328.method_9564().method_11657(class_3708.field_16320, class_2350.field_11036), 3);
        fillBarrel(level, under, List.of(memo.toBook(), new class_1799(ModItems.BENCHMARK)));
        level.method_8652(spot, ModBlocks.BENCHMARK.method_9564(), 3);
        state.benchmarkTags.put(spot.method_10063(), "BENCHMARK · ELEV " + spot.method_10264() + " · FILE REF · BELOW");
        return true;
    }

    /**
     * Marks a death site with a benchmark on the first sturdy floor at most three
     * blocks below it. Returns whether a benchmark was placed.
     */
    public static boolean markIncident(class_3218 level, class_2338 death, SurveyState state, int number) {
        // The candidates are dy 0, -1, -2 and -3, tried top first. A candidate must be free, free
        // of fluid, and rest on a sturdy upward face.
        for (int dy = 0; dy >= -3; dy--) {
            class_2338 p = death.method_10069(0, dy, 0);
            class_2338 below = p.method_10074();
            if (Sites.canPlaceInto(level, p)
                    && level.method_8320(below).method_26206(level, below, class_2350.field_11036)
                    && level.method_8320(p).method_26227().method_15769()) {
                level.method_8652(p, ModBlocks.BENCHMARK.method_9564(), 3);
                // %03d pads the number, so incident 7 prints as 007, while numbers over 999 print
                // in full.
                state.benchmarkTags.put(p.method_10063(), String.format("BENCHMARK · ELEV %d · INCIDENT %03d", p.method_10264(), number));
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------- Measurement Book

    /** A measured schematic (blocks relative to its home). */
    public record Measurement(List<Placement> blocks, Map<String, Integer> materials, Map<String, Integer> omitted,
                              int minDx, int maxDx, int minDz, int maxDz, boolean template) {}

    /**
     * Measures what has been built around {@code home}: every recorded block within
     * {@code radius} becomes a plaster twin at its offset, mirrored along x.
     */
    public static Measurement measure(class_3218 level, SurveyState state, class_2338 home, int radius, int max) {
        List<Placement> blocks = new ArrayList<>();
        Map<String, Integer> materials = new HashMap<>();
        Map<String, Integer> omitted = new LinkedHashMap<>();
        int minDx = 0, maxDx = 0, minDz = 0, maxDz = 0;
        // When max cuts the scan short, the iteration order of state.placed decides which blocks
        // are kept.
        for (long packed : state.placed) {
            class_2338 pos = class_2338.method_10092(packed);
            int dx = pos.method_10263() - home.method_10263();
            int dy = pos.method_10264() - home.method_10264();
            int dz = pos.method_10260() - home.method_10260();
            // The box is ±radius in x and z, and from 8 below to 20 above home.
            if (Math.abs(dx) > radius || Math.abs(dz) > radius || dy < -8 || dy > 20) continue;
            if (!level.method_8477(pos)) continue;
            class_2680 original = level.method_8320(pos);
            // Air and blocks holding fluid are not measured.
            if (original.method_26215() || !original.method_26227().method_15769()) continue;
            // Materials are counted under the original block's name, not the plaster name.
            String name = original.method_26204().method_9518().getString();
            class_2680 copy = toPlaster(level, pos, original);
            if (copy == null) {
                // Omission reasons keep the order in which each was first met.
                omitted.merge(omissionReason(original), 1, Integer::sum);
                continue;
            }
            materials.merge(name, 1, Integer::sum);
            // Negating x and mirroring the state make the copy a mirror image. A block at
            // home+(3,1,-2) lands at (-3,1,-2).
            blocks.add(new Placement(new class_2338(-dx, dy, dz), copy.method_26185(class_2415.field_11301)));
            // The bounds start at 0, so they always include the origin column.
            minDx = Math.min(minDx, -dx);
            maxDx = Math.max(maxDx, -dx);
            minDz = Math.min(minDz, dz);
            maxDz = Math.max(maxDz, dz);
            // Exactly max blocks are kept. Positions after the cut are never examined, so their
            // omissions go uncounted.
            if (blocks.size() >= max) break;
        }
        return new Measurement(blocks, materials, omitted, minDx, maxDx, minDz, maxDz, false);
    }

    @Nullable
    private static class_2680 toPlaster(class_3218 level, class_2338 pos, class_2680 s) {
        class_2248 block = s.method_26204();
        // Blocks with contents and beds are never copied.
        if (s.method_31709() || block instanceof class_2244) return null;
        if (block instanceof class_2510) {
            return ModBlocks.PLASTER_STAIRS.method_9564()
                    .method_11657(class_2510.field_11571, s.method_11654(class_2510.field_11571))
                    .method_11657(class_2510.field_11572, s.method_11654(class_2510.field_11572))
                    .method_11657(class_2510.field_11565, s.method_11654(class_2510.field_11565));
        }
        if (block instanceof class_2482) {
            return ModBlocks.PLASTER_SLAB.method_9564()
                    .method_11657(class_2482.field_11501, s.method_11654(class_2482.field_11501));
        }
        // Any other block becomes full plaster only when both checks pass at its position; the
        // rest are omitted.
        if (s.method_26225() && s.method_26234(level, pos)) {
            return ModBlocks.PLASTER.method_9564();
        }
        return null;
    }

    /**
     * The tests run in order and the first match wins, so a glowing glass block counts as
     * "Lights".
     */
    private static String omissionReason(class_2680 s) {
        class_2248 block = s.method_26204();
        if (block instanceof class_2244) return "Bed (occupied)";
        if (s.method_31709()) return block.method_9518().getString() + " (contents)";
        if (s.method_26213() > 0) return "Lights (not measured)";
        if (s.method_26164(class_3481.field_15490) || block.method_9518().getString().contains("Glass")) return "Glass (transparent)";
        if (s.method_26164(class_3481.field_15495) || s.method_26164(class_3481.field_15487)) return "Doors (left open)";
        return "Fittings (not measured)";
    }

    /** A fixed starter structure: floor, walls with a door and windows, a pitched roof with gables. */
    public static Measurement template() {
        List<Placement> blocks = new ArrayList<>();
        class_2680 plaster = ModBlocks.PLASTER.method_9564();
        // With r = 3 the floor is 7x7 at dy -1 and the walls are three high. The roof stairs run
        // dz -4..4, one block past each gable.
        int r = 3;
        for (int dx = -r; dx <= r; dx++)
            for (int dz = -r; dz <= r; dz++) {
                blocks.add(new Placement(new class_2338(dx, -1, dz), plaster));
                boolean wall = Math.abs(dx) == r || Math.abs(dz) == r;
                if (!wall) continue;
                for (int dy = 0; dy <= 2; dy++) {
                    boolean door = dx == 0 && dz == r && dy <= 1;
                    // Windows are at dy 1, in the middle of the x walls and at |dx| 2 on the z
                    // walls, six in all.
                    boolean window = dy == 1 && ((Math.abs(dx) == r && dz == 0) || (Math.abs(dz) == r && Math.abs(dx) == r - 1));
                    if (!door && !window) blocks.add(new Placement(new class_2338(dx, dy, dz), plaster));
                }
            }
        // A pitched roof: stair rows climbing from both sides to a slab ridge.
        for (int k = 0; k <= r; k++) {
            for (int dz = -r - 1; dz <= r + 1; dz++) {
                class_2680 east = ModBlocks.PLASTER_STAIRS.method_9564()
                        .method_11657(class_2510.field_11571, class_2350.field_11034)
                        .method_11657(class_2510.field_11572, class_2760.field_12617);
                // Row k sits at x = ±(4 - k), y = 3 + k. Row 3 meets at x ±1, y 6, just under the
                // ridge slab at y 7.
                blocks.add(new Placement(new class_2338(-(r + 1 - k), r + k, dz), east));
                blocks.add(new Placement(new class_2338(r + 1 - k, r + k, dz), east.method_11657(class_2510.field_11571, class_2350.field_11039)));
            }
        }
        for (int dz = -r - 1; dz <= r + 1; dz++)
            blocks.add(new Placement(new class_2338(0, 2 * r + 1, dz), ModBlocks.PLASTER_SLAB.method_9564()));
        // Gable infills at both ends.
        for (int dx = -(r - 1); dx <= r - 1; dx++)
            for (int dy = r; dy < 2 * r + 1 - Math.abs(dx); dy++) {
                blocks.add(new Placement(new class_2338(dx, dy, r), plaster));
                blocks.add(new Placement(new class_2338(dx, dy, -r), plaster));
            }
        // Stairs and slabs are counted as Plaster too. No positions repeat, so the count is 49 +
        // 64 + 72 + 9 + 28 = 222.
        Map<String, Integer> materials = Map.of("Plaster", blocks.size());
        // The bounds include the roof overhang, ±4.
        return new Measurement(blocks, materials, Map.of(), -r - 1, r + 1, -r - 1, r + 1, true);
    }

    /**
     * Finds a fairly flat, hidden spot for a copy, between {@code Sites.scaled(90)} and
     * {@code Sites.scaled(150)} blocks from {@code near} and away from {@code avoid};
     * null after sixty failed attempts.
     */
    @Nullable
    public static class_2338 siteForCopy(class_3218 level, class_2338 near, class_2338 avoid,
                                         Measurement m, class_5819 random) {
        for (int attempt = 0; attempt < 60; attempt++) {
            double angle = random.method_43058() * Math.PI * 2;
            // The distance is uniform in [Sites.scaled(90), Sites.scaled(90) + Sites.scaled(60)).
            double dist = Sites.scaled(90) + random.method_43058() * Sites.scaled(60);
            int x = near.method_10263() + (int) (Math.cos(angle) * dist);
            int z = near.method_10260() + (int) (Math.sin(angle) * dist);
            // The spot is refused only when it is within Sites.scaled(60) of avoid on both axes, so the
            // excluded area is a square.
            if (Math.abs(x - avoid.method_10263()) < Sites.scaled(60) && Math.abs(z - avoid.method_10260()) < Sites.scaled(60)) continue;
            int min = Integer.MAX_VALUE, max = Integer.MIN_VALUE;
            List<Integer> heights = new ArrayList<>();
            boolean ok = true;
            // Samples cover the footprint plus a one-block margin, in steps of a quarter of the
            // span (at least 1). For a span of -4..4 the step is 2, giving x = -5, -3, ..., 5 and
            // 36 samples.
            for (int sx = m.minDx - 1; sx <= m.maxDx + 1 && ok; sx += Math.max(1, (m.maxDx - m.minDx) / 4))
                for (int sz = m.minDz - 1; sz <= m.maxDz + 1 && ok; sz += Math.max(1, (m.maxDz - m.minDz) / 4)) {
                    class_2338 s = Sites.surface(level, x + sx, z + sz);
                    if (s == null) { ok = false; break; }
                    heights.add(s.method_10264());
                    min = Math.min(min, s.method_10264());
                    max = Math.max(max, s.method_10264());
                }
            if (!ok || max - min > 5) continue;
            heights.sort(Integer::compare);
            // The median ground height becomes the origin.
            class_2338 origin = new class_2338(x, heights.get(heights.size() / 2), z);
            if (hiddenFootprint(level, origin, m)) return origin;
        }
        return null;
    }

    /**
     * True when the four corners and the centre of a square of radius {@code r}
     * around {@code c}, raised by {@code h}, are all hidden.
     */
    public static boolean hiddenBox(class_3218 level, class_2338 c, int r, int h) {
        int[][] pts = {{-r, -r}, {r, -r}, {-r, r}, {r, r}, {0, 0}};
        for (int[] p : pts)
            if (!Sites.hidden(level, class_243.method_24953(c.method_10069(p[0], h, p[1])), Sites.scaled(48), 0.0)) return false;
        return true;
    }

    private static boolean hiddenFootprint(class_3218 level, class_2338 o, Measurement m) {
        // The four footprint corners and the origin are each tested at dy 0 and dy 6, ten checks
        // in all.
        int[][] corners = {{m.minDx, m.minDz}, {m.maxDx, m.minDz}, {m.minDx, m.maxDz}, {m.maxDx, m.maxDz}, {0, 0}};
        for (int[] c : corners)
            for (int dy : new int[]{0, 6})
                if (!Sites.hidden(level, class_243.method_24953(o.method_10069(c[0], dy, c[1])), Sites.scaled(48), 0.0)) return false;
        return true;
    }

    /** Raises a measurement at {@code origin}, propping columns on short plaster legs; returns the blocks placed. */
    public static int buildCopy(class_3218 level, class_2338 origin, Measurement m) {
        int placed = 0;
        Map<Long, Integer> lowest = new HashMap<>();
        for (Placement p : m.blocks) {
            class_2338 target = origin.method_10081(p.pos);
            // Blocked targets are skipped one by one. The count excludes legs.
            if (Sites.canPlaceInto(level, target)) {
                level.method_8652(target, p.state, 2);
                placed++;
                // Packing with y 0 gives every height in a column one key, which keeps the lowest
                // placed y.
                long column = class_2338.method_10064(target.method_10263(), 0, target.method_10260());
                lowest.merge(column, target.method_10264(), Math::min);
            }
        }
        // Legs under each column, at most six blocks down.
        for (Map.Entry<Long, Integer> e : lowest.entrySet()) {
            class_2338 col = class_2338.method_10092(e.getKey());
            // Legs hang under the lowest block actually placed in the column, up to 6 deep,
            // stopping at the first blocked cell.
            class_2338 p = new class_2338(col.method_10263(), e.getValue() - 1, col.method_10260());
            int depth = 0;
            while (depth < 6 && Sites.canPlaceInto(level, p)) {
                level.method_8652(p, ModBlocks.PLASTER.method_9564(), 2);
                p = p.method_10074();
                depth++;
            }
        }
        return placed;
    }

    /** Places the document on a lectern near {@code near}; null when there is no room. */
    @Nullable
    public static class_2338 placeLectern(class_3218 level, class_2338 near, Documents.Doc doc) {
        for (class_2338 p : class_2338.method_25996(near, 3, 2, 3)) {
            class_2338 below = p.method_10074();
            // Takes the first position in the search box that is free, has a free block above it,
            // and rests on a sturdy upward face.
            if (Sites.canPlaceInto(level, p) && Sites.canPlaceInto(level, p.method_10084())
                    && level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                class_2338 fixed = p.method_10062();
                level.method_8652(fixed, class_2246.field_16330.method_9564().method_11657(class_3715.field_16404, class_2350.field_11043), 3);
                class_3715.method_17472(null, level, fixed, level.method_8320(fixed), doc.toBook());
                return fixed;
            }
        }
        return null;
    }
}
