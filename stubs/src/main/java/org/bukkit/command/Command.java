// Stand-in of the Spigot 1.8.8 server (stubs/): a command that senders can type.
package org.bukkit.command;

public abstract class Command {
}
