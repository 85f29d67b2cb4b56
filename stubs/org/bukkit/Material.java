// Bukkit stand-in.
package org.bukkit;

public enum Material { AIR, GLASS_BOTTLE, EXP_BOTTLE, BLAZE_ROD, CHEST, DIAMOND_BLOCK }
