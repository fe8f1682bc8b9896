package org.bukkit.plugin;

/**
 * Stand-in for Bukkit's Plugin: the type under which bStats keeps the plug-in.
 */
public interface Plugin {
}
