// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.*;

import org.bukkit.Material;

public class ShapedRecipe {
	private final ItemStack result;
	private String shape;
	private final Map<Character, Material> ingredients = new HashMap<>();

	public ShapedRecipe(ItemStack result) { this.result = result; }
	public void shape(String... rows) { shape = String.join("", rows); }
	public void setIngredient(char key, Material ingredient) { ingredients.put(key, ingredient); }

	// Takes the ingredients, if all are there.
	public void craft(PlayerInventory inventory) {
		for (char key : shape.toCharArray()) {
			// Needs each key's count in the shape anywhere in the inventory; Bukkit crafts only
			// from a crafting grid.
			if (!inventory.containsAtLeast(new ItemStack(ingredients.get(key)), shape.split(key + "", -1).length - 1)) {
				return;
			}
		}
		for (char key : shape.toCharArray()) {
			inventory.removeItem(new ItemStack(ingredients.get(key)));
		}
		inventory.addItem(new ItemStack(result));
	}
}
