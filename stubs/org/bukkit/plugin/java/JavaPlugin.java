// Bukkit stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
	/**
	 * Loaded from the classpath; Bukkit reads the data folder's config.yml, using the jar's copy
	 * as defaults.
	 */
	private final FileConfiguration config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));

	public Server getServer() { return Bukkit.getServer(); }
	public Logger getLogger() { return Logger.getLogger(getClass().getSimpleName()); }
	public FileConfiguration getConfig() { return config; }
	public abstract void onEnable();
	public abstract void onDisable();
	public abstract boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
