package com.brimerio;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class MoveEvent implements Listener {

	@EventHandler
	public void onPlayerMove(PlayerMoveEvent event){
		Player p = event.getPlayer();
		// Block Y rounds down, so -0.3 becomes -1 and still counts as void.
		double pY = p.getLocation().getBlockY();
		// Player has dropped into the void: clear fall damage and send them to spawn
		if(pY <= 0){
			p.setFallDistance(0);
			// Runs as the player, so it needs their permission to use spawn.
			p.performCommand("spawn");
		}
	}
}
