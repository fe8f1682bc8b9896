package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's YamlConfigurationOptions: the header a saved file starts with, and whether
 * saving writes the defaults too.
 */
public class YamlConfigurationOptions {
    String header;
    private boolean copyDefaults;

    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }

    public boolean copyDefaults() {
        return copyDefaults;
    }
}
