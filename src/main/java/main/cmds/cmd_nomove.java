/*
 * Executes "nomove" with exactly one player name and toggles whether that player may move, by
 * flipping the "move" permission that TutorialListener checks. It needs
 * "simpletools.freeze.other"; with no argument or several arguments it does nothing.
 */
package main.cmds;

import main.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.permissions.PermissionAttachment;

public class cmd_nomove implements CommandExecutor{

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label,
			String[] args) {
		
		if(sender instanceof Player){
			Player p = (Player)sender;
			if(args.length == 1){
				Player target = Tutorial.getPlugin().getServer().getPlayer(args[0]);
				if(p.hasPermission("simpletools.freeze.other")){
					if(target == null){
						p.sendMessage(prefix + ChatColor.RED + args[0] + " ist nicht online!");
						return true;
					}
					// A new attachment is added on every toggle; the newest one decides.
					PermissionAttachment atti = target.addAttachment(Tutorial.getPlugin());
					// The target's current effective value decides the direction. Example: a
					// player granted "move" at join is frozen by the first call and thawed by the
					// second.
					if(target.hasPermission("move")){
						atti.setPermission("move", false);
						p.sendMessage(prefix + "Du hast " + target.getName() + " eingefroren!");
						target.sendMessage(prefix + "Du wurdest eingefroren!");
					} else{
						atti.setPermission("move", true);
						p.sendMessage(prefix + "Du hast " + target.getName() + " aufgetaut!");
						target.sendMessage(prefix + "Du wurdest aufgetaut!");
					}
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
