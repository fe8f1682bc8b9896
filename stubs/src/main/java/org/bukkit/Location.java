package org.bukkit;

import org.bukkit.util.Vector;

/**
 * Stand-in for Bukkit's Location: only the way a player looks, yaw and pitch in degrees.
 */
public class Location {
    float yaw;
    float pitch;

    /** The unit vector along where this location looks. */
    public Vector getDirection() {
        double yawRadians = Math.toRadians(yaw);
        double pitchRadians = Math.toRadians(pitch);
        return new Vector(-Math.cos(pitchRadians) * Math.sin(yawRadians), -Math.sin(pitchRadians),
                Math.cos(pitchRadians) * Math.cos(yawRadians));
    }
}
