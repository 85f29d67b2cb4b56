// Bukkit stand-in.
package org.bukkit.configuration.file;

import java.io.InputStream;
import java.util.*;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
	public FileConfiguration(InputStream yaml) { super(new Yaml().<Map<String, Object>>load(yaml)); }
	/**
	 * Reads only top-level keys; Bukkit resolves dotted paths into nested sections.
	 */
	public String getString(String path) { return (String) get(path); }
}
