// Stand-in for the Bukkit server, its plugin manager and its scheduler.
package org.bukkit;

import java.lang.reflect.Method;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private Listener listener;
	private Runnable task;
	private long period;

	public Server getPluginManager() {
		return this;
	}

	public Server getScheduler() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		// Keeps only the latest listener, where Bukkit registers every one.
		this.listener = listener;
	}

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// The delay is ignored and no task id is returned, unlike Bukkit.
		this.task = task;
		this.period = period;
	}

	public void callEvent(Object event) throws ReflectiveOperationException {
		for (Method m : listener.getClass().getMethods()) {
			if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
				m.invoke(listener, event);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(args[0]).getConstructor().newInstance();
		Server server = plugin.server = new Server();
		plugin.onEnable();
		server.callEvent(new PlayerMoveEvent(new Player(), new Location(0, 0, 0), new Location(1, 0, 0)));
		while (true) {
			server.task.run();
			Thread.sleep(server.period * 50);
		}
	}
}
