package eu.galribex.yeet.bStats;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * bStats metrics under the plug-in's own package; the jar relocates bStats beside it.
 */
public class Metrics extends org.bstats.bukkit.Metrics {

    public Metrics(JavaPlugin plugin, int serviceId) {
        super(plugin, serviceId);
    }
}
