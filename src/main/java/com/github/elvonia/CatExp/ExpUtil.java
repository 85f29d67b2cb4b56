/*
 * Converts between a player's level-plus-bar experience and total points by summing siguiente's
 * per-level costs; giveExperience adds points, then rebuilds level and bar from the new total.
 */
package com.github.elvonia.CatExp;

import org.bukkit.entity.Player;

public class ExpUtil {

	public static int getTotalExperience(Player p){
		int puntos = Math.round(p.getExp() * siguiente(p.getLevel()));
		for (int nivel = 0; nivel < p.getLevel(); nivel++){
			puntos += siguiente(nivel);
		}
		return puntos;
	}

	public static void giveExperience(Player p, int puntos){
		int total = getTotalExperience(p) + puntos;
		p.setTotalExperience(total);
		int nivel = 0;
		// Peels whole levels off the total, e.g. 352 points pays levels 0–15 (7+9+…+37) and leaves
		// 0 at level 16.
		for (; total >= siguiente(nivel); nivel++){
			total -= siguiente(nivel);
		}
		p.setLevel(nivel);
		p.setExp((float) total / siguiente(nivel));
	}

	// Points from a level to the next.
	private static int siguiente(int nivel){
		return nivel < 16 ? 2 * nivel + 7 : nivel < 31 ? 5 * nivel - 38 : 9 * nivel - 158;
	}
}
