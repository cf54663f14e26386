// Bukkit API stand-in.
package org.bukkit.event;

import org.bukkit.entity.Player;

public class Event {
	public Player player;
	private boolean cancelled;

	public Player getPlayer() {
		return player;
	}

	/**
	 * Any event can be cancelled here, while in Bukkit only events that implement Cancellable can.
	 */
	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
	}
}
