/*
 * Formats every chat message with a per-rank template from the plugin configuration, filling in
 * the sender's name and message text. One handler picks the template by testing the config-named
 * permissions Permission.Rang1 through Permission.Rang17 in order, and falls back to Chat.Rang18
 * when none matches. A separate permission decides whether the player's own "&" codes become "§"
 * color codes, while templates always get that conversion. All settings are read from the shared
 * Main.cfg on every chat event rather than cached here.
 */
package de.Obredor.TabSystem.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Holds no state, and must be registered with the server as a listener for onAsyncPlayerChat to be
 * called.
 */
public class AsyncPlayerChatListener implements Listener{
	
	/**
	 * HIGHEST priority makes this run after handlers at lower priorities, so the format it sets
	 * replaces theirs; only MONITOR handlers see the event later.
	 */
	@EventHandler(priority = EventPriority.HIGHEST)
	public void onAsyncPlayerChat(AsyncPlayerChatEvent e) {
		
		// Only the account name from getName() is inserted below, so display names set elsewhere
		// do not appear in chat.
		Player p = e.getPlayer();
		
		// The first rank the player has permission for picks the chat format; "%" in the message is escaped because the format goes through String.format
		if(p.hasPermission(Main.cfg.getString("PermissionToUseColorCodes"))) {
			// Color branch: ranks are tested from Rang1 downward, so a player holding several rank
			// permissions gets the lowest-numbered one, and reordering these checks changes who
			// gets which template.
			if(p.hasPermission(Main.cfg.getString("Permission.Rang1"))) {
				// The message is converted and stored before the format is built, because the next
				// line reads e.getMessage() again and embeds that converted text; swapping the two
				// lines would show the player's raw "&" codes.
				e.setMessage(e.getMessage().replace("&", "§"));
				// Template codes are converted before the name and message are inserted, so
				// neither is touched by that step. Example: template "&7[%spielername%] %msg%",
				// player Alex, message "50% &aoff" gives message "50% §aoff" and format "§7[Alex]
				// 50%% §aoff", which String.format renders as "§7[Alex] 50% §aoff".
				e.setFormat(Main.cfg.getString("Chat.Rang1").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang2"))) {
				// Every later rank repeats the same two steps; only the permission key and the
				// Chat key differ between branches.
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang2").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang3"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang3").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang4"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang4").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang5"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang5").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang6"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang6").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang7"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang7").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang8"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang8").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang9"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang9").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang10"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang10").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang11"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang11").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang12"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang12").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang13"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang13").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang14"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang14").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang15"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang15").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang16"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang16").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang17"))) {
				e.setMessage(e.getMessage().replace("&", "§"));
				e.setFormat(Main.cfg.getString("Chat.Rang17").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			{
				// Reached when none of Rang1 to Rang17 matches, including players with no rank
				// permission at all; Chat.Rang18 is used without any permission check.
				e.setMessage(e.getMessage().replace("&", "§"));
				// A message that itself contains "%spielername%" stays literal: the name was
				// already substituted, and its "%" signs are doubled, so String.format prints them
				// back unchanged.
				e.setFormat(Main.cfg.getString("Chat.Rang18").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}
		}else {
			// Without the color permission the message is left as typed, so any "&" the player
			// writes shows literally; only the template's "&" codes become colors.
			if(p.hasPermission(Main.cfg.getString("Permission.Rang1"))) {
				// Same example without the permission: format "§7[Alex] 50%% &aoff" renders as
				// "§7[Alex] 50% &aoff".
				e.setFormat(Main.cfg.getString("Chat.Rang1").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang2"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang2").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang3"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang3").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang4"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang4").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang5"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang5").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang6"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang6").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang7"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang7").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang8"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang8").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang9"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang9").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang10"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang10").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang11"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang11").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang12"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang12").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang13"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang13").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang14"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang14").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang15"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang15").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang16"))) {
				e.setFormat(Main.cfg.getString("Chat.Rang16").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			if(p.hasPermission(Main.cfg.getString("Permission.Rang17"))) {
				// Rang17 is the last rank that needs a permission; the final else takes everyone
				// else.
				e.setFormat(Main.cfg.getString("Chat.Rang17").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}else
			{
				// Fallback matching the color branch: no Rang1 to Rang17 permission matched, so
				// Chat.Rang18 applies.
				e.setFormat(Main.cfg.getString("Chat.Rang18").replace("&", "§").replace("%spielername%", p.getName()).replace("%msg%", e.getMessage().replace("%", "%%")));
			}
		}
		
	}

}
