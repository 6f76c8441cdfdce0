// Stand-in of the Spigot 1.8.8 server (stubs/): the base of a plugin's main class.
package org.bukkit.plugin.java;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

	private Server server;
	private PluginDescriptionFile description;

	public final void init(Server server, PluginDescriptionFile description) {
		this.server = server;
		this.description = description;
	}

	@Override
	public void onEnable() {
	}

	@Override
	public void onDisable() {
	}

	public final PluginDescriptionFile getDescription() {
		return description;
	}

	public final Server getServer() {
		return server;
	}

	public PluginCommand getCommand(String name) {
		// Returns any plugin's command of that name; Bukkit gives only this plugin's.
		return server.getPluginCommand(name);
	}
}
