// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name;
	private final Server server;
	public double y = 64;
	public float fallDistance;
	public boolean op;

	public Player(String name, Server server) {
		this.name = name;
		this.server = server;
	}

	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(name.getBytes());
	}

	public Location getLocation() {
		return new Location(y);
	}

	public void setFallDistance(float fallDistance) {
		this.fallDistance = fallDistance;
	}

	public void performCommand(String command) {
		server.dispatch(this, command);
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	/**
	 * The permission name is ignored and op is returned, while Bukkit also honours granted
	 * permissions and declared defaults.
	 */
	public boolean hasPermission(String permission) {
		return op;
	}
}
