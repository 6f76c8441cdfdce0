// Stand-in of the Spigot 1.8.8 server (stubs/): a plugin the server enables and disables.
package org.bukkit.plugin;

public interface Plugin {

	void onEnable();

	void onDisable();
}
