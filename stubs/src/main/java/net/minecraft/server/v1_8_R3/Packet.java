// Stand-in of the Spigot 1.8.8 server (stubs/): what the server sends a client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
