/*
 * Entry point of a Bukkit plugin that gives each player a rank-based name prefix in the tab list
 * and display name. On enable it writes default settings into a YAML file, then builds one new
 * scoreboard with eighteen rank teams whose prefixes come from that file. Finally it registers the
 * chat and join listeners and the tabdev command. The static cfg and sb fields are shared state
 * read later by setPrefix, so setPrefix only works after onEnable has run createConfig and
 * registerTabSystem in that order. setPrefix puts a player on the first rank team whose permission
 * they hold and pushes the scoreboard to every online player.
 */
package de.Obredor.TabSystem.Main;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;

public class Main extends JavaPlugin{
	
	/**
	 * Holds the running plugin instance, assigned at the start of onEnable, so static code can
	 * reach it.
	 */
	public static Main main;
	/**
	 * Single scoreboard shared by all players; it stays null until registerTabSystem runs, and
	 * setPrefix depends on it.
	 */
	public static Scoreboard sb;
	/**
	 * The path is relative to the server's working directory rather than the plugin's data folder,
	 * and it is resolved when the class loads.
	 */
	public static File file = new File("plugins/TabChat_System", "config.yml");
	/**
	 * Loaded during class initialisation, before onEnable; a missing file yields an empty
	 * configuration that createConfig then fills with defaults.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	public static int i;
	
	@Override
	public void onEnable()
	{
		// Set before anything else so code reached from the calls below can already use the static
		// instance.
		main = this;
		createConfig();
		
		Bukkit.getConsoleSender().sendMessage("§c§l========================================");
		Bukkit.getConsoleSender().sendMessage("          §b§lTab-Chat - System");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§9Developer: §e" + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§9Version: §e" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§9Status: §aAktiviert");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("    §cCopyright by §bNordwind");
		Bukkit.getConsoleSender().sendMessage("§c§l========================================");
		
		// Must follow createConfig, because the team prefixes are read from cfg.
		registerTabSystem();
		
		registerListenerAndCommand();
	}
	
	@Override
	public void onDisable() 
	{
		Bukkit.getConsoleSender().sendMessage("§c§l========================================");
		Bukkit.getConsoleSender().sendMessage("          §b§lTab-Chat - System");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("§9Developer: §e" + this.getDescription().getAuthors());
		Bukkit.getConsoleSender().sendMessage("§9Version: §e" + this.getDescription().getVersion());
		Bukkit.getConsoleSender().sendMessage("§9Status: §4Deaktiviert");
		Bukkit.getConsoleSender().sendMessage(" ");
		Bukkit.getConsoleSender().sendMessage("    §cCopyright by §bNordwind");
		Bukkit.getConsoleSender().sendMessage("§c§l========================================");
	}
	
	/**
	 * Registers a default for every key and saves the file. Rang18 gets Tab and Chat entries but
	 * no permission key, because it is the fallback rank.
	 */
	private void createConfig()
	{
		// With copyDefaults on, save writes each default only where the key is missing. Values an
		// admin already edited in the file are kept.
		cfg.options().copyDefaults(true);
		cfg.options().header("mc-network.example - Tab & ChatSystem  @Copyright: Nordwind");
		
		cfg.addDefault("PermissionToUseColorCodes", "chat.colorcodes");
		
		// Values use '&' colour codes, which are turned into '§' codes where they are used.
		cfg.addDefault("TabHeader", "&eDeinServer.de \n &eTwitter: &a");
		cfg.addDefault("TabFooter", "&eTeamSpeak: &aDeinServer.de \n &eForum: &aForum.DeinServer.de");
		
		cfg.addDefault("Permission.Rang1", "system.rang1");
		cfg.addDefault("Permission.Rang2", "system.rang2");
		cfg.addDefault("Permission.Rang3", "system.rang3");
		cfg.addDefault("Permission.Rang4", "system.rang4");
		cfg.addDefault("Permission.Rang5", "system.rang5");
		cfg.addDefault("Permission.Rang6", "system.rang6");
		cfg.addDefault("Permission.Rang7", "system.rang7");
		cfg.addDefault("Permission.Rang8", "system.rang8");
		cfg.addDefault("Permission.Rang9", "system.rang9");
		cfg.addDefault("Permission.Rang10", "system.rang10");
		cfg.addDefault("Permission.Rang11", "system.rang11");
		cfg.addDefault("Permission.Rang12", "system.rang12");
		cfg.addDefault("Permission.Rang13", "system.rang13");
		cfg.addDefault("Permission.Rang14", "system.rang14");
		cfg.addDefault("Permission.Rang15", "system.rang15");
		cfg.addDefault("Permission.Rang16", "system.rang16");
		cfg.addDefault("Permission.Rang17", "system.rang17");
		
		cfg.addDefault("Tab.Rang1", "&4Owner &7| &4");
		cfg.addDefault("Tab.Rang2", "&4Admin &7| &4");
		cfg.addDefault("Tab.Rang3", "&bDev &7| &b");
		cfg.addDefault("Tab.Rang4", "&cSrMod &7| &c");
		cfg.addDefault("Tab.Rang5", "&cMod &7| &c");
		cfg.addDefault("Tab.Rang6", "&9Sup &7| &9");
		cfg.addDefault("Tab.Rang7", "&3Builder &7| &3");
		cfg.addDefault("Tab.Rang8", "&5Ytber &7| &5");
		cfg.addDefault("Tab.Rang9", "&ePremi+ &7| &e");
		cfg.addDefault("Tab.Rang10", "&6Premium &7| &6");
		cfg.addDefault("Tab.Rang11", "&aRang11 &7| &a");
		cfg.addDefault("Tab.Rang12", "&aRang12 &7| &a");
		cfg.addDefault("Tab.Rang13", "&aRang13 &7| &a");
		cfg.addDefault("Tab.Rang14", "&aRang14 &7| &a");
		cfg.addDefault("Tab.Rang15", "&aRang15 &7| &a");
		cfg.addDefault("Tab.Rang16", "&aRang16 &7| &a");
		cfg.addDefault("Tab.Rang17", "&aRang17 &7| &a");
		cfg.addDefault("Tab.Rang18", "&7Spieler | ");
		
		// Chat templates carry the %spielername% and %msg% placeholders.
		cfg.addDefault("Chat.Rang1", "&4Owner &7| &4%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang2", "&4Admin &7| &4%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang3", "&bDev &7| &b%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang4", "&cSrMod &7| &c%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang5", "&cMod &7| &c%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang6", "&9Sup &7| &9%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang7", "&3Builder &7| &3%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang8", "&5Ytber &7| &5%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang9", "&ePremi+ &7| &e%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang10", "&6Premium &7| &6%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang11", "&aRang11 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang12", "&aRang12 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang13", "&aRang13 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang14", "&aRang14 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang15", "&aRang15 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang16", "&aRang16 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang17", "&aRang17 &7| &a%spielername% &8» &c%msg%");
		cfg.addDefault("Chat.Rang18", "&7Spieler | %spielername% &8» &c%msg%");
		
		try {
			// If saving fails, the trace is printed and the plugin keeps running. getString still
			// falls back to the in-memory defaults.
			cfg.save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}	
	}
	
	private void registerTabSystem()
	{
		// A fresh scoreboard is built on each enable, so teams and members from an earlier run are
		// not carried over.
		sb = Bukkit.getScoreboardManager().getNewScoreboard();
		
		// The zero-padded number in each team name makes names sort in rank order, and the client
		// orders the tab list by team name. For example "000010Rang10" sorts after "000009Rang9",
		// whereas plain "Rang10" would sort before "Rang2".
		sb.registerNewTeam("000001Rang1");
		sb.registerNewTeam("000002Rang2");
		sb.registerNewTeam("000003Rang3");
		sb.registerNewTeam("000004Rang4");
		sb.registerNewTeam("000005Rang5");
		sb.registerNewTeam("000006Rang6");
		sb.registerNewTeam("000007Rang7");
		sb.registerNewTeam("000008Rang8");
		sb.registerNewTeam("000009Rang9");
		sb.registerNewTeam("000010Rang10");
		sb.registerNewTeam("000011Rang11");
		sb.registerNewTeam("000012Rang12");
		sb.registerNewTeam("000013Rang13");
		sb.registerNewTeam("000014Rang14");
		sb.registerNewTeam("000015Rang15");
		sb.registerNewTeam("000016Rang16");
		sb.registerNewTeam("000017Rang17");
		sb.registerNewTeam("000018Rang18");
		
		// Prefixes are read only once, here. Changing Tab.* in the file takes effect only after
		// the plugin is enabled again.
		sb.getTeam("000001Rang1").setPrefix(cfg.getString("Tab.Rang1").replace("&", "§"));
		sb.getTeam("000002Rang2").setPrefix(cfg.getString("Tab.Rang2").replace("&", "§"));
		sb.getTeam("000003Rang3").setPrefix(cfg.getString("Tab.Rang3").replace("&", "§"));
		sb.getTeam("000004Rang4").setPrefix(cfg.getString("Tab.Rang4").replace("&", "§"));
		sb.getTeam("000005Rang5").setPrefix(cfg.getString("Tab.Rang5").replace("&", "§"));
		sb.getTeam("000006Rang6").setPrefix(cfg.getString("Tab.Rang6").replace("&", "§"));
		sb.getTeam("000007Rang7").setPrefix(cfg.getString("Tab.Rang7").replace("&", "§"));
		sb.getTeam("000008Rang8").setPrefix(cfg.getString("Tab.Rang8").replace("&", "§"));
		sb.getTeam("000009Rang9").setPrefix(cfg.getString("Tab.Rang9").replace("&", "§"));
		sb.getTeam("000010Rang10").setPrefix(cfg.getString("Tab.Rang10").replace("&", "§"));
		sb.getTeam("000011Rang11").setPrefix(cfg.getString("Tab.Rang11").replace("&", "§"));
		sb.getTeam("000012Rang12").setPrefix(cfg.getString("Tab.Rang12").replace("&", "§"));
		sb.getTeam("000013Rang13").setPrefix(cfg.getString("Tab.Rang13").replace("&", "§"));
		sb.getTeam("000014Rang14").setPrefix(cfg.getString("Tab.Rang14").replace("&", "§"));
		sb.getTeam("000015Rang15").setPrefix(cfg.getString("Tab.Rang15").replace("&", "§"));
		sb.getTeam("000016Rang16").setPrefix(cfg.getString("Tab.Rang16").replace("&", "§"));
		sb.getTeam("000017Rang17").setPrefix(cfg.getString("Tab.Rang17").replace("&", "§"));
		sb.getTeam("000018Rang18").setPrefix(cfg.getString("Tab.Rang18").replace("&", "§"));
	}

	private void registerListenerAndCommand()
	{
		getServer().getPluginManager().registerEvents(new AsyncPlayerChatListener(), this);
		getServer().getPluginManager().registerEvents(new PlayerJoinListener(), this);
		// getCommand returns null unless "tabdev" is declared in the plugin descriptor, so that
		// declaration is a precondition.
		getCommand("tabdev").setExecutor(new TabDev());

	}
	
	/**
	 * Requires sb to be built, meaning it must be called after onEnable. Calling it again after a
	 * permission change moves the player to the new team.
	 */
	public static void setPrefix(Player p)
	{
		String team = "";
		
		// The checks run from Rang1 to Rang17 and the first match wins. A player holding both
		// system.rang2 and system.rang5 lands in team 000002Rang2.
		if (p.hasPermission(cfg.getString("Permission.Rang1")))
		{
			team = "000001Rang1";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang2")))
		{
			team = "000002Rang2";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang3")))
		{
			team = "000003Rang3";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang4")))
		{
			team = "000004Rang4";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang5")))
		{
			team = "000005Rang5";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang6")))
		{
			team = "000006Rang6";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang7")))
		{
			team = "000007Rang7";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang8")))
		{
			team = "000008Rang8";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang9")))
		{
			team = "000009Rang9";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang10")))
		{
			team = "000010Rang10";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang11")))
		{
			team = "000011Rang11";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang12")))
		{
			team = "000012Rang12";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang13")))
		{
			team = "000013Rang13";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang14")))
		{
			team = "000014Rang14";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang15")))
		{
			team = "000015Rang15";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang16")))
		{
			team = "000016Rang16";
		} else if 
				(p.hasPermission(cfg.getString("Permission.Rang17")))
		{
			team = "000017Rang17";
		} else {
			// Players without any of the seventeen permissions fall back to the Rang18 team.
			team = "000018Rang18";
		}
		
		// An entry can belong to only one team per scoreboard, so adding the player here also
		// removes them from any previous rank team.
		sb.getTeam(team).addPlayer(p);
		// Reuses the already converted tab prefix. For Rang5, "&cMod &7| &c" becomes "§cMod §7|
		// §c", followed by the name.
		p.setDisplayName(sb.getTeam(team).getPrefix() + p.getName());
		// Every online player is given the same board again, so everyone sees the updated
		// prefixes, including those who joined earlier.
		for (Player all : Bukkit.getOnlinePlayers())
		{
			all.setScoreboard(sb);
		}
	}
}
