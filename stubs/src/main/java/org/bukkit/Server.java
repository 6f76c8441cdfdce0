// Stand-in of the Spigot 1.8.8 server (stubs/): the server a plugin runs in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scoreboard.ScoreboardManager;

public interface Server {

	PluginManager getPluginManager();

	CommandSender getConsoleSender();

	ScoreboardManager getScoreboardManager();

	Collection<? extends Player> getOnlinePlayers();

	BukkitScheduler getScheduler();

	PluginCommand getPluginCommand(String name);
}
