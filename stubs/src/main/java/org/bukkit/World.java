// Stand-in for Bukkit's World: prints each change to time and weather.
package org.bukkit;

public class World {

	public void setTime(long time) {
		System.out.println("world: time " + time);
	}

	public void setStorm(boolean storm) {
		System.out.println("world: storm " + storm);
	}

	public void setThundering(boolean thundering) {
		System.out.println("world: thunder " + thundering);
	}
}
