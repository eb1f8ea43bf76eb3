// Stand-in for the Bukkit API (see README): reads a YAML file; a missing file gives an empty configuration.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {

	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader reader = Files.newBufferedReader(file.toPath())) {
			Map<?, ?> map = new Yaml().load(reader);
			if (map != null) {
				config.root = keysAsText(map);
			}
		} catch (IOException e) {
		}
		return config;
	}

	// Numeric keys such as CustomCmd's 5 are read by their text.
	private static Map<String, Object> keysAsText(Map<?, ?> map) {
		Map<String, Object> section = new LinkedHashMap<>();
		map.forEach((key, value) -> section.put(String.valueOf(key), value instanceof Map ? keysAsText((Map<?, ?>) value) : value));
		return section;
	}
}
