/*
 * Runs the plugin against the stub server with a zero-second limit. Four players are recorded
 * through events, then one direct run is expected to kick only bob, who moved to a different
 * block, and to leave only carol in the map.
 */
package velrolio;

import static org.junit.Assert.*;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.Test;

public class VelrolioTest {
	@Test
	public void kicksIdlePlayersButNotExemptOnes() throws Exception {
		Velrolio plugin = new Velrolio();
		plugin.server = new Server();
		plugin.config.put("KickAfterSeconds", 0);
		plugin.onEnable();
		Player alice = new Player(), bob = new Player(), carol = new Player(), dave = new Player();
		plugin.server.callEvent(new PlayerMoveEvent(alice, new Location(0, 0, 0), new Location(0, 0, 0)));
		plugin.server.callEvent(new PlayerMoveEvent(bob, new Location(0, 0, 0), new Location(0, 1, 0)));
		plugin.server.callEvent(new PlayerInteractEvent(carol));
		plugin.server.callEvent(new PlayerInteractEvent(dave));
		// Permission and online state are set after the events, so the run sees them but the
		// events do not.
		carol.permission = "velrolio.nokick";
		dave.online = false;
		// Lets the clock move past the recorded times before the run checks them.
		Thread.sleep(2);
		plugin.run();
		assertNull(alice.kickMessage);
		assertEquals("\u00A7cAfk !", bob.kickMessage);
		assertEquals(Set.of(carol), plugin.getPmap().keySet());
	}
}
