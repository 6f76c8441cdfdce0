// Stand-in of the Spigot 1.8.8 server (stubs/): a team of a scoreboard; the tab list shows its prefix before each member's name.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

	private final String name;
	private final Set<String> players = new HashSet<>();
	private String prefix = "";

	Team(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public String getPrefix() {
		return prefix;
	}

	public void addPlayer(Player player) {
		players.add(player.getName());
	}

	public boolean hasPlayer(Player player) {
		return players.contains(player.getName());
	}
}
