/*
 * Writes a document's plain-text copy to a per-world folder under the game directory. Each file
 * name is written at most once per state, and only while `SurveyConfig` enables field reports. The
 * world name keeps letters, digits, spaces, underscores and hyphens, turns any other character
 * into '_', and is trimmed. An empty result becomes "world".
 */
package dev.surveyed.survey;

import dev.surveyed.Surveyed;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

/**
 * Writes each document once, as plain text, to
 * <code>&lt;game&gt;/survey/&lt;world&gt;/</code>.
 */
public final class FieldReports {

	public static void file(MinecraftServer server, SurveyState state, Documents.Doc doc) {
		if (!SurveyConfig.INSTANCE.writeFieldReports) return;
		// The name is marked as filed before the write is tried, so a failed write is not retried
		// on later calls.
		if (!state.filed.add(doc.file())) return; // each document files once
		try {
			String world = server.method_27728().method_150()
					.replaceAll("[^A-Za-z0-9 _-]", "_").trim();
			if (world.isEmpty()) world = "world";
			Path dir = FabricLoader.getInstance().getGameDir()
					.resolve("survey").resolve(world);
			Files.createDirectories(dir);
			Files.writeString(dir.resolve(doc.file()), doc.toText());
		} catch (Exception e) {
			Surveyed.LOGGER.warn("Surveyed: could not file {}", doc.file(), e);
		}
	}

	private FieldReports() {}
}
