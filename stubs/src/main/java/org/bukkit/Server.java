// Stand-in for the game server that loads plug-ins (see README): it loads the jars in plugins/,
// then reads console lines from standard input until the input ends.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintStream out;
	final CommandSender console;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Command> commands = new HashMap<>();
	private final Map<String, Player> players = new HashMap<>();
	private final List<Player> online = new ArrayList<>();

	public Server(PrintStream out) {
		this.out = out;
		console = new CommandSender("console", out);
		console.op = true;
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintStream(System.out, true, StandardCharsets.UTF_8));
		File plugins = new File("plugins");
		for (File jar : plugins.listFiles((dir, name) -> name.endsWith(".jar"))) {
			server.load(new URLClassLoader(new URL[] { jar.toURI().toURL() }, Server.class.getClassLoader()), plugins);
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			server.console(line);
		}
	}

	@SuppressWarnings("unchecked")
	public void load(ClassLoader loader, File plugins) throws Exception {
		Map<String, Object> description = new Yaml().load(loader.getResourceAsStream("plugin.yml"));
		((Map<String, Map<String, List<String>>>) description.get("commands")).forEach((name, settings) -> {
			Command command = new Command(name);
			commands.put(name, command);
			// Unlike Bukkit, where aliases are optional, a command in plugin.yml without an
			// aliases list throws here.
			settings.get("aliases").forEach(alias -> commands.put(alias, command));
		});
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new File(plugins, (String) description.get("name")));
		plugin.onEnable();
	}

	public void console(String line) throws Exception {
		String[] words = line.split(" ", 3);
		switch (words[0]) {
		case "join":
			if (!online.contains(player(words[1]))) {
				online.add(player(words[1]));
			}
			pluginManager.callEvent(new PlayerJoinEvent(player(words[1])));
			break;
		case "op":
			player(words[1]).op = true;
			break;
		case "kill":
			player(words[2]).killer = player(words[1]);
			pluginManager.callEvent(new PlayerDeathEvent(player(words[2])));
			break;
		case "as":
			dispatchCommand(player(words[1]), words[2]);
			break;
		default:
			dispatchCommand(console, line);
		}
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, n -> new Player(n, out, this));
	}

	public Collection<? extends Player> getOnlinePlayers() {
		// Players are never removed from this list, since this server has no way to leave, unlike
		// Bukkit, where a player who quits drops out.
		return online;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name);
	}

	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = commands.get(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command: " + commandLine);
			return false;
		}
		// When the executor returns false this stub sends nothing more, whereas Bukkit sends the
		// command's usage text.
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}
}
