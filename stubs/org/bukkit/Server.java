// Bukkit stand-in: one world and one player, who types lines (see README).
package org.bukkit;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final List<Listener> listeners = new ArrayList<>();
	private final Player player = new Player();
	private ShapedRecipe recipe;

	/**
	 * Bukkit returns a separate PluginManager here, not the server.
	 */
	public Server getPluginManager() { return this; }
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	public void addRecipe(ShapedRecipe recipe) { this.recipe = recipe; }
	/**
	 * Only prints, where Bukkit's World.dropItem spawns an item entity and returns it.
	 */
	public void dropItem(Location location, ItemStack item) { System.out.println("Dropped " + item); }

	public void callEvent(Object event) throws Exception {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				// Runs handlers in registration order with no EventPriority or cancellation, which
				// Bukkit honours.
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	public static void main(String[] args) throws Exception {
		(Bukkit.server = new Server()).run();
	}

	private void run() throws Exception {
		FileConfiguration yml = new FileConfiguration(Server.class.getResourceAsStream("/plugin.yml"));
		Map<String, Map<String, String>> commands = (Map) yml.get("commands");
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
		plugin.onEnable();
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); System.out.println(player)) {
			String[] words = in.nextLine().trim().split(" +");
			String label = words[0].startsWith("/") ? words[0].substring(1) : "";
			try {
				if (words[0].equals("give")) {
					player.addItem(new ItemStack(Material.valueOf(words[1]), Integer.parseInt(words[2])));
				} else if (words[0].equals("hold")) {
					player.setHeldItemSlot(Integer.parseInt(words[1]));
				} else if (words[0].equals("craft")) {
					recipe.craft(player);
				} else if (words[0].equals("throw")) {
					if (player.removeItem(new ItemStack(Material.EXP_BOTTLE)).isEmpty()) {
						callEvent(new ProjectileLaunchEvent(new Projectile(player)));
					}
				} else if (!plugin.onCommand(player, new Command(label), label, Arrays.copyOfRange(words, 1, words.length))) {
					player.sendMessage(commands.containsKey(label) ? commands.get(label).get("usage").replace("<command>", label) : "Unknown command");
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		plugin.onDisable();
	}
}
