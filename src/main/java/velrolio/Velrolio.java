/*
 * Kicks players who stay inactive too long, keeping a map from player to the last time, in
 * milliseconds, they changed block or interacted. The two event handlers write these stamps, and
 * the repeating task reads them, drops invalid players and kicks due ones. A player is tracked
 * only after their first such event.
 */
package velrolio;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Velrolio extends JavaPlugin implements Listener, Runnable {
	private String AfkMsg = "&cAfk !";
	private int KickAfterSeconds = 60;

	@Override
	public void onEnable() {
		getServer().getPluginManager().registerEvents(this, this);
		// Calls run() on the main server thread every 100 ticks, starting at once.
		getServer().getScheduler().scheduleSyncRepeatingTask(this, this, 0L, 100L);
		getConfig().addDefault("AfkMsg", AfkMsg);
		getConfig().addDefault("KickAfterSeconds", KickAfterSeconds);
		// Defaults are copied and saved before reading, so a missing key falls back to the field
		// value above.
		getConfig().options().copyDefaults(true);
		saveConfig();
		AfkMsg = getConfig().getString("AfkMsg");
		KickAfterSeconds = getConfig().getInt("KickAfterSeconds");
	}

	@Override
	public void onDisable() {
	}

	public Map<Player, Long> pmap = new HashMap<Player, Long>();

	public Map<Player, Long> getPmap() {
		return pmap;
	}

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		// Only a change of block counts as activity; turning or moving within one block returns
		// early.
		if (e.getFrom().getBlockX() == e.getTo().getBlockX() && e.getFrom().getBlockY() == e.getTo().getBlockY() && e.getFrom().getBlockZ() == e.getTo().getBlockZ()) {
			return;
		}
		if (!getPmap().containsKey(e.getPlayer())) {
			getPmap().put(e.getPlayer(), System.currentTimeMillis());

		} else {
			// The stamp is refreshed at most once per 1000 ms, so it can lag real activity by up
			// to a second.
			if ((getPmap().get(e.getPlayer()) + 1000) < System.currentTimeMillis()) {
				getPmap().put(e.getPlayer(), System.currentTimeMillis());
			}
		}
	}

	@EventHandler
	public void onInteract(PlayerInteractEvent e) {
		if (!getPmap().containsKey(e.getPlayer())) {
			getPmap().put(e.getPlayer(), System.currentTimeMillis());

		} else {
			// Same once-per-second refresh as in onMove.
			if ((getPmap().get(e.getPlayer()) + 1000) < System.currentTimeMillis()) {
				getPmap().put(e.getPlayer(), System.currentTimeMillis());
			}
		}
	}

	@Override
	public void run() {
		for (Iterator<Map.Entry<Player, Long>> it = getPmap().entrySet().iterator(); it.hasNext();) {
			Map.Entry<Player, Long> e = it.next();
			Player p = e.getKey();
			if (!p.isValid()) {
				// Removing through the iterator keeps the loop valid while entries go.
				it.remove();
				continue;
			}
			// With the default 60, an entry older than 60000 ms is due. Players with velrolio.nokick
			// stay in the map and are checked again each run.
			if (e.getValue() + (KickAfterSeconds * 1000) < System.currentTimeMillis()) {
				if (!p.hasPermission("velrolio.nokick")) {
					p.kickPlayer(ChatColor.translateAlternateColorCodes('&', AfkMsg));
					it.remove();
				}
			}

		}
	}
}
