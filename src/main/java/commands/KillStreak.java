/*
 * Handles the /killstreak (alias ks) command: a player holding killstreak.otherplayer names
 * another player and gets back that player's Kills, Deaths and KillStreak, read from the plugin's
 * custom stats config under keys like <name>.Kills.
 */
package commands;

import capitanoKidd.KillStreak.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class KillStreak implements CommandExecutor{

				private Main plugin;
				
				private String logo = "MasterKS »";
				
				public KillStreak(Main pl) {
					this.plugin = pl;
				}
				public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
				if(command.getName().equalsIgnoreCase("killstreak") || command.getName().equalsIgnoreCase("ks")){
				
				// Console and other non-player senders only get this message, then fall through to
				// the final return false.
				if(!(sender instanceof Player)){
					sender.sendMessage("You can't perform this command.");
				}else{	
				
				Player player = (Player) sender;				
					
					if(player.hasPermission("killstreak.otherplayer")) {
					
					if(args.length >= 1) { 
						// A null lookup on the bare name key is taken to mean the player has no
						// stats entry; returning false also makes Bukkit print the command's
						// registered usage.
						if(plugin.getCustomConfig().getString(args[0]) == null) {
							player.sendMessage(ChatColor.RED + logo + ChatColor.GREEN + " This player does not exist.");
							return false;
						}
						int kills = plugin.getCustomConfig().getInt(args[0] + ".Kills");
						int deaths = plugin.getCustomConfig().getInt(args[0] + ".Deaths");
						int ks = plugin.getCustomConfig().getInt(args[0] + ".KillStreak");
						
						player.sendMessage(ChatColor.RED + logo + " " + ChatColor.GREEN + args[0] + "'s stats");
						player.sendMessage(ChatColor.GREEN + "Kills: " + ChatColor.RED + kills);
						player.sendMessage(ChatColor.GREEN + "Deaths: " + ChatColor.RED + deaths);
						player.sendMessage(ChatColor.GREEN + "KillStreak: " + ChatColor.RED + ks);
						return true;
					}else{ 
					if(player.hasPermission("killstreak.otherplayer")) {
						player.sendMessage(ChatColor.RED + " Command's list:");
						player.sendMessage(ChatColor.GREEN + "/ks <player> - Show Kills/Deaths/KillStreak of a player");
						
					}
					
					// With no argument the command list is shown and false is still returned, so
					// Bukkit adds the registered usage text after it.
					return false;
				}
					
					
					}else{player.sendMessage("You do not have enough permission."); return false;}
					
	}
				return false;
				}
				return false;
				}
}
