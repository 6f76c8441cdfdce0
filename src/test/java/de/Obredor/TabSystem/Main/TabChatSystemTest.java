package de.Obredor.TabSystem.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** The plugin as the stand-in server (stubs/) loads it from the class path's plugin.yml and drives it by console lines. */
public class TabChatSystemTest {

	private static final File CONFIG = new File("plugins/TabChat_System/config.yml");
	private static final String HEADER = "tab header: §eDeinServer.de \n[%1$s]  §eTwitter: §a\n";

	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private CraftServer server;

	@Before
	public void enable() throws Exception {
		// Removing the file makes enable write the defaults anew, which the config checks below
		// expect.
		CONFIG.delete();
		// UTF-8 here and in the later decoding keeps the § colour codes intact.
		server = new CraftServer(new PrintStream(console, true, "UTF-8"));
		server.enable(getClass().getClassLoader());
	}

	private String run(String... lines) throws Exception {
		// Drops earlier output, so the result holds only what these lines printed.
		console.reset();
		for (String line : lines) server.handle(line);
		return console.toString("UTF-8");
	}

	@Test
	public void enableWritesTheConfigPrintsTheBannerAndBuildsTheTeams() throws Exception {
		// Nothing has been run yet, so the buffer still holds what enable printed.
		String banner = console.toString("UTF-8");
		assertTrue(banner.contains("§9Developer: §e[Nordwind]\n§9Version: §e1.0\n§9Status: §aAktiviert\n"));
		String config = new String(Files.readAllBytes(CONFIG.toPath()), StandardCharsets.UTF_8);
		assertTrue(config.startsWith("# mc-network.example - Tab & ChatSystem  @Copyright: Nordwind\n"));
		assertTrue(config.contains("\nPermission:\n  Rang1: system.rang1\n"));
		assertTrue(config.contains("  Rang18: '&7Spieler | %spielername% &8» &c%msg%'\n"));
		for (int i = 1; i <= 18; i++) {
			// For i = 5 the team is "000005Rang5", and its prefix must equal Tab.Rang5 with each &
			// turned into §.
			assertEquals(Main.cfg.getString("Tab.Rang" + i).replace("&", "§"), Main.sb.getTeam(String.format("%06dRang%d", i, i)).getPrefix());
		}
	}

	@Test
	public void joinSendsHeaderAndFooterThenPutsThePlayerInTheTeamOfTheFirstRankHeldATickLater() throws Exception {
		String joined = run("join Anna system.rang5 system.rang2");
		assertEquals(String.format("[Anna] " + HEADER + "[Anna] tab footer: §eTeamSpeak: §aDeinServer.de \n[Anna]  §eForum: §aForum.DeinServer.de\n", "Anna"), joined);
		// Right after join the name is still plain; the rank prefix shows only once further lines
		// have been handled.
		assertEquals("Anna", displayName("Anna"));
		String list = run("join Ben", "join Carl system.rang17", "list Ben");
		assertEquals("§4Admin §7| §4Anna", displayName("Anna"));
		// Ben holds no rank and gets the Spieler prefix.
		assertEquals("§7Spieler | Ben", displayName("Ben"));
		assertTrue(list.endsWith(String.format("[Ben] " + HEADER + "[Ben]   §4Admin §7| §4Anna\n[Ben]   §aRang17 §7| §aCarl\n[Ben]   §7Spieler | Ben\n"
				+ "[Ben] tab footer: §eTeamSpeak: §aDeinServer.de \n[Ben]  §eForum: §aForum.DeinServer.de\n", "Ben")));
	}

	private static String displayName(String name) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			if (player.getName().equals(name)) return player.getDisplayName();
		}
		// Null for an unknown name makes the assertion fail instead of throwing.
		return null;
	}

	@Test
	public void chatIsFormattedByTheFirstRankAndOnlyColourCodeHoldersGetColours() throws Exception {
		run("join Dora system.rang9 system.rang3 chat.colorcodes", "join Emil system.rang10");
		// Only Dora holds chat.colorcodes, so only her &l becomes §l, and the 100% must pass
		// through unchanged.
		assertEquals("§bDev §7| §bDora §8» §c§lHallo 100%\n§6Premium §7| §6Emil §8» §c&lHallo 100%\n",
				run("chat Dora &lHallo 100%", "chat Emil &lHallo 100%"));
	}

	@Test
	public void tabdevTellsThePlayerWhoWroteThePlugin() throws Exception {
		assertTrue(run("join Anna", "cmd Anna tabdev").endsWith("[Anna] §8[§4Netzwerk§8] §cDas Plugin wurde von Jonas / Nordwind programmiert.\n"
				+ "[Anna] §8[§4Netzwerk§8] §cSeine Server-Adresse: mc-network.example  (§eTeamSpeak vorhanden)\n"));
	}

	@Test
	public void disablePrintsTheBanner() throws Exception {
		// stop disables the plugin, which prints the banner with Deaktiviert in place of
		// Aktiviert.
		assertTrue(run("stop").contains("§9Developer: §e[Nordwind]\n§9Version: §e1.0\n§9Status: §4Deaktiviert\n"));
	}
}
