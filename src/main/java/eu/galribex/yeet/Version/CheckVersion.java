package eu.galribex.yeet.Version;

import org.bukkit.plugin.java.JavaPlugin;

public class CheckVersion extends JavaPlugin {

    /**
     * The version parameter is not read, and isSupported is always overwritten. The result is the
     * string "true" or "false".
     */
    public static String check(String version, String isSupported) {
        // First, call the server_version method, then store it in a String
        String server_v = GetVersion.server_version(GetVersion.version);
        // Then, parse it into an int.
        int server_version = Integer.parseInt(server_v);
        // Codes above 11 mean 1.8 (12) or newer. Integer.parseInt above throws
        // NumberFormatException when no version matched, because the raw Bukkit string is then
        // returned.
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
