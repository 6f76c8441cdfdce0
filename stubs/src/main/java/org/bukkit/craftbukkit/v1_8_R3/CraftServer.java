// Stand-in of the Spigot 1.8.8 server (stubs/): the console server. In its folder it loads plugins/*.jar by their
// plugin.yml and enables them; each console line is one tick: join, chat, cmd, list or stop.
package org.bukkit.craftbukkit.v1_8_R3;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;
import org.bukkit.scoreboard.Team;

public class CraftServer implements Server, BukkitScheduler {

	private static final String USAGE = "Usage: join NAME [PERMISSION...] | chat NAME MESSAGE... | cmd NAME COMMAND [ARGS...] | list NAME | stop";

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ScoreboardManager scoreboardManager = new ScoreboardManager();
	private final List<Plugin> plugins = new ArrayList<>();
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, CraftPlayer> players = new LinkedHashMap<>();
	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long tick;

	public CraftServer(PrintStream out) {
		this.out = out;
		Bukkit.setServer(this);
	}

	public static void main(String[] args) throws Exception {
		CraftServer server = new CraftServer(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
		File[] jars = new File("plugins").listFiles((folder, name) -> name.endsWith(".jar"));
		if (jars != null) {
			for (File jar : jars) server.enable(new URLClassLoader(new URL[] { jar.toURI().toURL() }, CraftServer.class.getClassLoader()));
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		String line;
		do {
			line = in.readLine();
		} while (server.handle(line == null ? "stop" : line));
	}

	/** Loads the plugin whose plugin.yml the loader holds, registers its commands and enables it. */
	public void enable(ClassLoader loader) throws Exception {
		PluginDescriptionFile description;
		try (InputStream yml = loader.getResourceAsStream("plugin.yml")) {
			description = new PluginDescriptionFile(yml);
		}
		out.println("[" + description.getName() + "] Enabling " + description.getName() + " v" + description.getVersion());
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain(), true, loader).getDeclaredConstructor().newInstance();
		plugin.init(this, description);
		// In Bukkit a new command starts with its plugin as executor; this one starts with none.
		for (String command : description.getCommands().keySet()) commands.put(command.toLowerCase(), new PluginCommand());
		plugins.add(plugin);
		plugin.onEnable();
	}

	/** One console line, one tick: the tasks due run first. Returns false once the server has stopped. */
	public boolean handle(String line) {
		tick++;
		List<Runnable> due = new ArrayList<>();
		// Due tasks run here on the console thread, before the line is handled; Bukkit runs
		// asynchronous tasks on other threads and counts real ticks, not console lines.
		tasks.entrySet().removeIf(task -> task.getValue() <= tick && due.add(task.getKey()));
		due.forEach(Runnable::run);
		String[] words = line.trim().split(" +");
		try {
			switch (words[0]) {
			case "join":
				CraftPlayer player = new CraftPlayer(words[1], Arrays.asList(words).subList(2, words.length), out);
				players.put(player.getName(), player);
				pluginManager.callEvent(new PlayerJoinEvent(player));
				break;
			case "chat":
				AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(online(words[1]), line.trim().split(" +", 3)[2]);
				// The chat event is called on the console thread, where Bukkit calls it off the
				// main thread.
				pluginManager.callEvent(chat);
				out.println(String.format(chat.getFormat(), chat.getPlayer().getDisplayName(), chat.getMessage()));
				break;
			case "cmd":
				CraftPlayer sender = online(words[1]);
				PluginCommand command = getPluginCommand(words[2]);
				if (command == null) sender.sendMessage("Unknown command. Type \"/help\" for help.");
				else command.execute(sender, words[2], Arrays.copyOfRange(words, 3, words.length));
				break;
			case "list":
				list(online(words[1]));
				break;
			case "stop":
				for (Plugin plugin : plugins) plugin.onDisable();
				return false;
			default:
				out.println(USAGE);
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			out.println(USAGE);
		} catch (IllegalStateException e) {
			out.println(e.getMessage());
		}
		return true;
	}

	private CraftPlayer online(String name) {
		CraftPlayer player = players.get(name);
		if (player == null) throw new IllegalStateException(name + " is not online");
		return player;
	}

	/** The tab list as the viewer's client shows it: ordered by team name, then name, each name behind its team's prefix. */
	private void list(CraftPlayer viewer) {
		Map<String, String> entries = new TreeMap<>();
		for (CraftPlayer player : players.values()) {
			Team team = viewer.getScoreboard() == null ? null : viewer.getScoreboard().getPlayerTeam(player);
			entries.put((team == null ? "" : team.getName()) + "\0" + player.getName(), (team == null ? "" : team.getPrefix()) + player.getName());
		}
		viewer.show("tab header: " + viewer.tabHeader);
		for (String entry : entries.values()) viewer.show("  " + entry);
		viewer.show("tab footer: " + viewer.tabFooter);
	}

	@Override
	public void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay) {
		// Tasks are keyed by their Runnable, so scheduling the same one again only moves its due
		// tick, where Bukkit would add a second task.
		tasks.put(task, tick + delay);
	}

	@Override
	public PluginManager getPluginManager() {
		return pluginManager;
	}

	@Override
	public CommandSender getConsoleSender() {
		return out::println;
	}

	@Override
	public ScoreboardManager getScoreboardManager() {
		return scoreboardManager;
	}

	@Override
	public Collection<CraftPlayer> getOnlinePlayers() {
		return players.values();
	}

	@Override
	public BukkitScheduler getScheduler() {
		return this;
	}

	@Override
	public PluginCommand getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}
}
