// Stand-in of the Spigot 1.8.8 server (stubs/): a task that schedules itself.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

	public void runTaskLaterAsynchronously(Plugin plugin, long delay) {
		Bukkit.getScheduler().runTaskLaterAsynchronously(plugin, this, delay);
	}
}
