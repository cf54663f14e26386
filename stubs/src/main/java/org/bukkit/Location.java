// Bukkit API stand-in.
package org.bukkit;

public record Location(double y) {
	public int getBlockY() {
		return (int) Math.floor(y);
	}
}
