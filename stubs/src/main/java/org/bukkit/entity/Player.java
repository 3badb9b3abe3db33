// Stand-in for Bukkit's Player: prints what the player receives and each change made to it.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.permissions.PermissionAttachment;
import org.bukkit.plugin.java.JavaPlugin;

public class Player implements CommandSender {

	private final String name;
	private final World world;
	private final List<PermissionAttachment> attachments = new ArrayList<>();
	private boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;

	public Player(String name, World world) {
		this.name = name;
		this.world = world;
	}

	public String getName() {
		return name;
	}

	public World getWorld() {
		return world;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	/** The newest attachment that sets the permission decides; otherwise only operators have it. */
	public boolean hasPermission(String permission) {
		for (int i = attachments.size() - 1; i >= 0; i--) {
			Boolean value = attachments.get(i).getPermissions().get(permission);
			if (value != null) return value;
		}
		return op;
	}

	public PermissionAttachment addAttachment(JavaPlugin plugin) {
		PermissionAttachment attachment = new PermissionAttachment();
		attachments.add(attachment);
		return attachment;
	}

	public void sendMessage(String message) {
		System.out.println("to " + name + ": " + message);
	}

	/**
	 * Health is not range-checked here, unlike Bukkit, which throws for values below zero or above
	 * the maximum.
	 */
	public void setHealth(double health) {
		System.out.println(name + ": health " + health);
	}

	public void setFoodLevel(int food) {
		System.out.println(name + ": food " + food);
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		System.out.println(name + ": game mode " + gameMode);
	}
}
