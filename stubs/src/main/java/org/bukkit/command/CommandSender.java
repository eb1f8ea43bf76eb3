// Stand-in for the Bukkit API (see README): the console or a player; each message prints as "[name] message".
// An op has every permission, anyone else none.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

	private final String name;
	private final PrintStream out;
	public boolean op;

	public CommandSender(String name, PrintStream out) {
		this.name = name;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}
}
