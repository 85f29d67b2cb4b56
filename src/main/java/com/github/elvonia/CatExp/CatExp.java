/*
 * A Bukkit plugin that stores player experience in items at 17 points per bottle. /bottle turns
 * glass bottles into experience bottles, /unbottle turns them back, and /points reports total
 * experience and how many bottles it would fill. If the held item has both a display name and
 * lore, the two bottle commands instead deposit into or withdraw from a MegaBotella, whose stored
 * total lives in its first lore line as "N/1000000 puntos". onEnable registers that item's recipe.
 * Thrown experience bottles are intercepted to refund points and a glass bottle, and chat texts
 * come from config keys.
 */
package com.github.elvonia.CatExp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.ShapedRecipe;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class CatExp extends JavaPlugin implements Listener{

	
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		crafteo();
		getLogger().info("CatExp running :)");
		try {
		    // An IOException from starting Metrics is swallowed, so the plugin still enables.
		    Metrics metrics = new Metrics(this);
		    metrics.start();
		    getLogger().info("Stats sent");
		} catch (IOException e) {
		    // Failed to submit the stats :-(
		}
	}
	
	
	public void onDisable() {
		getLogger().info("CatExp stopped :(");
	}
	
	
	
	@Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("bottle")) {
			// Only a player sender with exactly one argument proceeds; otherwise returning false
			// lets Bukkit show the command usage.
			if (args.length == 1 & sender instanceof Player){
				Player p = (Player) sender;
				ItemMeta meta = p.getItemInHand().getItemMeta();
				int bots = 0;
				// A non-numeric argument leaves bots at 0, so after the message the bots <= 0
				// check ends the command; zero or negative counts end silently.
				try {
				bots = Integer.parseInt(args[0]);
				} catch (Exception ex) {
					String mensaje = this.getConfig().getString("not_number");
					mensaje  = mensaje.replaceAll("\\(a\\)", Matcher.quoteReplacement(args[0]));
					p.sendMessage(ChatColor.RED + mensaje);
				}
				if (bots <= 0){
					return true;
				}
				// Any held item with a display name and lore is routed here; mega itself checks
				// the exact name and lore suffix and returns silently if they differ.
				if (meta != null && meta.hasDisplayName() & meta.hasLore()){
					mega(bots, p);
				} 
				
				else {
					bottle(bots, p);
				}

				return true;
			
				
			} else {
				return false;
			}
			
			
		} else if (cmd.getName().equalsIgnoreCase("points") && sender instanceof Player){
			Player p = (Player) sender;
			int xp = ExpUtil.getTotalExperience(p);
			// Integer division by the 17-point bottle value, e.g. 100 points gives n = 5.
			int n = xp / 17;
			String mensaje = this.getConfig().getString("points");
			mensaje = mensaje.replaceAll("\\(p\\)",""+xp);
			mensaje = mensaje.replaceAll("\\(n\\)", ""+n);
			p.sendMessage(ChatColor.GREEN + mensaje);
		
			return true;
			
		} else if (cmd.getName().equalsIgnoreCase("unbottle")) {
			if (args.length == 1 & sender instanceof Player){
				Player p = (Player) sender;
				ItemMeta meta = p.getItemInHand().getItemMeta();
				int bots = 0;
				try {
				bots = Integer.parseInt(args[0]);
				} catch (Exception ex) {
					String mensaje = this.getConfig().getString("not_number");
					mensaje  = mensaje.replaceAll("\\(a\\)", Matcher.quoteReplacement(args[0]));
					p.sendMessage(ChatColor.RED + mensaje);
				}
				if (bots <= 0){
					return true; 
				}
				if (meta != null && meta.hasDisplayName() & meta.hasLore()){
					unmega(bots, p);
				} 
				
				else {
					unbottle(bots, p);
				}
				
				
			}
			// Returns true for every unbottle call, so no usage message appears even with a wrong
			// argument count.
			return true;
			
		}
	
		else {
			return false;
		}
		
	}
	
	
	
	
	@EventHandler
	public void onThrow(ProjectileLaunchEvent event){
		try {
		// The projectile is matched by its entity type name string.
		if (event.getEntity().getType().getName().equals("ThrownExpBottle")){
			// A non-player shooter makes this cast throw, and the catch returns before the bottle
			// is removed, leaving the throw unchanged.
			Player p = (Player) event.getEntity().getShooter();
			ItemStack IS2 = new ItemStack(Material.GLASS_BOTTLE);
			ExpUtil.giveExperience(p, 17);
			p.getInventory().addItem(IS2);
			event.getEntity().remove();
		}
		}
		catch (Exception EX){
			return;
		}
	}
	
	
	/**
	 * The resulting lore "0/1000000 puntos" must keep the number-slash format that mega and unmega
	 * parse.
	 */
	public void crafteo(){
		ItemStack IS = new ItemStack(Material.GLASS_BOTTLE, 1);
		ItemMeta meta = IS.getItemMeta();
		meta.setDisplayName("MegaBotella");
		List<String> sub = new ArrayList<String>();
		sub.add("0/1000000 puntos");
		meta.setLore(sub);
		IS.setItemMeta(meta);
		ShapedRecipe bot = new ShapedRecipe(IS);
		bot.shape(new String[] { "AAA", "CWC", "DDD"});
		bot.setIngredient('A', Material.BLAZE_ROD);
		bot.setIngredient('W', Material.GLASS_BOTTLE);
		bot.setIngredient('C', Material.CHEST);
		bot.setIngredient('D', Material.DIAMOND_BLOCK);
		Bukkit.getServer().addRecipe(bot);
		getLogger().info("Crafting added");
		
	}


	public void mega(int puntos, Player p){
		ItemMeta meta = p.getItemInHand().getItemMeta();
			if (!((meta.getLore().get(0).endsWith("puntos")) & meta.getDisplayName().equals("MegaBotella"))){
				return;
			}
			String lore = meta.getLore().get(0);
			// Reads the number before the slash, e.g. "250/1000000 puntos" gives 250.
			int guardados = Integer.parseInt(lore.substring(0, lore.indexOf("/")));
			ItemStack IS = p.getItemInHand();
			if (guardados + puntos > 1000000){
				p.sendMessage(ChatColor.RED + this.getConfig().getString("full"));
				return;
			}
			
			// The cost is scaled by stack size because every item in the stack shares this lore.
			// For example, a stack of 3 depositing 100 costs 300 points, and each item shows 100
			// more.
			if (p.getTotalExperience() < puntos*IS.getAmount()){
				p.sendMessage(ChatColor.RED + this.getConfig().getString("not_XP"));
				return;
			}
			ExpUtil.giveExperience(p, -puntos*IS.getAmount());
		    guardados += puntos;
			List<String> sub = new ArrayList<String>();
			sub.add(guardados + "/1000000 puntos");
			meta.setLore(sub);
			IS.setItemMeta(meta);
			// The edited stack is written back so the hand holds the updated lore.
			p.setItemInHand(IS);
			
	}
	
	public void unmega (int puntos, Player p){
		ItemMeta meta = p.getItemInHand().getItemMeta();
		if (!(meta.getLore().get(0).endsWith("puntos") & meta.getDisplayName().equals("MegaBotella"))){
			return;
		}
		
		String lore = meta.getLore().get(0);
		int guardados = Integer.parseInt(lore.substring(0, lore.indexOf("/")));
		ItemStack IS = p.getItemInHand();
		
		// A withdrawal larger than the stored amount is refused. The payout below is again
		// multiplied by stack size.
		if (guardados - puntos < 0){
			p.sendMessage(ChatColor.RED + this.getConfig().getString("not_XP_inbottle"));
			return;
		}
			
		ExpUtil.giveExperience(p, puntos*IS.getAmount());
		guardados -= puntos;
		List<String> sub = new ArrayList<String>();
		sub.add(guardados + "/1000000 puntos");
		meta.setLore(sub);
		IS.setItemMeta(meta);
		p.setItemInHand(IS);
		
		
	}

	public void bottle(int bots, Player p){
		ItemStack IS = new ItemStack(Material.GLASS_BOTTLE);
		ItemStack IS2 = new ItemStack(Material.EXP_BOTTLE);
		// The player needs at least bots glass bottles and 17 points each, e.g. 3 bottles need 51
		// points.
		if (p.getInventory().containsAtLeast(IS, bots)){
			if (p.getTotalExperience() < 17*bots){
				p.sendMessage(ChatColor.RED + this.getConfig().getString("not_XP"));
			} else {
				ExpUtil.giveExperience(p, -17*bots);
				IS.setAmount(bots);
				IS2.setAmount(bots);
				p.getInventory().removeItem(IS);
				// addItem returns what did not fit. If that is not empty, IS2 is dropped at the
				// player's location.
				if(p.getInventory().addItem(IS2).size() != 0){
					  p.getWorld().dropItem(p.getLocation(), IS2);
				}
			}						
		} else {
			p.sendMessage(ChatColor.RED + this.getConfig().getString("not_bottles"));
		}
		
	}
	
	public void unbottle(int bots, Player p){
		ItemStack IS2 = new ItemStack(Material.GLASS_BOTTLE);
		ItemStack IS = new ItemStack(Material.EXP_BOTTLE);
		
		if (p.getInventory().containsAtLeast(IS, bots)){
			// Each experience bottle refunds 17 points, with no check on the player's current
			// experience.
			ExpUtil.giveExperience(p, 17*bots);
			IS.setAmount(bots);
			IS2.setAmount(bots);
			p.getInventory().removeItem(IS);
			if(p.getInventory().addItem(IS2).size() != 0){
				  p.getWorld().dropItem(p.getLocation(), IS2);
			}			
		} else {
			p.sendMessage(ChatColor.RED + this.getConfig().getString("not_bottles"));
		}
		
	}
	
	
}
