/*
 * Sets the server's join and quit messages and freezes players: any move by a player who lacks the
 * "move" permission is cancelled. Joining players are granted that permission through a new
 * attachment, so they can move until cmd_nomove sets it false.
 */
package listener;

import main.Tutorial;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.permissions.PermissionAttachment;

/**
 * Listener for join, quit and move events; the move check works with the "move" permission that
 * Tutorial and onPlayerJoin grant and cmd_nomove toggles.
 */
public class TutorialListener implements Listener{

	public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";
	
	private Tutorial plugin;
	
	/**
	 * Registers itself with the plugin manager, so constructing it is enough to activate the
	 * handlers; Tutorial keeps no reference to it.
	 */
	public TutorialListener(Tutorial instance) {
		this.plugin = instance;
		this.plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerJoin(PlayerJoinEvent e){
		
		Player p = e.getPlayer();
		
		PermissionAttachment atti = p.addAttachment(plugin);
		atti.setPermission("move", true);
		
		e.setJoinMessage(p.getName() + " hat das Spiel betreten!");
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerQuit(PlayerQuitEvent e){
		
		Player p = e.getPlayer();
		
		e.setQuitMessage(p.getName() + " hat das Spiel verlassen!");
		
	}
	
	@EventHandler(priority = EventPriority.NORMAL)
	public void onPlayerMove(PlayerMoveEvent e){
		
		Player p = e.getPlayer();
		
			// Cancelling puts the player back where the event started, and the message is sent
			// again on each cancelled event.
			if(!p.hasPermission("move")){
				e.setCancelled(true);
				p.sendMessage(prefix + ChatColor.RED + "Du darfst dich nicht bewegen!");
			}
		
	}
	
}
