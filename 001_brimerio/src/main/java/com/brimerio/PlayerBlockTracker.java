/*
 * Counts each player's block placements and breaks against one shared limit, stored as
 * ChangedBlocks in a YAML file named by the player's UUID. Every handler loads the file from disk,
 * updates it and saves it back, so no count is held in memory between events. The login handler
 * writes a zero count for players without a file, and the place and break handlers cancel the
 * action once the count reaches the configured MaxPlace value, except for players with
 * maxplace.unlimited.
 */
package com.brimerio;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerBlockTracker implements Listener{

	MaxPlace plugin;

	public PlayerBlockTracker(MaxPlace instance) {
		plugin = instance;
	}

	@EventHandler(priority= EventPriority.HIGH)
	public void onPlayerJoin(PlayerLoginEvent event) throws IOException {
		Player player = event.getPlayer();
		UUID uuid = player.getUniqueId();
		File playerFile = new File("plugins/MaxPlace/UserData", uuid + ".yml");
		FileConfiguration playerConfig = YamlConfiguration.loadConfiguration(playerFile);

			// Only a missing file gets a zero count, so an existing count is kept across logins.
			if(!playerFile.exists()) {
				playerConfig.set("ChangedBlocks", 0);
			}
			
			playerConfig.save(playerFile);
			player.sendMessage(String.valueOf(playerConfig.getInt("ChangedBlocks")));
			player.sendMessage(String.valueOf(plugin.getConfig().getInt("MaxPlace")));
	}

	@EventHandler
	public void onBlockPlace(BlockPlaceEvent event){
		Player p = event.getPlayer();
		File file = new File("plugins/MaxPlace/UserData", p.getUniqueId() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int num = config.getInt("ChangedBlocks");
		String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("MaxedText", "&cYou cannot change any more blocks"));

			if(p.hasPermission("maxplace.unlimited") == false) {
				// A placement is allowed while the count is below the limit; with MaxPlace 5,
				// counts 0 through 4 pass and become 1 through 5, and the sixth attempt is
				// cancelled.
				if(config.getInt("ChangedBlocks") < plugin.getConfig().getInt("MaxPlace")){
					config.set("ChangedBlocks", num + 1);
				}
				else {
					event.setCancelled(true);
					p.sendMessage(msg);
				}
			}
			
			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}

	}
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event){
		Player p = event.getPlayer();
		File file = new File("plugins/MaxPlace/UserData", p.getUniqueId() + ".yml");
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);
		int num = config.getInt("ChangedBlocks");
		String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("MaxedText", "&cYou cannot change any more blocks"));

			// Breaking uses the same counter and limit as placing, so both actions draw from one
			// allowance.
			if(p.hasPermission("maxplace.unlimited") == false) {
				if(config.getInt("ChangedBlocks") < plugin.getConfig().getInt("MaxPlace")){
					config.set("ChangedBlocks", num + 1);
				}
				else {
					event.setCancelled(true);
					p.sendMessage(msg);
				}
			}

			try {
				config.save(file);
			} catch (IOException e) {
				e.printStackTrace();
			}

	}
}
