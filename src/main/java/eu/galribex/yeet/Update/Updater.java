/*
 * Computes the server's version code, which falls back to an empty string when nothing matches,
 * and then discards it.
 */
package eu.galribex.yeet.Update;

import eu.galribex.yeet.Version.GetVersion;

import org.bukkit.plugin.java.JavaPlugin;

public class Updater extends JavaPlugin {

    public static void updatePlugin() {
        // Currently not doing anything.

        String server_version = "";
        server_version = GetVersion.server_version(server_version);

    }
}
