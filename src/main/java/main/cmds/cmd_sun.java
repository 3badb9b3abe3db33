/*
 * Executes "sun" under "simpletools.sun": it sets the sender's world clock to tick 1000 and clears
 * storm and thunder; arguments are ignored.
 */
package main.cmds;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_sun implements CommandExecutor{

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		// Non-player senders stop here, since the command needs a world taken from a player.
		if(!(sender instanceof Player)){
			System.out.println(prefix + "Nur für Spieler!");
			return true;
		}
		Player p = (Player) sender;
		World w = p.getWorld();
		
		if(p.hasPermission("simpletools.sun")){
			// Only the sender's current world changes; other worlds keep their time and weather.
			w.setTime(1000);
			w.setThundering(false);
			w.setStorm(false);
			p.sendMessage(prefix + ChatColor.YELLOW + "Umgeschaltet auf schönes Wetter!");
		} else{
			p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
		}
		
		return true;
	}

}
