/*
 * Plugin entry point: on enable it stores itself in a static field, grants "move" to online
 * players, binds six command names to their executors and registers the move listener. It handles
 * "heal" itself in onCommand. The command classes reach the server and the attachment owner
 * through getPlugin, so they only work after onEnable has run.
 */
package main;

import listener.TutorialListener;

import main.cmds.cmd_gm;
import main.cmds.cmd_kill;
import main.cmds.cmd_nomove;
import main.cmds.cmd_rain;
import main.cmds.cmd_sun;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Tutorial extends JavaPlugin implements Listener {

    /**
     * Set in onEnable and null until then, so getPlugin callers must run after enabling.
     */
    private static Tutorial plugin;

    public static Tutorial getPlugin()
    {
        return plugin;
    }

    public String prefix = "[" + ChatColor.RED + "Simple" + ChatColor.GREEN + "Tools" + ChatColor.WHITE + "]" + " ";

    public void onEnable(){
        this.plugin = this;

        // Grants "move" to players online at enable time, so the move listener does not freeze
        // them; TutorialListener grants it to those who join later.
        for (Player all : Bukkit.getOnlinePlayers())
        {
            PermissionAttachment atti = all.addAttachment(plugin);
            atti.setPermission("move", true);
        }

        // Each name must be declared in the plugin description, since getCommand returns null for
        // an unknown command.
        this.getCommand("heal").setExecutor(this);
        this.getCommand("gm").setExecutor(new cmd_gm());
        this.getCommand("sun").setExecutor(new cmd_sun());
        this.getCommand("rain").setExecutor(new cmd_rain());
        this.getCommand("kill").setExecutor(new cmd_kill());
        this.getCommand("nomove").setExecutor(new cmd_nomove());

        new TutorialListener(this);

        System.out.println(this.getDescription().getName() + " v" + this.getDescription().getVersion() + " aktiviert!");

    }

    public void onDisable() {

        System.out.println(this.getDescription().getName() + " v" + this.getDescription().getVersion() + " deaktiviert!");

    }

    /**
     * Handles only "heal": no argument heals the sender, one argument heals the named online
     * player, and any other count does nothing. Returning true in every branch stops Bukkit from
     * printing the command's usage.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        if(sender instanceof Player) {

            Player p = (Player)sender;

            if(args.length == 0) {
                if(p.hasPermission("simpletools.heal")) {
                    p.setHealth(20.0D);
                    p.setFoodLevel(20);
                    p.sendMessage(prefix + ChatColor.GREEN + "Du hast dich geheilt!");
                } else {
                    p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
                }
            } else if(args.length == 1) {
                // The target is looked up before the permission check, and null means no online
                // player matched. On success only the target is messaged, not the sender.
                Player target = Tutorial.getPlugin().getServer().getPlayer(args[0]);
                if(p.hasPermission("simpletools.heal.other")){
                    if(target == null) {
                        p.sendMessage(prefix + ChatColor.RED + args[0] + " ist nicht online!");
                        return true;
                    }
                    target.setHealth(20.0D);
                    target.setFoodLevel(20);
                    target.sendMessage(prefix + ChatColor.GREEN + "Du wurdest von " + p.getName() + " geheilt!");
                } else {
                    p.sendMessage(prefix + ChatColor.RED + "Das darfst du nicht!");
                }
            }

        } else {

            // Non-player senders get only this console line.
            System.out.println(prefix + "Nur für Spieler!");

        }

        return true;
    }
}
