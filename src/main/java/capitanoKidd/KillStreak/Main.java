/*
 * Enables the plug-in. It copies the default config.yml if none exists, and loads players.yml from
 * the data folder into a second configuration. It saves that configuration at once so the file
 * exists, then hands this object to both command executors and both listeners. Changes made
 * through getCustomConfig() reach disk through saveCustomConfig().
 */
package capitanoKidd.KillStreak;

import commands.KillStreak;
import commands.KillStreakAdmin;
import events.JoinEvent;
import events.PlayerDeath;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private File customConfigFile;
	private FileConfiguration customConfig;

	public void onEnable() {
		saveDefaultConfig();
		customConfigFile = new File(getDataFolder(), "players.yml");
		reloadCustomConfig();
		saveCustomConfig();
		getCommand("killstreak").setExecutor(new KillStreak(this));
		getCommand("killstreakadmin").setExecutor(new KillStreakAdmin(this));
		getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
		getServer().getPluginManager().registerEvents(new PlayerDeath(this), this);
	}

	public FileConfiguration getCustomConfig() {
		return customConfig;
	}

	public void saveCustomConfig() {
		try {
			customConfig.save(customConfigFile);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void reloadCustomConfig() {
		// This builds a new object, so a configuration fetched before a reload keeps the old
		// contents.
		customConfig = YamlConfiguration.loadConfiguration(customConfigFile);
	}
}
