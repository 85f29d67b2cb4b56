// Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
	THROWN_EXP_BOTTLE;
	public String getName() { return "ThrownExpBottle"; }
}
