// Stand-in of the Spigot 1.8.8 server (stubs/): a class holding @EventHandler methods.
package org.bukkit.event;

public interface Listener {
}
