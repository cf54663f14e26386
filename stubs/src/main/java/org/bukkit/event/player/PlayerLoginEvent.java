// Bukkit API stand-in.
package org.bukkit.event.player;

public class PlayerLoginEvent extends org.bukkit.event.Event {
}
