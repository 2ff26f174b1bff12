// Stand-in for the Bukkit API's JavaPlugin; the config is kept in memory.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;

public abstract class JavaPlugin {
	public Server server;
	public final FileConfiguration config = new FileConfiguration();

	public Server getServer() {
		return server;
	}

	public FileConfiguration getConfig() {
		return config;
	}

	/**
	 * Saves nothing, unlike Bukkit.
	 */
	public void saveConfig() {
	}

	public abstract void onEnable();

	public abstract void onDisable();

	public static class FileConfiguration extends HashMap<String, Object> {
		private final Map<String, Object> defaults = new HashMap<String, Object>();

		public void addDefault(String path, Object value) {
			defaults.put(path, value);
		}

		public FileConfiguration options() {
			return this;
		}

		public void copyDefaults(boolean value) {
			if (value) {
				defaults.forEach(this::putIfAbsent);
			}
		}

		public String getString(String path) {
			return (String) get(path);
		}

		public int getInt(String path) {
			// A missing path throws on unboxing; Bukkit gives 0.
			return (Integer) get(path);
		}
	}
}
