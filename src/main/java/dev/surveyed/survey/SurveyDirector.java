package dev.surveyed.survey;

import dev.surveyed.Surveyed;
import dev.surveyed.block.TheodoliteBlock;
import dev.surveyed.entity.Chainman;
import dev.surveyed.entity.Surveyor;
import dev.surveyed.entity.Tenant;
import dev.surveyed.registry.ModBlocks;
import dev.surveyed.registry.ModEntities;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_238;
import net.minecraft.class_2784;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3730;
import net.minecraft.class_4208;
import net.minecraft.class_5218;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

/**
 * Runs the survey. Once a second: pins the baseline, sets up the parcel and its boundary
 * stakes, and advances the parcel through its lifecycle stages.
 *
 * <p>Each survey step is guarded, so a failure is logged and skipped instead of breaking the tick.
 */
public final class SurveyDirector {

    /** Day thresholds that open each lifecycle stage. */
    static final double[] STAGE_DAYS = {0.0, 1.0, 2.5, 4.0, 6.0, 8.0};

    private static @Nullable SurveyState state;
    private static @Nullable MinecraftServer server;
    private static int ticks;
    private static boolean dirty;

    private SurveyDirector() {}

    /** The live survey state, or {@code null} before a world is loaded. */
    @Nullable
    public static SurveyState state() {
        return state;
    }

    /** Flag the state as changed so the next periodic save persists it. */
    public static void markDirty() {
        dirty = true;
    }

    // ---- persistence + hooks --------------------------------------------

    private static Path stateFile(MinecraftServer server) {
        return server.method_27050(class_5218.field_24188)
                .resolve("data")
                .resolve("surveyed_survey.json");
    }

    public static void onServerStarted(MinecraftServer s) {
        server = s;
        state = SurveyState.load(stateFile(s));
        ticks = 0;
    }

    public static void onServerStopping(MinecraftServer s) {
        if (state != null) state.save(stateFile(s));
        // The state is cleared after saving, so ticks arriving after shutdown do nothing.
        state = null;
        server = null;
    }

    /** Persist the state now (command-driven mutations and occasional autosave). */
    public static void save() {
        if (state != null && server != null) {
            state.save(stateFile(server));
            // dirty is only cleared when a save actually ran, so changes made without a server
            // stay pending.
            dirty = false;
        }
    }

    /** Record a block placed in the overworld. */
    public static void onBlockPlaced(class_3218 level, class_2338 pos) {
        if (state == null || level.method_27983() != class_1937.field_25179) return;
        state.placed.add(pos.method_10063());
        // Once there are more than 12000 entries, the entry the set's iterator yields first is
        // dropped, keeping the set at 12000.
        if (state.placed.size() > 12000) {
            Long oldest = state.placed.iterator().next();
            state.placed.remove(oldest);
        }
        dirty = true;
    }

    /** Record where a player died in the overworld; the site is marked later. */
    public static void onPlayerDeath(class_3222 player) {
        if (state == null || player.method_51469().method_27983() != class_1937.field_25179) return;
        state.deaths.add(player.method_24515().method_10063());
        dirty = true;
    }

    /** Survey-days since the baseline (1 in-game day = 1 unit at pace 1). */
    public static double surveyDays(class_3218 overworld) {
        if (state == null || state.startTick < 0) return 0;
        // Elapsed ticks scale by pace, with 24000 ticks to a day. For example, 36000 ticks at pace
        // 1 gives 1.5 days, and bonusDays is added on top. This returns 0 until the baseline is
        // pinned.
        return (overworld.method_75260() - state.startTick) * SurveyConfig.INSTANCE.pace / 24000.0
                + state.bonusDays;
    }

    public static void onServerTick(MinecraftServer s) {
        if (state == null) return;
        // ticks counts every server tick since start, so the later checks against multiples of 20
        // (40, 100, 200, 1200) fire every 2 s, 5 s, 10 s and 60 s.
        if (++ticks % 20 != 0) return;                       // once a second
        class_3218 level = s.method_30002();

        // The baseline and the autosave below run before the enabled, paused and player checks, so
        // survey-days start counting and dirty state is still saved while the survey is disabled,
        // paused or the world is empty.
        if (state.startTick < 0) {                           // pin the baseline
            state.startTick = level.method_75260();
            dirty = true;
        }
        if (dirty && ticks % 1200 == 0) save();
        if (!SurveyConfig.INSTANCE.enabled || state.paused) return;

        List<class_3222> players = level.method_18456().stream()
                .filter(p -> !p.method_7325())
                .toList();
        // act picks a random player with players.size() as the bound, so every step after this
        // relies on the list being non-empty.
        if (players.isEmpty()) return;

        try {
            if (!state.borderSet) setupParcel(level);
            if (SurveyConfig.INSTANCE.boundaryStakes && SurveyConfig.INSTANCE.parcelSize > 0
                    && ticks % 40 == 0) {
                fenceBoundary(level, players);               // stake the parcel boundary
            }
            updateHome(level, players);
            updateStage(level);
            act(level, players, level.method_8409());
        } catch (Exception e) {
            Surveyed.LOGGER.error("Surveyed: survey step failed; skipping", e);
        }
    }

    // ---- baseline + parcel ----------------------------------------------

    /** Centre the world border on the world spawn and shrink it to the parcel size, once. */
    private static void setupParcel(class_3218 level) {
        int size = SurveyConfig.INSTANCE.parcelSize;
        if (size > 0) {
            class_2338 spawn = level.method_74854().comp_4915().comp_2208();
            class_2784 border = level.method_8621();
            // The border is only ever shrunk here, never enlarged.
            if (border.method_11965() > size) {
                border.method_11978(spawn.method_10263() + 0.5, spawn.method_10260() + 0.5);
                border.method_11969(size);
            }
        }
        // This is set even when parcelSize is 0 or the border is already small enough, so the
        // setup is attempted exactly once.
        state.borderSet = true;
        dirty = true;
    }

    /**
     * Walk the border perimeter in stations about every 8 blocks and stake those that are loaded,
     * near a player and out of sight, at most six per call. Finished stations are recorded in
     * {@link SurveyState#boundaryDone} so they are not visited again.
     */
    private static void fenceBoundary(class_3218 level, List<class_3222> players) {
        class_2784 border = level.method_8621();
        int minX = (int) Math.ceil(border.method_11976()) + 2;
        int maxX = (int) Math.floor(border.method_11963()) - 3;
        int minZ = (int) Math.ceil(border.method_11958()) + 2;
        int maxZ = (int) Math.floor(border.method_11977()) - 3;
        // The station count comes from the x span only and is reused for the z edges, so stations
        // match the border only while it is square. For example, a border from -128 to 128 gives
        // minX -126 and maxX 125, so side = 251 / 8 = 31 and there are 124 stations.
        int side = Math.max(1, (maxX - minX) / 8);            // stations per edge (approx.)
        int placed = 0;
        for (int i = 0; i < side * 4 && placed < 6; i++) {
            if (state.boundaryDone.contains(i)) continue;
            // Station i lies on edge i / side, at offset t = (i % side) * 8 along it. With side
            // 31, station 40 is on edge 1 at offset 72.
            int edge = i / side, t = (i % side) * 8;
            int x = switch (edge) {
                case 0 -> minX + t;        // north edge, varying x
                case 1 -> maxX;            // east edge
                case 2 -> maxX - t;        // south edge, varying x
                default -> minX;           // west edge
            };
            int z = switch (edge) {
                case 0 -> minZ;
                case 1 -> minZ + t;        // east edge, varying z
                case 2 -> maxZ;
                default -> maxZ - t;       // west edge
            };
            class_2338 col = new class_2338(x, 0, z);
            if (!level.method_8477(col)) continue;            // skip unloaded columns
            boolean near = false;
            for (class_3222 p : players) near |= Math.abs(p.method_23317() - x) < 96
                    && Math.abs(p.method_23321() - z) < 96;
            if (!near) continue;                              // place as a player nears, not all at once
            int y = level.method_8624(class_2902.class_2903.field_13203, x, z);
            class_2338 spot = new class_2338(x, y, z);
            // A station that is in view is left out of boundaryDone, so a later call tries it
            // again. Once a station is out of view it counts toward the six-per-call limit even
            // when the ground refuses the stake.
            if (Sites.hidden(level, spot, 12)) {
                // Stake only on dry, solid ground; the station counts as done either way.
                class_2350 facing = (edge % 2 == 0) ? class_2350.field_11043 : class_2350.field_11034;
                class_2338 below = spot.method_10074();
                if (level.method_8320(below).method_26227().method_15769()
                        && level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                    Sites.placeStake(level, state, spot, facing,
                            String.format("PARCEL 0001 · BOUNDARY · STATION %d OF %d", i + 1, side * 4));
                }
                // boundaryDone holds station indices, not positions, so each index stays done even
                // if the border is later resized.
                state.boundaryDone.add(i);
                placed++;
                dirty = true;
            }
        }
    }

    /**
     * Steer {@link SurveyState#home} toward the subject's respawn point: the first player whose
     * respawn point is in the overworld becomes the subject, and the home moves when that point
     * shifts by 48 blocks or more. Once a replica exists the home is fixed.
     */
    private static void updateHome(class_3218 level, List<class_3222> players) {
        // The subject can only change before a replica exists. Once the copy stands, a moved
        // respawn point no longer moves the home.
        if (state.stage >= SurveyState.MEASURED && !state.replicas.isEmpty()) return;   // the copy is built; home is fixed
        for (class_3222 player : players) {
            class_3222.class_10766 respawn = player.method_67564();
            if (respawn == null) continue;
            class_4208 gp = respawn.comp_4913().comp_4915();
            if (gp.comp_2207() != class_1937.field_25179) continue;
            if (state.home == null
                    || !class_2338.method_10092(state.home).method_19771(gp.comp_2208(), 48)) {
                state.home = gp.comp_2208().method_10063();
                state.subject = player.method_74861();
                // A moved home gets a fresh residence stake.
                state.residenceStaked = false;
                dirty = true;
            }
            // Only the first player with an overworld respawn point is considered. Players later
            // in the list never become the subject through this loop.
            return;
        }
        // No overworld respawn point yet — fall back to the median of the placed blocks.
        if (state.home == null && state.placed.size() >= 60) {
            long[] xs = state.placed.stream().mapToLong(p -> class_2338.method_10092(p).method_10263()).sorted().toArray();
            long[] ys = state.placed.stream().mapToLong(p -> class_2338.method_10092(p).method_10264()).sorted().toArray();
            long[] zs = state.placed.stream().mapToLong(p -> class_2338.method_10092(p).method_10260()).sorted().toArray();
            // Each axis is sorted on its own, so the median point may not be any actual placed
            // block. With 60 blocks, mid is 30, the 31st smallest value on each axis.
            int mid = xs.length / 2;
            // One block above the median height.
            state.home = new class_2338((int) xs[mid], (int) ys[mid] + 1, (int) zs[mid]).method_10063();
            state.subject = players.get(0).method_74861();
            dirty = true;
        }
    }

    // ---- lifecycle ------------------------------------------------------

    private static void updateStage(class_3218 level) {
        double days = surveyDays(level);
        int target = 0;
        for (int i = 0; i < STAGE_DAYS.length; i++) {
            if (days >= STAGE_DAYS[i]) target = i;
        }
        // Prerequisites: stage 3 waits for the field office; stage 5 waits for a replica.
        if (target >= SurveyState.FIELD_TEAM && state.office == null) target = SurveyState.NOTICE;
        if (target >= SurveyState.COMPLETE && state.replicas.isEmpty()) target = SurveyState.MEASURED;
        // The stage only ever rises. A lower target, for example after a prerequisite goes
        // missing, never moves it back.
        if (target > state.stage) {
            state.stage = target;
            dirty = true;
            Surveyed.LOGGER.info("Surveyed: survey stage is now {}", SurveyState.stageName(target));
        }
    }

    private static void act(class_3218 level, List<class_3222> players, class_5819 r) {
        long now = level.method_75260();
        // One random player drives every placement in this call.
        class_3222 someone = players.get(r.method_43048(players.size()));
        int stage = state.stage;

        // Stages 1–4 — a line of stakes from a hidden spot near a random player.
        if (stage >= SurveyState.STAKING && stage < SurveyState.COMPLETE && now >= state.nextLineTick) {
            class_2338 start = Sites.hiddenSpotAround(level, someone.method_24515(),
                    Sites.scaled(36), Sites.scaled(70), Sites.scaled(28), r);
            if (start != null) {
                class_2350 dir = class_2350.class_2353.field_11062.method_10183(r);  // random horizontal direction
                if (Sites.placeLine(level, state, start, dir, r) > 0) dirty = true;
            }
            // This schedules the next line even when no start spot was found, so a failed attempt
            // still waits out the full interval. The interval is 6–10 minutes from stage 3 and 2–5
            // minutes before that.
            int minutes = stage >= SurveyState.FIELD_TEAM ? (6 + r.method_43048(5)) : (2 + r.method_43048(4)); // less often from stage 3
            state.nextLineTick = now + minutes * 1200L;
        }

        // Stage 1 — stake the home down, once, away from anyone looking.
        if (stage >= SurveyState.STAKING && state.home != null && !state.residenceStaked) stakeResidence(level);

        // Stage 2+ — the field office, its directional line, the buried memo and death sites.
        if (stage >= SurveyState.NOTICE) {
            if (state.office == null) {
                tryBuildOffice(level, someone, r);
            } else if (!state.hintLinePlaced) {
                placeHintLine(level, someone);
            }
            if (state.memo != null && !state.memoBuried) tryBuryMemo(level);
            markIncidents(level);
        }

        // Stages 3–4 — a surveyor, one at a time.
        if (stage >= SurveyState.FIELD_TEAM && stage < SurveyState.COMPLETE && now >= state.nextSurveyorTick) {
            if (level.method_18198(ModEntities.SURVEYOR, e -> true).isEmpty()) {
                spawnSurveyor(level, someone, r);
            }
            state.nextSurveyorTick = now + (5 + r.method_43048(6)) * 1200L; // 5–10 minutes
        }

        // Stage 1+ — at night, a chainman near a random player, one at a time.
        if (stage >= SurveyState.STAKING && level.method_23886() && now >= state.nextChainmanTick) {
            // The next chance is scheduled before the spawn attempt, so a blocked or failed spawn
            // still waits 2–4 minutes.
            state.nextChainmanTick = now + (2 + r.method_43048(3)) * 1200L;   // 2–4 minutes
            if (level.method_18198(ModEntities.CHAINMAN, e -> true).isEmpty() && !someone.method_68878()) {
                class_2338 spot = Sites.hiddenSpotAround(level, someone.method_24515(),
                        Sites.scaled(40), Sites.scaled(70), Sites.scaled(28), r);
                Chainman chainman = spot == null
                        ? null : ModEntities.CHAINMAN.method_5883(level, class_3730.field_16467);
                if (chainman != null) {
                    chainman.method_5808(spot.method_10263() + 0.5, spot.method_10264(),
                            spot.method_10260() + 0.5, r.method_43057() * 360, 0);
                    level.method_8649(chainman);
                }
            }
        }

        // Stage 4/5 — copy the dwelling once, eventually house a tenant.
        if (stage >= SurveyState.MEASURED && state.replicas.isEmpty() && ticks % 200 == 0) {
            tryBuildCopy(level, someone, r);
        }
        if (stage >= SurveyState.COMPLETE) {
            // The certificate first; placing it removes the surveyors.
            if (state.certificate == null) tryDeliverCertificate(level);
            if (ticks % 100 == 0) tryHouseTenant(level);
        }
    }

    /** Place one stake near the home, out of sight, once no player is close to it. */
    private static void stakeResidence(class_3218 level) {
        class_2338 home = class_2338.method_10092(state.home);
        if (!level.method_8477(home)) return;
        // Wait until no one's near the home.
        if (Sites.nearestPlayer(level, home) < Sites.scaled(40)) return;
        // There are 12 random tries per call, each within 5 blocks of the home. Spots within 3
        // blocks of it are skipped, and a call where every try fails is repeated next second.
        for (int i = 0; i < 12; i++) {
            class_5819 r = level.method_8409();
            class_2338 spot = Sites.surface(level,
                    home.method_10263() + r.method_43048(11) - 5,
                    home.method_10260() + r.method_43048(11) - 5);
            if (spot == null || spot.method_19771(home, 3)) continue;     // not right beside the home
            if (!Sites.hidden(level, spot, Sites.scaled(40))) continue;
            if (Sites.placeStake(level, state, spot, class_2350.field_11043,
                    "PARCEL 0001 · RESIDENCE · MEASURED")) {
                state.residenceStaked = true;
                dirty = true;
                return;
            }
        }
    }

    private static void tryBuildOffice(class_3218 level, class_3222 player, class_5819 r) {
        if (ticks % 100 != 0) return;                                     // retry occasionally
        class_2338 spot = Sites.hiddenSpotAround(level, player.method_24515(),
                Sites.scaled(70), Sites.scaled(110), Sites.scaled(56), r);
        if (spot == null || !Structures.hiddenBox(level, spot, 3, 5)) return;
        // Pick the memo site at a random direction and distance from the office.
        if (state.memo == null) {
            double angle = r.method_43058() * Math.PI * 2;
            // The distance is between Sites.scaled(90) and twice that. The int casts truncate toward
            // zero.
            double dist = Sites.scaled(90) + r.method_43058() * Sites.scaled(90);
            class_2338 m = spot.method_10069((int) (Math.cos(angle) * dist), 0, (int) (Math.sin(angle) * dist));
            // Keep the memo at least 24 blocks inside the world border.
            class_2784 border = level.method_8621();
            // The clamp applies Math.max last, so the lower bound wins if the border is narrower
            // than 48 blocks.
            int x = (int) Math.max(border.method_11976() + 24, Math.min(border.method_11963() - 24, m.method_10263()));
            int z = (int) Math.max(border.method_11958() + 24, Math.min(border.method_11977() - 24, m.method_10260()));
            // The height stays at the office spot's height. The burial later takes the surface at
            // this x and z.
            state.memo = new class_2338(x, m.method_10264(), z).method_10063();
        }
        Documents.Doc notice = Documents.notice(state, player, surveyDays(level));
        Documents.Doc log = Documents.fieldLog(state, player);
        class_2338 lectern = Structures.buildOffice(level, spot, state, notice, log);
        if (lectern != null) {
            state.office = lectern.method_10063();
            FieldReports.file(level.method_8503(), state, notice);
            FieldReports.file(level.method_8503(), state, log);
            dirty = true;
        }
    }

    /** Stake a line from the player toward the field office, one stake about every 10 blocks. */
    private static void placeHintLine(class_3218 level, class_3222 player) {
        class_2338 office = class_2338.method_10092(state.office);
        class_2338 from = player.method_24515();
        double dx = office.method_10263() - from.method_10263();
        double dz = office.method_10260() - from.method_10260();
        double len = Math.sqrt(dx * dx + dz * dz);
        // Too close for a hint-line to matter — accept it and stop asking, or it would be
        // re-tested against the player's drifting position forever.
        if (len < Sites.scaled(40)) { state.hintLinePlaced = true; return; }
        // The counter is raised on every attempt, including ones that place nothing, so parcel
        // numbers can skip.
        int parcel = ++state.parcelCounter;
        int placed = 0;
        // Stakes run from Sites.scaled(24) out from the player, every 10 blocks, and stop 8 blocks
        // short of the office. Each stake is labelled with the distance still to go; for example,
        // d = 50 on a 100-block line reads 50 m.
        for (double d = Sites.scaled(24); d < len - 8; d += 10) {
            int x = from.method_10263() + (int) (dx / len * d);
            int z = from.method_10260() + (int) (dz / len * d);
            class_2338 spot = Sites.surface(level, x, z);
            if (spot != null && Sites.hidden(level, spot, 20)) {
                class_2350 facing = class_2350.method_10142(dx, 0, dz);
                Sites.placeStake(level, state, spot, facing,
                        String.format("PARCEL %04d · TO FIELD OFFICE · %d m", parcel, (int) (len - d)));
                placed++;
            }
        }
        // If every spot was in view, the line is attempted again next second from the player's new
        // position.
        if (placed > 0) { state.hintLinePlaced = true; dirty = true; }
    }

    private static void tryBuryMemo(class_3218 level) {
        class_2338 memo = class_2338.method_10092(state.memo);
        if (!level.method_8477(memo)) return;
        double near = Sites.nearestPlayer(level, memo);
        // The burial only happens while the nearest player is between Sites.scaled(32) and Sites.scaled(90)
        // away.
        if (near > Sites.scaled(90) || near < Sites.scaled(32)) return;              // only while a player is nearby but not close
        class_2338 spot = Sites.surface(level, memo.method_10263(), memo.method_10260());
        if (spot == null || !Sites.hidden(level, spot, Sites.scaled(32))) return;
        Documents.Doc doc = Documents.memo(state);
        if (Structures.buryMemo(level, spot, state, doc)) {
            state.memoBuried = true;
            state.memo = spot.method_10063();   // pin the exact burial, not the nominal site
            FieldReports.file(level.method_8503(), state, doc);
            dirty = true;
        }
    }

    /** Mark each recorded death site once it is loaded and out of sight. */
    private static void markIncidents(class_3218 level) {
        for (int i = 0; i < state.deaths.size(); i++) {
            long packed = state.deaths.get(i);
            if (state.deathsMarked.contains(packed)) continue;
            class_2338 pos = class_2338.method_10092(packed);
            if (!level.method_8477(pos)) continue;
            if (!Sites.hidden(level, pos, Sites.scaled(40))) continue;      // not while a player watches
            // The incident number is the death's index plus 1, so it depends on the order of the
            // deaths list. A repeated position is marked only once, which leaves its later number
            // unused.
            Structures.markIncident(level, pos, state, i + 1);
            state.deathsMarked.add(packed);
            dirty = true;
        }
    }

    private static void spawnSurveyor(class_3218 level, class_3222 player, class_5819 r) {
        class_2338 spot = Sites.hiddenSpotAround(level, player.method_24515(),
                Sites.scaled(44), Sites.scaled(76), Sites.scaled(36), r);
        if (spot == null) return;
        Surveyor s = ModEntities.SURVEYOR.method_5883(level, class_3730.field_16467);
        if (s == null) return;
        class_2350 dir = class_2350.class_2353.field_11062.method_10183(r);  // random horizontal direction
        s.method_5808(spot.method_10263() + 0.5, spot.method_10264(),
                spot.method_10260() + 0.5, dir.method_10144(), 0);
        s.begin(dir, ++state.parcelCounter, Sites.randomMark(r));
        level.method_8649(s);
        class_2338 tripod = spot.method_10093(dir.method_10170());    // plant a theodolite to their right
        if (Sites.canPlaceInto(level, tripod)
                && level.method_8320(tripod.method_10074()).method_26206(level,
                        tripod.method_10074(), class_2350.field_11036)) {
            level.method_8652(tripod, ModBlocks.THEODOLITE.method_9564().method_11657(
                    TheodoliteBlock.field_11177, dir), 3);
        }
        // This counts surveyors spawned, whether or not the theodolite could be planted.
        state.surveyorLinesWalked++;
        dirty = true;
    }

    private static void tryBuildCopy(class_3218 level, class_3222 player, class_5819 r) {
        // Measure the home when it is loaded. Fall back to a template dwelling when there is no
        // home, the home is too small to copy, or it has stayed unloaded too long.
        Structures.Measurement m = null;
        class_2338 home = state.home == null ? null : class_2338.method_10092(state.home);
        if (home != null && level.method_8477(home)) {
            m = Structures.measure(level, state, home,
                    SurveyConfig.INSTANCE.measureRadius, SurveyConfig.INSTANCE.maxCopyBlocks);
            // A measured home with fewer than 30 blocks is treated as no home.
            if (m.blocks().size() < 30) m = null;            // nothing worth copying
        }
        // The template is used when there is no home, when the home is loaded but too small, or
        // when the home is unloaded past 7.5 days (MEASURED opens at 6.0, plus 1.5). Otherwise this
        // call waits.
        if (m == null && (home == null || level.method_8477(home)
                || surveyDays(level) > STAGE_DAYS[SurveyState.MEASURED] + 1.5)) {
            m = Structures.template();
        }
        if (m == null) return;                               // wait for the home to load

        class_2338 avoid = home != null ? home : player.method_24515();
        class_2338 origin = Structures.siteForCopy(level, player.method_24515(), avoid, m, r);
        if (origin == null) return;
        int count = Structures.buildCopy(level, origin, m);

        // The replica is recorded whatever count buildCopy returns, which ends further copy
        // attempts and lets stage 5 open.
        SurveyState.Replica replica = new SurveyState.Replica();
        replica.origin = origin.method_10063();
        replica.blocks = count;
        replica.template = m.template();
        state.replicas.add(replica);

        Documents.Doc schedule = Documents.scheduleB(state, origin, m.materials(),
                m.omitted(), m.template());
        Structures.placeLectern(level, origin, schedule);
        // And a stake beside the copy.
        class_2338 stake = Sites.surface(level,
                origin.method_10263() + (m.template() ? 0 : m.maxDx() + 3),
                origin.method_10260() + (m.template() ? 6 : 0));
        if (stake != null) {
            Sites.placeStake(level, state, stake, class_2350.field_11035,
                    "PARCEL 0001 · COPY · MEASURED");
        }
        FieldReports.file(level.method_8503(), state, schedule);
        dirty = true;
        // This saves at once instead of waiting for the periodic save, so the replica is on disk
        // even if the server stops before the next autosave.
        save();
    }

    /** Leave the certificate at the home or, without a home, near the office. */
    private static void tryDeliverCertificate(class_3218 level) {
        class_2338 target;
        if (state.home != null) {
            target = class_2338.method_10092(state.home);
        } else if (state.office != null) {
            target = class_2338.method_10092(state.office).method_10077(3);
        } else {
            return;
        }
        if (!level.method_8477(target)) return;
        if (Sites.nearestPlayer(level, target) < Sites.scaled(40)) return;  // not under the player's nose
        if (!Sites.hidden(level, target, Sites.scaled(40))) return;
        Documents.Doc cert = Documents.certificate(state);
        class_2338 lectern = Structures.placeLectern(level, target, cert);
        if (lectern != null) {
            state.certificate = lectern.method_10063();
            FieldReports.file(level.method_8503(), state, cert);
            // Surveyors are removed only when the lectern was placed. A failed placement leaves
            // them and retries next second.
            for (Surveyor s : level.method_18198(ModEntities.SURVEYOR, e -> true)) s.method_31472();
            dirty = true;
        }
    }

    private static void tryHouseTenant(class_3218 level) {
        for (SurveyState.Replica replica : state.replicas) {
            class_2338 origin = class_2338.method_10092(replica.origin);
            if (!level.method_8477(origin)) continue;
            double near = Sites.nearestPlayer(level, origin);
            // A replica gets a tenant only while the nearest player is between Sites.scaled(20) and
            // Sites.scaled(96) away.
            if (near > Sites.scaled(96) || near < Sites.scaled(20)) continue;          // visible, but not in the face
            if (!level.method_18023(ModEntities.TENANT, new class_238(origin).method_1014(32),
                    e -> true).isEmpty()) continue;                          // already has a tenant
            // This searches a box 4 blocks out in x and z and 2 in y, houses at most one tenant
            // per replica per call, and stops at the first spot that passes every check.
            for (class_2338 p : class_2338.method_25996(origin, 4, 2, 4)) {
                if (level.method_8320(p).method_26215()
                        && level.method_8320(p.method_10084()).method_26215()
                        && level.method_8320(p.method_10074()).method_26206(level, p.method_10074(),
                                class_2350.field_11036)
                        && Sites.hidden(level, p.method_10062(), 20)) {
                    Tenant t = ModEntities.TENANT.method_5883(level, class_3730.field_16467);
                    if (t != null) {
                        t.method_5808(p.method_10263() + 0.5, p.method_10264(),
                                p.method_10260() + 0.5, level.method_8409().method_43057() * 360, 0);
                        t.settle(origin);
                        level.method_8649(t);
                    }
                    break;
                }
            }
        }
    }

    // ---- command helpers ------------------------------------------------

    /**
     * A standable spot near a randomly chosen survey site that is loaded and at least some way
     * from the player, or {@code null} if there is none.
     */
    @Nullable
    public static class_2338 captureDestination(class_3218 level, class_3222 player) {
        if (state == null) return null;
        List<Long> sites = new ArrayList<>();
        for (SurveyState.Replica r : state.replicas) sites.add(r.origin);
        if (state.memo != null && state.memoBuried) sites.add(state.memo);
        if (state.office != null) sites.add(state.office);
        if (state.certificate != null) sites.add(state.certificate);
        // Stake positions are used only when no replica, buried memo, office or certificate
        // exists.
        if (sites.isEmpty()) sites.addAll(state.stakeTags.keySet());
        // The shuffle is seeded from the level's random, so the choice follows the level's random
        // sequence.
        Collections.shuffle(sites, new Random(level.method_8409().method_43055()));
        for (long packed : sites) {
            class_2338 site = class_2338.method_10092(packed);
            if (!level.method_8477(site)) continue;
            if (site.method_19771(player.method_24515(), Sites.scaled(24))) continue;    // not under their feet
            for (class_2338 p : class_2338.method_25996(site, 3, 3, 3)) {
                class_2338 below = p.method_10074();
                if (level.method_8320(p).method_26220(level, p).method_1110()
                        && level.method_8320(p.method_10084()).method_26220(level, p.method_10084()).method_1110()
                        && level.method_8320(p).method_26227().method_15769()
                        && level.method_8320(below).method_26206(level, below, class_2350.field_11036)) {
                    return p.method_10062();
                }
            }
        }
        return null;
    }

    /** The survey entry recorded for a stake. */
    public static String describeStake(class_2338 pos) {
        if (state != null) {
            String tag = state.stakeTags.get(pos.method_10063());
            if (tag != null) return tag;
        }
        return "UNREGISTERED STAKE · " + Documents.grid(pos);
    }

    /** The bench mark on record for a block. */
    public static String describeBenchmark(class_2338 pos) {
        if (state != null) {
            String tag = state.benchmarkTags.get(pos.method_10063());
            if (tag != null) return tag;
        }
        return "BENCHMARK · ELEV " + pos.method_10264() + " · " + Documents.grid(pos);
    }

    /** Bearing and distance to the copy, the memo or the field office, in that order of preference. */
    public static String sight(class_3218 level, class_2338 from) {
        if (state == null) return "NOTHING SIGHTED";
        class_2338 target = null;
        String label = null;
        // The copy is only sighted from stage 4 on, and always the first replica. Before that the
        // memo wins even if it is not yet buried.
        if (!state.replicas.isEmpty() && state.stage >= SurveyState.MEASURED) {
            target = class_2338.method_10092(state.replicas.get(0).origin);
            label = "PARCEL 0001 (COPY)";
        } else if (state.memo != null) {
            target = class_2338.method_10092(state.memo);
            label = "FILE REF";
        } else if (state.office != null) {
            target = class_2338.method_10092(state.office);
            label = "FIELD OFFICE";
        }
        if (target == null) return "LEVEL · NOTHING SIGHTED";
        double dx = target.method_10263() - from.method_10263();
        double dz = target.method_10260() - from.method_10260();
        // The bearing is measured clockwise from negative z. A target 10 blocks toward positive x
        // gives atan2(10, 0) = 90°. Adding 360 before the modulo moves negative angles into 0–360.
        int bearing = (int) Math.round((Math.toDegrees(
                Math.atan2(dx, -dz)) + 360.0) % 360.0);
        int dist = (int) Math.round(Math.sqrt(dx * dx + dz * dz));
        return String.format("SIGHTED · %s · BEARING %03d° · %d m", label, bearing, dist);
    }
}
