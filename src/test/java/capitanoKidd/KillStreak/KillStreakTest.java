/*
 * Tests the plug-in end to end through a console-driven Server whose output goes to a byte buffer.
 * Before each test the plug-in is loaded into a new temporary plugins folder, Steve is made an op,
 * and Steve and Alex join. Each test then feeds console lines and checks either the printed
 * messages or the YAML files the plug-in writes. The lines use the server's forms: join, op, kill
 * <killer> <victim>, as <player> <command>, or anything else as a console command.
 */
package capitanoKidd.KillStreak;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class KillStreakTest {

	@TempDir
	File plugins;
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Creating the server also makes it the one Bukkit.getServer() returns.
	 */
	Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));

	@BeforeEach
	void enable() throws Exception {
		server.load(getClass().getClassLoader(), plugins);
		run("op Steve", "join Steve", "join Alex");
	}

	String run(String... lines) throws Exception {
		// The buffer is cleared first, so each call returns only the output of its own lines.
		out.reset();
		for (String line : lines) {
			server.console(line);
		}
		return out.toString(StandardCharsets.UTF_8);
	}

	File file(String name) {
		// The plug-in's data folder is named by plugin.yml's name, here KillStreak.
		return new File(plugins, "KillStreak/" + name);
	}

	FileConfiguration yml(String name) {
		return YamlConfiguration.loadConfiguration(file(name));
	}

	void config(String text) throws Exception {
		// JavaPlugin keeps config.yml from its first getConfig() call, so the tests that edit it
		// after the plug-in has read it run ksa reload.
		Files.writeString(file("config.yml").toPath(), text);
	}

	@Test
	void enableSavesDefaultConfigAndStatsFile() {
		assertEquals(5, yml("config.yml").getInt("Every"));
		assertTrue(file("players.yml").exists());
	}

	@Test
	void joinRegistersNewPlayerAndKeepsReturningOne() throws Exception {
		assertEquals("0", yml("players.yml").getString("Alex.Deaths"));
		// A second join must keep Alex's recorded death and not register him again with zeros.
		run("kill Steve Alex", "join Alex");
		assertEquals(1, yml("players.yml").getInt("Alex.Deaths"));
	}

	@Test
	void killCountsAndResetsStreak() throws Exception {
		run("kill Alex Steve", "kill Steve Alex");
		// Alex kills Steve, then Steve kills Alex. Each ends with one kill and one death, but only
		// Steve's streak is left at 1, because Alex's death sets his back to 0.
		assertEquals("{Deaths=1, Kills=1, KillStreak=1}", yml("players.yml").getString("Steve"));
		assertEquals("{Deaths=1, Kills=1, KillStreak=0}", yml("players.yml").getString("Alex"));
	}

	@Test
	void streakAnnouncesAndDispatchesCustomThenEveryCommand() throws Exception {
		String streak = " §cSteve §ais on a killstreak of §c3§a!\n";
		// At Steve's third kill the message goes to each online player in join order, then the
		// console dispatches the custom command. The server knows only the plug-in's commands, so
		// its Unknown command reply shows the exact text sent.
		assertEquals("[Steve]" + streak + "[Alex]" + streak + "[console] Unknown command: give Steve diamond 1\n",
				run("kill Steve Alex", "kill Steve Alex", "kill Steve Alex"));
		// Two more kills bring the streak to 5, the default Every, and the output ends with that
		// case's command.
		assertTrue(run("kill Steve Alex", "kill Steve Alex").endsWith("[console] Unknown command: give Steve golden_apple 1\n"));
	}

	@Test
	void offSwitchesAndNoneCommands() throws Exception {
		config("Every: -1\nCustom: [-1, 1]\nKSMessage: hi\n");
		// With Every at -1 and -1 in Custom, both kills print nothing, though streak 1 is listed
		// in Custom.
		assertEquals("", run("kill Steve Alex", "kill Steve Alex"));
		config("Every: 2\nKSCommand: none\nCustom: [1]\nCustomCmd: {1: none}\nKSMessage: hi\n");
		// Alex's streaks 1 (Custom) and 2 (a multiple of Every) each send hi to both players, but
		// none stops either command from being dispatched.
		assertTrue(run("as Steve ksa reload", "kill Alex Steve", "kill Alex Steve").endsWith("\n[Steve] hi\n[Alex] hi\n[Steve] hi\n[Alex] hi\n"));
	}

	@Test
	void ksShowsStatsOrCommandList() throws Exception {
		run("kill Steve Alex");
		assertTrue(run("as Steve killstreak Alex").endsWith("[Steve] §aDeaths: §c1\n[Steve] §aKillStreak: §c0\n"));
		assertTrue(run("as Steve ks").contains("/ks <player>"));
	}

	@Test
	void unknownPlayers() throws Exception {
		assertTrue(run("as Steve ks Nobody").contains("This player does not exist."));
		assertTrue(run("as Steve ksa reset Nobody").contains("This player is not registered."));
	}

	@Test
	void consoleAndPlayersWithoutPermissionAreRefused() throws Exception {
		String refused = "[console] You can't perform this command.\n";
		assertEquals(refused + refused, run("ks Steve", "ksa"));
		assertEquals("[Alex] You do not have enough permission.\n", run("as Alex ks Steve"));
		assertTrue(run("as Alex ksa reset Steve").contains("You do not have enough permission"));
		assertTrue(run("as Alex ksa setks Steve 4").contains("You do not have enough permission."));
		// A non-op running ksa with no arguments gets no output, unlike the op in
		// ksaAloneListsAdminCommands.
		assertEquals("", run("as Alex ksa"));
	}

	@Test
	void resetRemovesStats() throws Exception {
		run("as Steve ksa reset Alex");
		assertNull(yml("players.yml").getString("Alex"));
	}

	@Test
	void setChangesStats() throws Exception {
		run("as Steve ksa setkills Alex 4", "as Steve ksa setdeaths Alex 5", "as Steve ksa setks Alex 6");
		assertEquals("{Deaths=5, Kills=4, KillStreak=6}", yml("players.yml").getString("Alex"));
	}

	@Test
	void wrongArgumentCountsGiveUsage() throws Exception {
		assertTrue(run("as Steve ksa reset").contains("Usage: /killstreakadmin reset <player>"));
		assertTrue(run("as Steve ksa setkills Alex").contains("Usage: /ksa setkills"));
		assertTrue(run("as Steve ksa setdeaths Alex 1 2").contains("Usage: /ksa setdeaths"));
		assertTrue(run("as Steve ksa setks Alex").contains("Usage: /ksa setks"));
	}

	@Test
	void reloadRereadsEditedConfig() throws Exception {
		run("kill Steve Alex");
		config("Every: 1\nKSCommand: none\nKSMessage: hi\n");
		assertTrue(run("as Steve ksa reload", "kill Steve Alex").endsWith("[Alex] hi\n"));
	}

	@Test
	void provaWritesCustomCommand() throws Exception {
		run("as Alex ksa prova");
		// Only the op's prova writes CustomCmd.5 into config.yml on disk, and the number key is
		// read back by its text.
		assertNull(yml("config.yml").getString("CustomCmd.5"));
		run("as Steve ksa prova");
		assertEquals("heal %p", yml("config.yml").getString("CustomCmd.5"));
	}

	@Test
	void ksaAloneListsAdminCommands() throws Exception {
		assertTrue(run("as Steve ksa").contains("/ksa reload - Reload the plugin"));
	}
}
