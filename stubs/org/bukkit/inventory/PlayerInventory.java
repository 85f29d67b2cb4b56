// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.HashMap;

import org.bukkit.Material;

public class PlayerInventory {
	private final ItemStack[] slots = new ItemStack[36];
	private int held;

	public ItemStack getItemInHand() { return slots[held] == null ? new ItemStack(Material.AIR) : slots[held]; }
	public void setItemInHand(ItemStack item) { slots[held] = item; }
	/**
	 * Accepts any slot, where Bukkit throws for slots outside the hotbar, 0 to 8.
	 */
	public void setHeldItemSlot(int slot) { held = slot; }

	public boolean containsAtLeast(ItemStack item, int amount) {
		for (ItemStack slot : slots) {
			amount -= slot != null && slot.isSimilar(item) ? slot.getAmount() : 0;
		}
		return amount <= 0;
	}

	public HashMap<Integer, ItemStack> removeItem(ItemStack... items) { return move(false, items); }
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) { return move(true, items); }

	// Fills like stacks up to 64, then empty slots; what is left stays in the items.
	private HashMap<Integer, ItemStack> move(boolean add, ItemStack... items) {
		HashMap<Integer, ItemStack> left = new HashMap<>();
		for (int i = 0; i < items.length; i++) {
			ItemStack rest = items[i];
			for (int s = 0; s < 72 && rest.getAmount() > 0; s++) {
				if (add && s > 35 && slots[s % 36] == null) {
					slots[s % 36] = new ItemStack(rest);
					slots[s % 36].setAmount(0);
				}
				ItemStack slot = slots[s % 36];
				if (slot != null && slot.isSimilar(rest)) {
					int moved = Math.min(rest.getAmount(), add ? 64 - slot.getAmount() : slot.getAmount());
					rest.setAmount(rest.getAmount() - moved);
					slot.setAmount(slot.getAmount() + (add ? moved : -moved));
					if (slot.getAmount() == 0) {
						slots[s % 36] = null;
					}
				}
			}
			if (rest.getAmount() > 0) {
				left.put(i, rest);
			}
		}
		return left;
	}

	public String toString() {
		String text = "hand " + held + ":";
		for (int s = 0; s < slots.length; s++) {
			text += slots[s] == null ? "" : " [" + s + "] " + slots[s];
		}
		return text;
	}
}
