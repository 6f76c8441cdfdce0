// Stand-in of the Spigot 1.8.8 server (stubs/): the order in which handlers of one event run.
package org.bukkit.event;

public enum EventPriority {
	LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR
}
