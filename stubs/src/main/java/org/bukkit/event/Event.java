// Stand-in of the Spigot 1.8.8 server (stubs/): what the server tells the listeners of.
package org.bukkit.event;

public abstract class Event {
}
