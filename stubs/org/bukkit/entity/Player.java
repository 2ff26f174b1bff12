// Stand-in for the Bukkit API's Player.
package org.bukkit.entity;

public class Player {
	public String permission;
	public boolean online = true;
	public String kickMessage;

	public boolean isValid() {
		return online;
	}

	public boolean hasPermission(String name) {
		// Matches one stored node only, ignoring op status and defaults.
		return name.equals(permission);
	}

	public void kickPlayer(String message) {
		online = false;
		kickMessage = message;
		System.out.println("Kicked: " + message);
	}
}
