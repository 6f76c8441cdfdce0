/*
 * Gives each joining player a tab-list header and footer from the plugin config, then calls
 * Main.setPrefix for them one tick later on an asynchronous task. sendTabTitle wraps both texts in
 * JSON chat components and writes the packet directly to the player's connection.
 */
package de.Obredor.TabSystem.Main;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;
import net.minecraft.server.v1_8_R3.PlayerConnection;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scheduler.BukkitRunnable;

public class PlayerJoinListener implements Listener {

	@SuppressWarnings("deprecation")
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerJoin(PlayerJoinEvent e)
	{
		final Player p = e.getPlayer();
		// Each '&' becomes '§', the colour-code sign the client reads, so "&aHi" shows Hi in
		// green.
		sendTabTitle(p, Main.cfg.getString("TabHeader").replace("&","§"), Main.cfg.getString("TabFooter").replace("&","§"));
		
		new BukkitRunnable()
		{
			
			@Override
			public void run() {
				Main.setPrefix(p);
				
			}
		}.runTaskLaterAsynchronously(Main.main, 1);
		
	}
	
	public static void sendTabTitle(Player p, String header, String footer){
        if(header == null) header = "";
 
        if(footer == null) footer = "";
 
        PlayerConnection connection = ((CraftPlayer)p).getHandle().playerConnection;
        // Backslashes are escaped before quotes so that the backslashes added for quotes are not
        // doubled; a"b yields {"text": "a\"b"}.
        IChatBaseComponent tabTitle = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + header.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        IChatBaseComponent tabFoot = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + footer.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        PacketPlayOutPlayerListHeaderFooter headerPacket = new PacketPlayOutPlayerListHeaderFooter(tabTitle);
 
        // the packet has no setter for the footer, so field "b" is set by reflection
        try {
            Field field = headerPacket.getClass().getDeclaredField("b");
            field.setAccessible(true);
            field.set(headerPacket, tabFoot);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Because this is in finally, the packet is sent even if the footer could not be set,
            // and the player then sees only the header.
            connection.sendPacket(headerPacket);
        }
    }
}
