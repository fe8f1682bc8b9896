package eu.galribex.yeet.Version;

import eu.galribex.yeet.Main;

import org.bukkit.plugin.java.JavaPlugin;

public class CheckVersion extends JavaPlugin {

    /**
     * The version parameter is not read, and isSupported is always overwritten. The result is the
     * string "true" or "false".
     */
    public static String check(String version, String isSupported) {
        // First, call the server_version method, then store it in a String
        String server_v = GetVersion.server_version(GetVersion.version);
        // Then, parse it into an int. When no version matched, the raw Bukkit string is returned,
        // and that unknown version counts as 0, unsupported.
        int server_version = Main.isNumeric(server_v) ? Integer.parseInt(server_v) : 0;
        // Codes above 11 mean 1.8 (12) or newer.
        if (server_version > 11) {
            // this means, that the server version is newer than 1.7.10
            isSupported = "true";
            System.out.println("This Minecraft version is supported! Hurray!");
        } else {
            isSupported = "false";
            System.out.println("UH-OH! This server version is unsupported!");
            System.out.println("You'll most likely be faced with some errors.");
            System.out.println("Altough the plugin continues to load...");
        }
        return isSupported;
    }


}
