// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	/**
	 * Keys are flat here, so a dotted path is a single key, unlike Bukkit, which reads it as
	 * nested sections.
	 */
	private final Map<String, Object> values = new LinkedHashMap<>();

	public static FileConfiguration loadConfiguration(File file) {
		FileConfiguration config = new YamlConfiguration();
		try {
			config.values.putAll(new Yaml().load(Files.readString(file.toPath())));
		} catch (Exception e) {
			// A missing or empty file gives an empty configuration.
		}
		return config;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		return Objects.toString(values.get(path), def);
	}

	public int getInt(String path) {
		return values.get(path) instanceof Number number ? number.intValue() : 0;
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		file.getParentFile().mkdirs();
		Files.writeString(file.toPath(), new Yaml().dumpAsMap(values));
	}
}
