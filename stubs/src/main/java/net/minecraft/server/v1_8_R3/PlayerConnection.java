// Stand-in of the Spigot 1.8.8 server (stubs/): the line to a player's client, which keeps and shows the tab list's header and footer it gets.
package net.minecraft.server.v1_8_R3;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;

public class PlayerConnection {

	private final CraftPlayer player;

	public PlayerConnection(CraftPlayer player) {
		this.player = player;
	}

	public void sendPacket(Packet packet) {
		PacketPlayOutPlayerListHeaderFooter tab = (PacketPlayOutPlayerListHeaderFooter) packet;
		player.tabHeader = tab.a.getText();
		player.tabFooter = tab.b.getText();
		player.show("tab header: " + player.tabHeader);
		player.show("tab footer: " + player.tabFooter);
	}
}
