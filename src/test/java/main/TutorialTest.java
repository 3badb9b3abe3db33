/*
 * Drives the plug-in by feeding console lines to the server and compares everything printed to
 * standard output, line by line and in full. Each test gets a new server from start(), which keeps
 * only the output of enabling in enabled. output swaps System.out for a UTF-8 buffer around one
 * step and strips colour codes. run passes several console lines through that capture. Because
 * whole outputs are compared, any extra, missing or reordered line fails a test.
 */
package main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

/** Runs the plug-in in the stand-in server: operator Anna and Cara join before enable, Ben after. */
class TutorialTest {

	/**
	 * Expected reply when Anna names a player who never joined; the heal, gm, kill and nomove
	 * tests all reuse it.
	 */
	private static final String OFFLINE = "to Anna: [SimpleTools] Zoe ist nicht online!";
	private Server server;
	private String enabled;

	@BeforeEach
	void start() throws Throwable {
		server = new Server();
		// Anna and Cara are already online when onEnable runs, while Ben arrives through the join
		// event afterwards; the move test on Cara checks the first path.
		run("join Anna", "op Anna", "join Cara");
		// Only the enable step's output is kept; the lines printed by the join and op lines around
		// it are discarded.
		enabled = output(server::enable);
		run("join Ben");
	}

	private static String output(Executable step) throws Throwable {
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, StandardCharsets.UTF_8));
		try {
			step.execute();
		} finally {
			// Restored in finally, so a step that throws does not leave later output going into
			// this buffer.
			System.setOut(out);
		}
		// A colour code is § plus one character, so "§a[SimpleTools]" becomes "[SimpleTools]" and
		// expected strings need no colours.
		return buffer.toString(StandardCharsets.UTF_8).replaceAll("§.", "");
	}

	private String run(String... lines) throws Throwable {
		return output(() -> {
			// Lines run in order on the same server, so state such as a frozen player or a changed
			// game mode carries into later lines.
			for (String line : lines) server.console(line);
		});
	}

	private static void assertLines(String output, String... lines) {
		// println ends every line with the platform separator, so the expected text needs one
		// after the last line too: for lines A and B it is A, separator, B, separator.
		assertEquals(String.join(System.lineSeparator(), lines) + System.lineSeparator(), output);
	}

	@Test
	void enableBindsCommandsAndKeepsOnlinePlayersMovingThenDisables() throws Throwable {
		assertLines(enabled, "SimpleTools v1.0 aktiviert!");
		// Every command that plugin.yml declares must have an executor after enable, so an unbound
		// command fails here and the message names it.
		for (String name : Tutorial.getPlugin().getDescription().getCommands().keySet()) {
			assertNotNull(Tutorial.getPlugin().getCommand(name).getExecutor(), name);
		}
		// Cara joined before enable, so her move must not be cancelled.
		assertLines(run("move Cara"), "Cara moved");
		assertLines(output(server::disable), "SimpleTools v1.0 deaktiviert!");
	}

	@Test
	void healsSenderAndNamedPlayer() throws Throwable {
		assertLines(run("Anna /heal", "Anna /heal Ben"), "Anna: health 20.0", "Anna: food 20",
				"to Anna: [SimpleTools] Du hast dich geheilt!", "Ben: health 20.0", "Ben: food 20",
				"to Ben: [SimpleTools] Du wurdest von Anna geheilt!");
		assertLines(run("Anna /heal Zoe"), OFFLINE);
	}

	@Test
	void gmTogglesSenderAndNamedPlayerBothWays() throws Throwable {
		// The second /gm starts from the CREATIVE set by the first and switches back, so the pair
		// checks both directions.
		assertLines(run("Anna /gm", "Anna /gm"), "Anna: game mode CREATIVE",
				"to Anna: [SimpleTools] Du hast jetzt Gamemode!", "Anna: game mode SURVIVAL",
				"to Anna: [SimpleTools] Du hast jetzt keinen Gamemode mehr!");
		assertLines(run("Anna /gm Ben", "Anna /gm Ben"), "Ben: game mode CREATIVE",
				"to Ben: [SimpleTools] Du hast jetzt Gamemode!", "Ben: game mode SURVIVAL",
				"to Ben: [SimpleTools] Du hast jetzt keinen Gamemode mehr!");
		assertLines(run("Anna /gm Zoe"), OFFLINE);
	}

	@Test
	void sunAndRainSetTheWorld() throws Throwable {
		// /sun also sets the time to 1000 while /rain leaves the time alone, which is why the two
		// outputs differ in length.
		assertLines(run("Anna /sun"), "world: time 1000", "world: thunder false", "world: storm false",
				"to Anna: [SimpleTools] Umgeschaltet auf schönes Wetter!");
		assertLines(run("Anna /rain"), "world: thunder false", "world: storm true",
				"to Anna: [SimpleTools] Umgeschaltet auf regnerisches Wetter!");
	}

	@Test
	void killsSenderAndNamedPlayer() throws Throwable {
		assertLines(run("Anna /kill", "Anna /kill Ben"), "Anna: health 0.0",
				"to Anna: [SimpleTools] Du wurdest getötet!", "Ben: health 0.0",
				"to Ben: [SimpleTools] Du wurdest getötet!");
		assertLines(run("Anna /kill Zoe"), OFFLINE);
	}

	@Test
	void nomoveFreezesAndThaws() throws Throwable {
		// The first /nomove freezes Ben, so his move is cancelled; the repeat in the next
		// assertion thaws him again.
		assertLines(run("Anna /nomove Ben", "move Ben"), "to Anna: [SimpleTools] Du hast Ben eingefroren!",
				"to Ben: [SimpleTools] Du wurdest eingefroren!",
				"to Ben: [SimpleTools] Du darfst dich nicht bewegen!", "Ben could not move");
		assertLines(run("Anna /nomove Ben", "move Ben"), "to Anna: [SimpleTools] Du hast Ben aufgetaut!",
				"to Ben: [SimpleTools] Du wurdest aufgetaut!", "Ben moved");
		assertLines(run("Anna /nomove Zoe"), OFFLINE);
	}

	@Test
	void joinAndQuitMessagesAndJoinerMayMove() throws Throwable {
		// Dora joins after enable, so the plug-in's listener rewrites her join and quit messages
		// and does not block her move.
		assertLines(run("join Dora", "move Dora", "quit Dora"), "Dora hat das Spiel betreten!", "Dora moved",
				"Dora hat das Spiel verlassen!");
	}

	@Test
	void refusesWithoutPermissionOrFromConsoleAndIgnoresOtherArgumentCounts() throws Throwable {
		String denied = "to Ben: [SimpleTools] Das darfst du nicht!";
		// Ben is not an operator, so each command is refused, with or without a target.
		assertLines(run("Ben /heal", "Ben /heal Anna", "Ben /gm", "Ben /gm Anna", "Ben /sun", "Ben /rain",
				"Ben /kill", "Ben /kill Anna", "Ben /nomove Anna"), denied, denied, denied, denied, denied,
				denied, denied, denied, denied);
		String console = "[SimpleTools] Nur für Spieler!";
		// A line that starts with / is sent by the console, which gets this reply instead of any
		// effect.
		assertLines(run("/heal", "/gm", "/sun", "/rain", "/kill", "/nomove Ben"), console, console, console, console,
				console, console);
		// Wrong argument counts print nothing, because the server here shows no usage text when
		// the executor returns false.
		assertEquals("", run("Anna /heal a b", "Anna /gm a b", "Anna /kill a b", "Anna /nomove"));
	}
}
