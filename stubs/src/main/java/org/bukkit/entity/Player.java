// Stand-in of the Spigot 1.8.8 server (stubs/): a player on the server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public interface Player extends CommandSender {

	String getName();

	boolean hasPermission(String permission);

	void setDisplayName(String name);

	String getDisplayName();

	void setScoreboard(Scoreboard scoreboard);

	Scoreboard getScoreboard();
}
