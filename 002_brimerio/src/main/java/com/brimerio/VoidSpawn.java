/*
 * Bukkit plugin entry point that logs its enable and disable, and registers the void-fall movement
 * listener.
 */
package com.brimerio;

import org.bukkit.plugin.java.JavaPlugin;

public class VoidSpawn extends JavaPlugin {

	public void onEnable() {
		getLogger().info("onEnable has been Enabled (VoidSpawn)");
		// Without this registration, player moves are never checked for falling into the void.
		getServer().getPluginManager().registerEvents(new MoveEvent(),this);
	}

	public void onDisable() {
		getLogger().info("onDisable has been disabled (VoidSpawn)");
	}
}
