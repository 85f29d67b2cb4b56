// Bukkit stand-in.
package org.bukkit.entity;

public class Projectile {
	private final Player shooter;

	public Projectile(Player shooter) { this.shooter = shooter; }
	/**
	 * Always a thrown experience bottle here, whatever was launched.
	 */
	public EntityType getType() { return EntityType.THROWN_EXP_BOTTLE; }
	public Player getShooter() { return shooter; }
	public void remove() { System.out.println("The thrown bottle is removed"); }
}
