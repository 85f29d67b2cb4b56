// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }
	public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }
	public ItemStack(ItemStack item) { this(item.type, item.amount); meta = item.meta; }

	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }

	// A copy; AIR has none.
	public ItemMeta getItemMeta() { return type == Material.AIR ? null : new ItemMeta(meta); }
	public void setItemMeta(ItemMeta meta) { this.meta = meta; }

	/**
	 * Compares type and meta text only; Bukkit also checks durability and full meta.
	 */
	public boolean isSimilar(ItemStack item) { return type == item.type && String.valueOf(meta).equals(String.valueOf(item.meta)); }
	public String toString() { return type + (meta == null ? "" : " " + meta) + " x" + amount; }
}
