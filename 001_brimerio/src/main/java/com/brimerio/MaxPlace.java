/*
 * Bukkit plugin entry point that saves the default config, registers the block tracker listener,
 * and answers the maxplace command with a player's remaining block allowance. The allowance is
 * read from the same per-player YAML file under plugins/MaxPlace/UserData that the listener
 * writes, so the reply reflects counts saved by earlier block events.
 */
package com.brimerio;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class MaxPlace extends JavaPlugin{

	@Override
	public void onEnable() {
		// Writes the bundled config.yml to the data folder only if none exists yet, so the limit
		// and message keys read later have values.
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new PlayerBlockTracker(this), this);
	}
	
	@Override
	public void onDisable() {
		
		
	}
	
	@SuppressWarnings("unused")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Non-player senders have no user data file, so answer them before casting
		if(!(sender instanceof Player)){
			if(cmd.getName().equalsIgnoreCase("maxplace")){
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NotPlayerMessage")));
			}
			return true;
		}
		Player p = (Player)sender;
		File file = new File("plugins/MaxPlace/UserData", p.getUniqueId() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		// Remaining allowance is the configured limit minus the stored count, e.g. MaxPlace 100
		// and ChangedBlocks 30 gives 70; a missing file or key reads as 0.
		int remaining = this.getConfig().getInt("MaxPlace") - config.getInt("ChangedBlocks");
		String notPlayerMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("NotPlayerMessage"));
		String unlimitedMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("UnlimitedMessage"));
		String limitedMsg = ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("LimitedMessage").replace("%amount", String.valueOf(remaining)));
		
		if(cmd.getName().equalsIgnoreCase("maxplace")){
			if(!(sender instanceof Player)){
				sender.sendMessage(notPlayerMsg);
			}
			else {
				
				// Holders of maxplace.unlimited get the unlimited message instead of a count,
				// matching the listener, which does not count their block changes.
				if(sender.hasPermission("maxplace.unlimited")){
					sender.sendMessage(unlimitedMsg);
				}
				else {
					sender.sendMessage(limitedMsg);
				}
				
			}
		}
		// Returning true tells Bukkit the command was handled, so no usage text follows the reply.
		return true;
	}

}
