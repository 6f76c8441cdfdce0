// Stand-in of the Spigot 1.8.8 server (stubs/): runs tasks on later server ticks.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public interface BukkitScheduler {

	/**
	 * This stub returns nothing, unlike Bukkit, which returns the BukkitTask.
	 */
	void runTaskLaterAsynchronously(Plugin plugin, Runnable task, long delay);
}
