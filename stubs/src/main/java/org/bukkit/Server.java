// Minecraft server stand-in: loads plugins/*.jar, then runs each input line (see the README).
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final List<JavaPlugin> plugins = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] {jar.toURI().toURL()}, Server.class.getClassLoader()));
		}
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			server.run(in.nextLine());
		}
		for (JavaPlugin plugin : server.plugins) {
			plugin.onDisable();
		}
	}

	public JavaPlugin load(ClassLoader loader) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getConstructor().newInstance();
		plugin.server = this;
		plugin.configFile = new File("plugins/" + description.get("name"), "config.yml");
		for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
			commands.put((String) command, plugin);
		}
		plugins.add(plugin);
		plugin.onEnable();
		return plugin;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * A name that is not known yet gets a new Player here, while Bukkit's getPlayer returns null
	 * for a player who is not online.
	 */
	public Player getPlayer(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, this));
	}

	public void run(String line) throws Exception {
		String[] words = line.split(" ");
		if (words.length > 1 && words[1].startsWith("/")) {
			getPlayer(words[0]).performCommand(line.substring(words[0].length() + 2));
			return;
		}
		Player player = words.length > 1 ? getPlayer(words[1]) : null;
		switch (words[0]) {
			case "op" -> player.op = true;
			case "login" -> call(line, new PlayerLoginEvent(), player);
			case "place" -> call(line, new BlockPlaceEvent(), player);
			case "break" -> call(line, new BlockBreakEvent(), player);
			case "move" -> {
				double y = Double.parseDouble(words[2]);
				player.fallDistance += Math.max(0, player.y - y);
				player.y = y;
				call(line, new PlayerMoveEvent(), player);
			}
			default -> dispatch(message -> System.out.println(message), line);
		}
	}

	private void call(String line, Event event, Player player) throws Exception {
		event.player = player;
		pluginManager.callEvent(event);
		System.out.println(line + (event.isCancelled() ? " (cancelled)" : "") + ", fall distance " + player.fallDistance);
	}

	public void dispatch(CommandSender sender, String line) {
		String[] words = line.split(" ");
		JavaPlugin plugin = commands.get(words[0]);
		if (plugin == null) {
			sender.sendMessage("Unknown command: " + words[0]);
		} else {
			// The boolean from onCommand is dropped here, while Bukkit sends the command's usage
			// text when it returns false and a usage is set.
			plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length));
		}
	}
}
