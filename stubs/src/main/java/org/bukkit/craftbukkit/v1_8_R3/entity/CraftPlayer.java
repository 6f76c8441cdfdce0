// Stand-in of the Spigot 1.8.8 server (stubs/): a player whose client's screen is printed, each line behind the player's name.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import java.io.PrintStream;
import java.util.Collection;

import net.minecraft.server.v1_8_R3.EntityPlayer;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

	private final String name;
	private final Collection<String> permissions;
	private final PrintStream out;
	private final EntityPlayer handle;
	private String displayName;
	private Scoreboard scoreboard;
	public String tabHeader = "";
	public String tabFooter = "";

	public CraftPlayer(String name, Collection<String> permissions, PrintStream out) {
		this.name = name;
		this.permissions = permissions;
		this.out = out;
		displayName = name;
		handle = new EntityPlayer(this);
	}

	public EntityPlayer getHandle() {
		return handle;
	}

	public void show(String text) {
		for (String line : text.split("\n", -1)) out.println("[" + name + "] " + line);
	}

	@Override
	public void sendMessage(String message) {
		show(message);
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only the permissions named on the join line count; Bukkit also weighs defaults, operator
		// status and attachments.
		return permissions.contains(permission);
	}

	@Override
	public void setDisplayName(String name) {
		displayName = name;
	}

	@Override
	public String getDisplayName() {
		return displayName;
	}

	@Override
	public void setScoreboard(Scoreboard scoreboard) {
		this.scoreboard = scoreboard;
	}

	@Override
	public Scoreboard getScoreboard() {
		return scoreboard;
	}
}
