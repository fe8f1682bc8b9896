package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.util.Vector;

import java.util.Set;

/**
 * Stand-in for Bukkit's Player: a name, the permissions it holds and where it looks. What it is
 * sent and each new velocity print on the console with its name before them.
 */
public class Player implements CommandSender {
    private final String name;
    private final Set<String> permissions;
    private final Location location = new Location();

    public Player(String name, Set<String> permissions) {
        this.name = name;
        this.permissions = permissions;
    }

    public String getName() {
        return name;
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public Location getLocation() {
        return location;
    }

    public void setVelocity(Vector velocity) {
        System.out.println("[" + name + "] velocity " + velocity);
    }

    @Override
    public void sendMessage(String message) {
        System.out.println("[" + name + "] " + message);
    }
}
