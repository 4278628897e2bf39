/*
 * Turns a `SurveyState`, and where given a player, into five survey documents. Each is a `Doc` of
 * file name, title and page strings that can become a written book or a plain-text copy for
 * `FieldReports`. Positions kept in the state as packed longs are shown through `grid` and
 * `gridOrUnknown`, which fall back to "not recorded" when absent. Player figures come from the
 * player's statistics and read as zero without a player. Only Schedule B depends on
 * caller-supplied measurements, which `addListPages` spreads over pages.
 */
package dev.surveyed.survey;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3468;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;

/** Builds the survey documents handed to the occupant. */
public final class Documents {

	public static final String AUTHOR = "Field Office";

	/** One document: its report file name, book title and pages. */
	public record Doc(String file, String title, List<String> pages) {

		/**
		 * Wraps each page string and the title with `class_9262.method_57137`, then stores them
		 * with `AUTHOR`, the value 0 and true as component `class_9334.field_49606` on a new
		 * stack. Book pages follow the list order.
		 */
		public class_1799 toBook() {
			class_1799 book = new class_1799(class_1802.field_8360);
			List<class_9262<class_2561>> content = new ArrayList<>();
			for (String page : pages) {
				content.add(class_9262.method_57137(class_2561.method_43470(page)));
			}
			book.method_57379(class_9334.field_49606,
					new class_9302(class_9262.method_57137(title), AUTHOR, 0, content, true));
			return book;
		}

		/** A plain-text copy, for the field reports folder. */
		public String toText() {
			// Writes a ruled header, then each page followed by a blank line, then an end marker.
			// Only the title is upper-cased; pages are copied verbatim.
			StringBuilder out = new StringBuilder();
			out.append("============================================\n");
			out.append("  ").append(title.toUpperCase()).append('\n');
			out.append("  ").append(AUTHOR).append(" / Parcel 0001\n");
			out.append("============================================\n\n");
			for (String page : pages) {
				out.append(page).append("\n\n");
			}
			out.append("-- end of document --\n");
			return out.toString();
		}
	}

	/** A grid reference: northing is negative Z, easting is X. */
	public static String grid(class_2338 pos) {
		// Negating Z makes northing grow toward negative Z: a block at x=120, z=-45 reads "N 45 ·
		// E 120".
		return "N " + (-pos.method_10260()) + " · E " + pos.method_10263();
	}

	public static String gridOrUnknown(Long packed) {
		// The long is unpacked with `class_2338.method_10092`. Null means the state never recorded
		// that position.
		return packed == null ? "not recorded" : grid(class_2338.method_10092(packed));
	}

	private static int stat(class_3222 player, class_2960 stat) {
		// A null player gives 0, so documents built without a player still print zero losses and
		// zero distance.
		if (player == null) return 0;
		return player.method_14248().method_15025(class_3468.field_15419.method_14956(stat));
	}

	/** Notice of Survey — the first document. */
	public static Doc notice(SurveyState state, class_3222 player, double days) {
		// Without a player the generic name "Occupant" is used throughout the notice.
		String name = player == null ? "Occupant" : player.method_74861();
		int deaths = stat(player, class_3468.field_15421);
		// Dividing by 100000 treats the stat as centimetres, so 250000 prints as 2.5 km.
		double km = stat(player, class_3468.field_15377) / 100_000.0;

		List<String> pages = new ArrayList<>();
		pages.add("NOTICE OF SURVEY\n\n"
				+ "To: " + name + "\n"
				+ "Parcel: 0001\n"
				+ "Ref: " + gridOrUnknown(state.memo) + "\n\n"
				+ "Your world has been selected for survey.\n\n"
				+ "No action is required on your part.");
		pages.add("Over the coming days a field team will measure "
				+ "the parcel in full.\n\n"
				+ "You may see stakes, tape and instruments. "
				+ "Please do not move them.\n\n"
				+ "The team will not enter occupied structures.");
		pages.add("PRELIMINARY RECORD\n\n"
				+ "Occupant: " + name + "\n"
				+ "Sleeps at: " + gridOrUnknown(state.home) + "\n"
				+ "Days on parcel: " + (int) Math.max(1, days) + "\n"
				+ "Blocks set: " + state.placed.size() + "\n"
				+ "Losses: " + deaths + "\n"
				+ "Walked: " + String.format("%.1f", km) + " km\n\n"
				+ "Figures are approximate.");
		pages.add("The purpose of the survey is to make an exact record "
				+ "of the parcel as it stands.\n\n"
				+ "Nothing will be removed.\n\n"
				+ "A duplicate of this notice has been filed locally, "
				+ "under /survey/.");
		pages.add("The field team is not permitted to speak "
				+ "with occupants.\n\n"
				+ "Please do not take this personally.\n\n\n\n"
				+ "        - Field Office");
		return new Doc("01_NOTICE_OF_SURVEY.txt", "Notice of Survey", pages);
	}

	/** Field Log — five pages of the team's daily entries. */
	public static Doc fieldLog(SurveyState state, class_3222 player) {
		int deaths = stat(player, class_3468.field_15421);
		List<String> pages = new ArrayList<>();
		pages.add("FIELD LOG\n"
				+ "Parcel 0001\n\n"
				+ "Day 1. Arrived. Set up on the benchmark. "
				+ "The parcel is larger than the file said.\n\n"
				+ "Day 2. Occupant located. Did not approach.");
		pages.add("Day 3. Occupant sleeps at "
				+ gridOrUnknown(state.home) + ". Leaves the lights on.\n\n"
				+ "Day 3. Staking complete along the east line. "
				+ "Tape is holding.");
		// Picks one of three openings: no deaths, exactly one ("1 time") or more ("3 times"). Both
		// branches end in "Day 4", so the sentence appended after the parenthesis completes either
		// one.
		pages.add((deaths == 0
				? "Day 4. Occupant has not been lost yet. Noted.\n\n"
				+ "Day 4"
				: "Day 4. Occupant has been lost " + deaths
				+ (deaths == 1 ? " time" : " times")
				+ ". Marked each place with a disc.\n\n"
				+ "Day 4")
				+ ". Found one of our stakes moved. "
				+ "Replaced it.");
		pages.add("Day 5. The occupant keeps changing the parcel. "
				+ "Hard to measure a thing that won't hold still.\n\n"
				+ "Request: fewer changes until the record is complete.");
		pages.add("Day 6. Crew reminded to face the line and not the occupant.\n\n"
				+ "This is for everyone's benefit.");
		return new Doc("02_FIELD_LOG.txt", "Field Log", pages);
	}

	/** Schedule B — the measured structure and its materials. */
	public static Doc scheduleB(SurveyState state, class_2338 copyAt,
								Map<String, Integer> materials, Map<String, Integer> omitted,
								boolean template) {
		List<String> pages = new ArrayList<>();
		// With `template` set, `materials` and `omitted` are not read; only `copyAt` is reported.
		if (template) {
			// No structure was measured, so a standard dwelling was provided instead.
			pages.add("SCHEDULE B\n"
					+ "Measured Structures\n\n"
					+ "Parcel 0001\n\n"
					+ "No structures of note were found on the parcel.\n\n"
					+ "A standard dwelling has been provided at "
					+ grid(copyAt) + " in case one is needed.");
		} else {
			pages.add("SCHEDULE B\n"
					+ "Measured Structures\n\n"
					+ "Parcel 0001\n"
					+ "Structure 1 of 1\n\n"
					+ "The structure at " + gridOrUnknown(state.home)
					+ " has been measured and reproduced at "
					+ grid(copyAt) + " for the record.");
			// Material schedule: most-used first.
			List<String> lines = new ArrayList<>();
			// Sorts by count, highest first. The sort is stable, so equal counts keep the map's
			// iteration order. Each line is the count, two spaces, then the name, e.g. "64
			// stone".
			materials.entrySet().stream()
					.sorted((a, b) -> b.getValue() - a.getValue())
					.forEach(e -> lines.add(e.getValue() + "  " + e.getKey()));
			addListPages(pages, "MATERIALS", lines);
			List<String> omittedLines = new ArrayList<>();
			// Omitted entries keep map iteration order and get their own pages only when there is
			// at least one.
			omitted.forEach((m, n) -> omittedLines.add(n + "  " + m));
			if (!omittedLines.isEmpty()) {
				addListPages(pages, "OMITTED", omittedLines);
			}
		}
		// This closing page is added in both branches.
		pages.add("The reproduction is exact in all measured respects.\n\n"
				+ "It faces the other way.\n"
				+ "This is standard.");
		return new Doc("03_SCHEDULE_B.txt", "Schedule B", pages);
	}

	/**
	 * Splits `lines` into pages of up to 11 entries under `heading`, and marks every page after
	 * the first as "(cont.)". With 25 lines this gives three pages, holding 11, 11 and 3 lines.
	 */
	private static void addListPages(List<String> pages, String heading, List<String> lines) {
		// Lines are cut to 22 characters, 11 lines to a page.
		final int width = 22;
		final int rows = 11;
		for (int i = 0; i < lines.size(); i += rows) {
			StringBuilder sb = new StringBuilder(heading);
			sb.append(i == 0 ? "" : " (cont.)").append("\n\n");
			for (int j = i; j < Math.min(lines.size(), i + rows); j++) {
				String line = lines.get(j);
				// A longer line keeps `width - 1` characters plus '.', so a 30-character line
				// comes out at exactly 22.
				sb.append(line.length() > width ? line.substring(0, width - 1) + "." : line).append('\n');
			}
			pages.add(sb.toString());
			// The size counts the whole book, earlier pages included. A page is added before the
			// check, so the book can reach 41 pages, and a later call still adds one page before
			// stopping.
			if (pages.size() > 40) return; // stop once the book passes 40 pages
		}
	}

	/** Internal Memo — marked INTERNAL, not meant for the occupant. */
	public static Doc memo(SurveyState state) {
		List<String> pages = new ArrayList<>();
		pages.add("INTERNAL\n"
				+ "Not for occupants\n\n"
				+ "Re: Parcel 0001\n\n"
				+ "This is the fourth survey of this parcel.");
		pages.add("The previous copies are held at the archive. "
				+ "Each one was exact.\n\n"
				+ "Each one was occupied on completion.");
		pages.add("Occupants do not generally notice the transfer. "
				+ "Please keep it that way.\n\n"
				+ "Do not face the occupant.\n"
				+ "Do not speak first.\n"
				+ "Do not measure the occupant.");
		pages.add("Addendum.\n\n"
				+ "The occupant was measured by mistake during staking. "
				+ "The record has been kept.\n\n"
				+ "It will be needed for the copy.");
		pages.add("If this memo has been found by the occupant:\n\n"
				+ "nothing has changed.\n"
				+ "Please continue as normal.");
		return new Doc("04_INTERNAL_MEMO.txt", "Internal Memo", pages);
	}

	/** Certificate of Survey — the replica is yours. */
	public static Doc certificate(SurveyState state) {
		// The checksum is the Base64 encoding of a fixed phrase, so it is identical for every
		// state and world.
		String checksum = Base64.getEncoder().encodeToString(
				"WE MEASURED YOU TOO".getBytes(StandardCharsets.UTF_8));
		// Only the first replica's origin is shown. With no replicas the reference reads "not
		// recorded".
		String copyAt = state.replicas.isEmpty()
				? "not recorded"
				: grid(class_2338.method_10092(state.replicas.get(0).origin));
		List<String> pages = new ArrayList<>();
		pages.add("CERTIFICATE OF SURVEY\n\n"
				+ "Parcel 0001 has been measured in full.\n\n"
				+ "The record is complete. The copy at " + copyAt
				+ " is approved for occupancy.");
		pages.add("Occupancy begins today.\n\n"
				+ "You will not be required to leave.\n\n"
				+ "There is room for both of you.");
		pages.add("Thank you for your patience during the survey.\n\n"
				+ "The field team has withdrawn. "
				+ "Stakes and discs may be left in place.");
		pages.add("Record checksum:\n\n" + checksum);
		return new Doc("05_CERTIFICATE_OF_SURVEY.txt", "Certificate of Survey", pages);
	}

	private Documents() {}
}
