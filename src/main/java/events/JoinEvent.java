/*
 * Makes sure each joining player has Deaths, Kills and KillStreak entries in the custom stats
 * config, keyed by player name.
 */
package events;

import capitanoKidd.KillStreak.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class JoinEvent implements Listener{

	private Main plugin;

	public JoinEvent(Main pl) {
		this.plugin = pl;
	}
	
			@EventHandler
			public void onJoinEvent(PlayerJoinEvent e) {
				
				Player player = e.getPlayer();
				int deaths = plugin.getCustomConfig().getInt(player.getName() + ".Deaths");
				int kills = plugin.getCustomConfig().getInt(player.getName() + ".Kills");
				int ks = plugin.getCustomConfig().getInt(player.getName() + ".KillStreak");
				
				// getInt yields 0 both for a missing key and a stored zero, so writing 0 creates
				// absent entries and merely rewrites existing zeros; the file is saved after each
				// write.
				if(deaths == 0) {
					plugin.getCustomConfig().set(player.getName() + ".Deaths", 0);
					plugin.saveCustomConfig();
				}
					if(kills == 0) {
						plugin.getCustomConfig().set(player.getName() + ".Kills", 0);
						plugin.saveCustomConfig();
					}
						if(ks == 0) {
							plugin.getCustomConfig().set(player.getName() + ".KillStreak", 0);
							plugin.saveCustomConfig();
						}
			
			
			}
	
	
	
}
