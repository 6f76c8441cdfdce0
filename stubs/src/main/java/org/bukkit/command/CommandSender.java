// Stand-in of the Spigot 1.8.8 server (stubs/): the console or a player.
package org.bukkit.command;

public interface CommandSender {

	void sendMessage(String message);
}
