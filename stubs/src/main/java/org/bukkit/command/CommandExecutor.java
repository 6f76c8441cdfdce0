// Stand-in of the Spigot 1.8.8 server (stubs/): what runs a plugin's command.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);
}
