/*
 * Executes "kill" by setting health to zero: the sender themself under "simpletools.kill", or a
 * named online player under "simpletools.kill.other". Argument counts above one do nothing, and
 * every path returns true.
 */
package main.cmds;

import main.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_kill implements CommandExecutor {

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(sender instanceof Player){
			
			Player p = (Player) sender;
			
			if(args.length == 0){
				if(p.hasPermission("simpletools.kill")){
					p.setHealth(0);
					p.sendMessage(prefix + "Du wurdest getötet!");
				} else{
					p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
				}
			} else if(args.length == 1){
				if(p.hasPermission("simpletools.kill.other")){
					// Here the lookup runs only after the permission check passes; a null result
					// means no online player matched the name.
					Player target = Tutorial.getPlugin().getServer().getPlayer(args[0]);
					if(target == null){
						p.sendMessage(prefix + ChatColor.RED + args[0] + " ist nicht online!");
						return true;
					}
					target.setHealth(0);
					target.sendMessage(prefix + "Du wurdest getötet!");
				} else{
					p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
				}
			}
			
			
		} else{
			System.out.println(prefix + "Nur für Spieler!");
		}
		
		return true;
	}

}
