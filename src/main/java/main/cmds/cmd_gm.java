/*
 * Executes "gm" by toggling a player's game mode: creative goes to survival, and every other mode
 * goes to creative. With no argument the sender toggles themself under "simpletools.gm". With one
 * name, a holder of "simpletools.gm.other" toggles that online player. Console senders only get a
 * console line.
 */
package main.cmds;

import main.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_gm implements CommandExecutor{

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(sender instanceof Player){
			
			Player p = (Player) sender;
			
			if(args.length == 0){
				if(p.hasPermission("simpletools.gm")){
					// Example: a player in adventure mode is not creative, so the else branch puts
					// them into creative, and a second call puts them into survival rather than
					// back to adventure.
					if(p.getGameMode() == GameMode.CREATIVE){
						p.setGameMode(GameMode.SURVIVAL);
						p.sendMessage(prefix + ChatColor.RED + "Du hast jetzt keinen Gamemode mehr!");
					} else{
						p.setGameMode(GameMode.CREATIVE);
						p.sendMessage(prefix + ChatColor.GREEN + "Du hast jetzt Gamemode!");
					}
				} else{
					p.sendMessage(prefix +  ChatColor.RED + "Das darfst du nicht!");
				}
				
			} else if(args.length == 1){
				Player target = Tutorial.getPlugin().getServer().getPlayer(args[0]);
				if(p.hasPermission("simpletools.gm.other")){
					// On success only the target is messaged; the sender hears back only about a
					// missing target or a denial.
					if(target == null){
						p.sendMessage(prefix + ChatColor.RED + args[0] + " ist nicht online!");
						return true;
					}
					if(target.getGameMode() == GameMode.CREATIVE){
						target.setGameMode(GameMode.SURVIVAL);
						target.sendMessage(prefix + ChatColor.RED + "Du hast jetzt keinen Gamemode mehr!");
					} else{
						target.setGameMode(GameMode.CREATIVE);
						target.sendMessage(prefix + ChatColor.GREEN + "Du hast jetzt Gamemode!");
					}
				} else{
					p.sendMessage(prefix +  ChatColor.RED + "Das darfst du nicht!");
				}
			}
			
		} else{
			System.out.println(prefix + "Nur für Spieler!");
		}
		
		return true;
	}

}
