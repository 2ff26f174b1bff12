// Stand-in for the Bukkit API's Location.
package org.bukkit;

public record Location(int getBlockX, int getBlockY, int getBlockZ) {
}
