// Stand-in for the Bukkit API (see README): a player on the stand-in server.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	private final Server server;
	public Player killer;

	public Player(String name, PrintStream out, Server server) {
		super(name, out);
		this.server = server;
	}

	public Player getKiller() {
		return killer;
	}

	public Server getServer() {
		return server;
	}
}
