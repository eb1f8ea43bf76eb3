/*
 * Updates stats when one player kills another and announces streak milestones. The victim's Deaths
 * rises and their KillStreak returns to 0, the killer's Kills and KillStreak each rise by one, and
 * the custom config is saved. The killer's new streak is then checked against the main config: a
 * match in the Custom list wins over the Every interval, and a match broadcasts KSMessage to
 * everyone online and may run a console command.
 */
package events;

import capitanoKidd.KillStreak.Main;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {
				
				/**
				 * These fields are reset from the config on every death, so they carry no state
				 * between events.
				 */
				boolean custom = true;
				boolean every = true;
				
								/*Main & Config Data*/
								private Main plugin;
				List<Integer>	customStreaks = new ArrayList<Integer>();
				List<String>	strings = new ArrayList<String>();
				int interval = 0;
				
								
				/*Constructor*/
				public PlayerDeath(Main pl) {
					this.plugin = pl;
				}
								
								
								@EventHandler
				
				public void onPlayerDeath(PlayerDeathEvent event) {
								
				// Only deaths caused by another player are counted.
				
				if (!(event.getEntity().getKiller() instanceof Player))
					return;
					  
					String killed = event.getEntity().getName();
					Player killer = event.getEntity().getKiller();	
					Collection<? extends Player> players = event.getEntity().getServer().getOnlinePlayers();
								
								/*KillStreak & Deaths part*/
									int deaths = plugin.getCustomConfig().getInt(killed + ".Deaths");
										deaths++;
											plugin.getCustomConfig().set(killed + ".Deaths", deaths);
												plugin.getCustomConfig().set(killed + ".KillStreak", 0);
													plugin.saveCustomConfig();
									int kills = plugin.getCustomConfig().getInt(killer.getName() + ".Kills");
									int ks = plugin.getCustomConfig().getInt(killer.getName() + ".KillStreak");
										kills++;
									ks++;
												plugin.getCustomConfig().set(killer.getName() + ".Kills", kills);
										plugin.getCustomConfig().set(killer.getName() + ".KillStreak", ks);
									plugin.saveCustomConfig();
								
									
								/*Cmd & KS part*/
									custom = true; every = true;
									interval = plugin.getConfig().getInt("Every");
									// An Every of -1 turns off interval announcements, and any -1
									// in the Custom list turns off all custom streaks.
									if(interval == -1) { every = false; }
									customStreaks = plugin.getConfig().getIntegerList("Custom");
									for(int i = 0; i < customStreaks.size(); i++) {
										if(customStreaks.get(i) == -1) { custom = false; }
									}
									
									
									if(custom) {
												for(int streak : customStreaks) {
													
													// Example with Custom [3, 10] and Every 5: a streak
													// of 3 or 10 takes this branch and returns, so 10
													// never reaches the interval check; a streak of 5 or
													// 15 falls through to it.
													if(ks == streak) {
																
														for(Player p : players) {
															p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("KSMessage").replace("%p", killer.getName()).replace("%ks", ks + "")));
														}
																					
																					String cmd = plugin.getConfig().getString("CustomCmd." + ks);
																				// A missing CustomCmd.<streak> or one set to none
																				// skips only the command; the broadcast has already
																				// gone out.
																				if(cmd == null || cmd.equalsIgnoreCase("none")) { return; }
																					Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(),  cmd.replace("%p", killer.getName()));
															
															return;
													}
													
												}
												
												
											}
									if(every)
									if(ks % interval == 0) {
															for(Player p : players) {
															p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("KSMessage").replace("%p", killer.getName()).replace("%ks", ks + "")));
															}
															
																	String cmd = plugin.getConfig().getString("KSCommand");
																	// KSCommand is dereferenced directly, so it must
																	// exist; none skips the command.
																	if(cmd.equalsIgnoreCase("none")) { return; }
																		Bukkit.getServer().dispatchCommand(Bukkit.getConsoleSender(), cmd.replace("%p", killer.getName()));
																				
														return;
										}
								}
}
