/*
 * Executes "rain" under "simpletools.rain" by turning on rain without thunder in the sender's own
 * world; arguments are ignored.
 */
package main.cmds;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_rain implements CommandExecutor{

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		// Console senders have no world, so they are turned away here, before the cast.
		if(!(sender instanceof Player)){
			System.out.println(prefix + "Nur für Spieler!");
			return true;
		}
		Player p = (Player) sender;
		World w = p.getWorld();
		
		if(p.hasPermission("simpletools.rain")){
			// Thunder is cleared as well, so the result is plain rain even if a thunderstorm was
			// running.
			w.setThundering(false);
			w.setStorm(true);
			p.sendMessage(prefix + ChatColor.BLUE + "Umgeschaltet auf regnerisches Wetter!");
		} else{
			p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
		}
		
		return true;
	}

}
