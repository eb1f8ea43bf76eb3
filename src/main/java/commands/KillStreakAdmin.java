/*
 * Handles the admin command (/ksa or /killstreakadmin), which edits the per-player stats in the
 * plugin's custom config; each change is saved to disk and reloaded at once. The first argument
 * picks a subcommand: reset removes a player's whole entry, setkills, setdeaths and setks
 * overwrite one stat, reload re-reads both config files, and prova writes a fixed streak command
 * into the main config. Each subcommand checks its own permission, and with no arguments a help
 * list is shown.
 */
package commands;

import capitanoKidd.KillStreak.Main;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillStreakAdmin implements CommandExecutor {

			private Main plugin;
	List<Integer>	value = new ArrayList<Integer>();
			private String logo = "MasterKS »";
	public KillStreakAdmin(Main pl) {
			this.plugin = pl;
		}
			public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			// Only players may use it; other senders get this line and reach the final return
			// false.
			if(!(sender instanceof Player)) {
				sender.sendMessage("You can't perform this command.");
			}else{
				Player player = (Player) sender;
				if(args.length > 0) {
				if(args[0].equalsIgnoreCase("reset")) {
				
					if(args.length < 2) {
						player.sendMessage(ChatColor.RED + logo + " Usage: /killstreakadmin reset <player>");
						return false;
					}
				// Registration is checked before permission, so an unregistered name reports not
				// registered even to a player lacking killstreakadmin.reset.
				if(plugin.getCustomConfig().getString(args[1]) != null) {
					if(player.hasPermission("killstreakadmin.reset")) {
						// Setting the name key to null removes the player's section with all three
						// stats; JoinEvent recreates them as zeros on that player's next join.
						plugin.getCustomConfig().set(args[1], null);
						plugin.saveCustomConfig();
						plugin.reloadCustomConfig();
						player.sendMessage(ChatColor.RED + logo + " " + ChatColor.GREEN + args[1] + "'s killstreak has been reset");
						return true;
					}else{
						player.sendMessage(ChatColor.DARK_RED + logo + " You do not have enough permission");
						}
					
				}else{ 
					player.sendMessage(ChatColor.RED + logo + " This player is not registered.");
					
				}
				return false;
					
					
					
				}
						if(args[0].equalsIgnoreCase("prova")) {
							if(!player.hasPermission("killstreakadmin.prova")) {player.sendMessage(ChatColor.RED + logo + " You do not have enough permission."); return false;}
								// Stores a console command for a streak of 5 under CustomCmd.5,
								// which PlayerDeath runs with %p replaced by the killer's name
								// when 5 is listed in Custom.
								plugin.getConfig().set("CustomCmd.5", "heal %p" );
								plugin.saveConfig();
								plugin.reloadConfig();
								player.sendMessage(ChatColor.GREEN + logo + " WOdwmdowd.");
								return true;
						}
						
						if(args[0].equalsIgnoreCase("setkills")) {
							
							// Needs exactly three arguments with a value of an optional minus sign
							// and digits, so /ksa setkills <name> -3 is accepted; a digit string
							// beyond int range passes this test but makes Integer.parseInt throw
							// NumberFormatException. The target name is not checked, so an unknown
							// name gets a new Kills entry.
							if(args.length == 3 && args[2].matches("-?\\d+")) {
								if(player.hasPermission("killstreakadmin.setkills")) {
									plugin.getCustomConfig().set(args[1] + ".Kills", Integer.parseInt(args[2]));
									plugin.saveCustomConfig();
									plugin.reloadCustomConfig();
									player.sendMessage(ChatColor.GREEN + logo + " Player's kills successfully edited.");
									return true;
								}else{player.sendMessage(ChatColor.RED + logo + " You do not have enough permission."); return false;}
							}else{ 
								player.sendMessage(ChatColor.RED + logo + " Usage: /ksa setkills <PlayerName> <Kills>");
								return false;
								
							}
							
							
							
							
						}
						
						if(args[0].equalsIgnoreCase("setdeaths")) {
							
							if(args.length == 3 && args[2].matches("-?\\d+")) {
								if(player.hasPermission("killstreakadmin.setdeaths")) {
									plugin.getCustomConfig().set(args[1] + ".Deaths", Integer.parseInt(args[2]));
									plugin.saveCustomConfig();
									plugin.reloadCustomConfig();
									player.sendMessage(ChatColor.GREEN + logo + " Player's deaths successfully edited.");
									return true;
								}else{player.sendMessage(ChatColor.RED + logo + " You do not have enough permission."); return false;}
							}else{ 
								player.sendMessage(ChatColor.RED + logo + " Usage: /ksa setdeaths <PlayerName> <Deaths>");
								return false;
								
							}
							
							
							
							
						}
						// Same argument rules as setkills, but it writes the KillStreak value that
						// PlayerDeath increments and resets, under the
						// killstreakadmin.setkillstreak permission.
						if(args[0].equalsIgnoreCase("setks")) {
							
							if(args.length == 3 && args[2].matches("-?\\d+")) {
								if(player.hasPermission("killstreakadmin.setkillstreak")) {
									plugin.getCustomConfig().set(args[1] + ".KillStreak", Integer.parseInt(args[2]));
									plugin.saveCustomConfig();
									plugin.reloadCustomConfig();
									player.sendMessage(ChatColor.GREEN + logo + " Player's KillStreak successfully edited.");
									return true;
								}else{player.sendMessage(ChatColor.RED + logo + " You do not have enough permission."); return false;}
							}else{ 
								player.sendMessage(ChatColor.RED + logo + " Usage: /ksa setks <PlayerName> <KillStreak>");
								return false;
								
							}
							
							
							
							
						}
						
						if(args[0].equalsIgnoreCase("reload")) {
							if(player.hasPermission("killstreakadmin.reload")) {
								plugin.reloadConfig();
								// The custom config is saved before it is reloaded so in-memory
								// stat changes are written out rather than replaced by the file's
								// older contents.
								plugin.saveCustomConfig();
								plugin.reloadCustomConfig();
									player.sendMessage(ChatColor.RED + logo + "Riavviato con successo.");
									return true;
								
							}}else{ 
							player.sendMessage(ChatColor.RED + logo + " Usage: /killstreakadmin reset <player>");
							
						}
					
				}else{
				
				// The help list needs both the reload and reset permissions; otherwise an empty
				// /ksa gets no reply.
				if(player.hasPermission("killstreakadmin.reload") && player.hasPermission("killstreakadmin.reset")) {
					player.sendMessage(ChatColor.RED + "Admin commands:");
					player.sendMessage(ChatColor.GREEN + "/ksa reset <player> - Reset Kills/Deaths/KillStreak of a player");
					player.sendMessage(ChatColor.GREEN + "/ksa setkills <player> <kills>- Edit Kills of a player");
					player.sendMessage(ChatColor.GREEN + "/ksa setdeaths <player> <deaths>- Edit Deaths of a player");
					player.sendMessage(ChatColor.GREEN + "/ksa setks <player> <killstreak>- Edit KillStreak of a player");
					player.sendMessage(ChatColor.GREEN + "/ksa reload - Reload the plugin");
					
				}}
				
					}
			
			
		return false;
	}
	
	
	
	
}
