/*
 * Runs the plugin end to end by feeding typed lines to Server.main as standard input and matching
 * its captured output, and checks ExpUtil's level boundaries on a bare Player.
 */
package com.github.elvonia.CatExp;

import static org.junit.Assert.*;

import java.io.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

public class CatExpTest {

	// Types the lines; the stand-in server must print the parts in order.
	static void jugar(String lineas, String... partes) throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream salida = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lineas.getBytes()));
		System.setOut(new PrintStream(salida));
		Server.main(null);
		System.setOut(out);
		// Each part is quoted literally and joined by .*, and (?s) lets .* cross line breaks, so
		// the parts must appear in this order with anything between; the whole output is the
		// failure message.
		assertTrue(salida.toString(), salida.toString().matches("(?s).*\\Q" + String.join("\\E.*\\Q", partes) + "\\E.*"));
	}

	@Test
	public void botellas() throws Exception {
		jugar("/bottle 1\ngive EXP_BOTTLE 5\n/unbottle 6\n/unbottle x$1\n/unbottle 5\n/points\n/bottle 2\ngive GLASS_BOTTLE 1\n/bottle 4\n/bottle 1 2\nthrow",
				"Not enough bottles\n0 points", "bottles\n0 points", "x$1 is not a number", "85 points, level 6, hand 0: [0] GLASS_BOTTLE x5\n", "You have 85 experience points, enough for 5 bottles",
				"51 points, level 4, hand 0: [0] GLASS_BOTTLE x3 [1] EXP_BOTTLE x2\n", "experience\n51", "> /bottle <number>\n", "68 points, level 5, hand 0: [0] GLASS_BOTTLE x5 [1] EXP_BOTTLE x1\n");
	}

	@Test
	public void megaBotella() throws Exception {
		jugar("give EXP_BOTTLE 4\n/unbottle 4\ngive BLAZE_ROD 6\ngive CHEST 4\ngive DIAMOND_BLOCK 6\ncraft\ncraft\nhold 4\n/bottle 30\n/unbottle 31\n/unbottle 10\n/bottle 999990",
				"8 points, level 1, hand 4: [0] GLASS_BOTTLE x2 [4] GLASS_BOTTLE MegaBotella [30/", "Not so many", "28 points", "[20/", "is full");
	}

	@Test
	public void nivelesExpUtil() {
		// Pairs of total and level: 352 (7+9+…+37) is the first point of level 16 and 1507 of
		// level 31, so both sides of those boundaries are checked, plus the start of level 32.
		for (int[] caso : new int[][] {{351, 15}, {352, 16}, {1506, 30}, {1507, 31}, {1628, 32}}) {
			Player p = new Player();
			// Overshooting by 9 and taking 9 back makes the second call start from a partly filled
			// bar, so the rounding in getTotalExperience is exercised too.
			ExpUtil.giveExperience(p, caso[0] + 9);
			ExpUtil.giveExperience(p, -9);
			assertEquals(caso[1], p.getLevel());
			assertEquals(caso[0], ExpUtil.getTotalExperience(p));
		}
	}
}
