// Bukkit stand-in: the player, who is also the inventory.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends PlayerInventory implements CommandSender {
	private int total, level;
	private float exp;

	public void sendMessage(String message) { System.out.println("> " + message); }
	/**
	 * Returns the player itself; in Bukkit the inventory is a separate object.
	 */
	public PlayerInventory getInventory() { return this; }
	public Server getWorld() { return Bukkit.getServer(); }
	public Location getLocation() { return new Location(); }
	public int getTotalExperience() { return total; }
	public void setTotalExperience(int exp) { total = exp; }
	public int getLevel() { return level; }
	public void setLevel(int level) { this.level = level; }
	public float getExp() { return exp; }
	public void setExp(float exp) { this.exp = exp; }
	public String toString() { return total + " points, level " + level + ", " + super.toString(); }
}
