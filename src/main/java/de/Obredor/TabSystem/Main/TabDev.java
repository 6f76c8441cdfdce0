/*
 * Answers the command it handles with two fixed colour-coded chat lines about the plugin's author
 * and server, ignoring label and arguments.
 */
package de.Obredor.TabSystem.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class TabDev implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) 
	{
		sender.sendMessage("§8[§4Netzwerk§8] §cDas Plugin wurde von Jonas / Nordwind programmiert.");
		sender.sendMessage("§8[§4Netzwerk§8] §cSeine Server-Adresse: mc-network.example  (§eTeamSpeak vorhanden)");
		// Returning true stops Bukkit from showing the command's usage text.
		return true;
	}

}
