// Stand-in for a Bukkit server, the host that loads the plug-in: it reads plugin.yml, enables the
// main class and plays console lines (join, op, move, quit NAME; NAME /CMD ARGS; /CMD ARGS; stop).
package org.bukkit;

import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

	private final Map<String, Player> players = new LinkedHashMap<>();
	private final World world = new World();
	private final PluginManager pluginManager = new PluginManager();
	private final CommandSender console = new CommandSender() {};
	private JavaPlugin plugin;

	public Server() {
		// Each new Server overwrites the static one, so every test gets a fresh server; Bukkit
		// itself refuses to set its server a second time.
		Bukkit.server = this;
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.enable();
		Scanner in = new Scanner(System.in);
		String line;
		while (in.hasNextLine() && !(line = in.nextLine().trim()).equals("stop")) {
			if (!line.isEmpty()) server.console(line);
		}
		server.disable();
	}

	public void enable() throws ReflectiveOperationException {
		String main = new PluginDescriptionFile(Server.class.getResourceAsStream("/plugin.yml")).getMain();
		plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
		plugin.onEnable();
	}

	public void disable() {
		plugin.onDisable();
	}

	public void console(String line) throws ReflectiveOperationException {
		String[] words = line.split("\\s+");
		if (words[0].startsWith("/")) {
			command(console, words, 0);
			return;
		}
		String name = words.length > 1 ? words[1] : "";
		Player player = players.get(name);
		switch (words[0]) {
		case "join":
			player = new Player(name, world);
			players.put(name, player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, name + " joined the game");
			pluginManager.callEvent(join);
			System.out.println(join.getJoinMessage());
			break;
		case "op":
			player.setOp(true);
			System.out.println(name + " is an operator");
			break;
		case "move":
			PlayerMoveEvent move = new PlayerMoveEvent(player);
			pluginManager.callEvent(move);
			System.out.println(name + (move.isCancelled() ? " could not move" : " moved"));
			break;
		case "quit":
			PlayerQuitEvent quit = new PlayerQuitEvent(player, name + " left the game");
			pluginManager.callEvent(quit);
			players.remove(name);
			System.out.println(quit.getQuitMessage());
			break;
		default:
			if (name.startsWith("/")) command(getPlayer(words[0]), words, 1);
			else System.out.println("Unknown line: " + line);
		}
	}

	private void command(CommandSender sender, String[] words, int at) {
		String label = words[at].substring(1);
		Command command = plugin.getCommand(label);
		if (command == null) {
			System.out.println("Unknown command: " + label);
			return;
		}
		try {
			// The executor's boolean result is dropped, so false prints nothing, unlike Bukkit,
			// which then sends the command's usage text from plugin.yml.
			command.execute(sender, label, Arrays.copyOfRange(words, at + 1, words.length));
		} catch (RuntimeException e) {
			System.out.println("An internal error occurred while performing /" + label + ": " + e);
		}
	}

	public Player getPlayer(String name) {
		return players.get(name);
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}
}
