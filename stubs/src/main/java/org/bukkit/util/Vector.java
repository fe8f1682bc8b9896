package org.bukkit.util;

/**
 * Stand-in for Bukkit's Vector: three components, scaled by multiply.
 */
public class Vector {
    private double x;
    private double y;
    private double z;

    public Vector(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Vector multiply(int factor) {
        x *= factor;
        y *= factor;
        z *= factor;
        return this;
    }

    /** The three components, rounded to three decimals. */
    @Override
    public String toString() {
        return Math.round(x * 1000) / 1000.0 + " " + Math.round(y * 1000) / 1000.0 + " " + Math.round(z * 1000) / 1000.0;
    }
}
