package org.bukkit;

import org.bukkit.entity.Player;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for Bukkit's static server access: the version the stand-in server was started with and
 * the players it holds online.
 */
public final class Bukkit {
    static String version;
    static final Map<String, Player> players = new LinkedHashMap<>();

    public static String getBukkitVersion() {
        return version;
    }

    /**
     * The online player with exactly this name, case ignored, else the one whose name starts with it
     * (the shortest such name); null when none.
     */
    public static Player getPlayer(String name) {
        String wanted = name.toLowerCase();
        Player found = null;
        for (Player player : players.values()) {
            String candidate = player.getName().toLowerCase();
            if (candidate.equals(wanted)) return player;
            if (candidate.startsWith(wanted) && (found == null || candidate.length() < found.getName().length())) found = player;
        }
        return found;
    }
}
