package eu.galribex.yeet.Version;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class GetVersion extends JavaPlugin {
    /**
     * Read once when the class is initialised. It holds the Bukkit version string, for example
     * "1.16.5-R0.1-SNAPSHOT".
     */
    public static String version = Bukkit.getBukkitVersion();

    /**
     * The match is done on the static field version, not on the parameter. The parameter is only
     * the fallback that is returned when nothing matches. The codes rise with release order, so
     * callers can compare them as numbers after parsing.
     */
    public static String server_version(String server_version) {
        // This method basically converts the server's version to a version number.
        // A 1 means 1.4.6
        // A 2 means 1.4.7
        // A 3 means 1.5.1
        // A 4 means 1.5.2
        // A 5 means 1.6.2
        // A 6 means 1.6.4
        // A 7 means 1.7.2
        // A 8 means 1.7.5
        // A 9 means 1.7.8
        // A 10 means 1.7.9
        // A 11 means 1.7.10
        // A 12 means 1.8
        // A 13 means 1.8.3
        // A 14 means 1.8.4
        // A 15 means 1.8.5
        // A 16 means 1.8.6
        // A 17 means 1.8.7
        // A 18 means 1.8.8
        // A 19 means 1.9
        // A 20 means 1.9.2
        // A 21 means 1.9.4
        // A 22 means 1.10
        // A 23 means 1.10.2
        // A 24 means 1.11
        // A 25 means 1.11.1
        // A 26 means 1.11.2
        // A 27 means 1.12
        // A 28 means 1.12.1
        // A 29 means 1.12.2
        // A 30 means 1.13
        // A 31 means 1.13.1
        // A 32 means 1.13.2
        // A 33 means 1.14
        // A 34 means 1.14.1
        // A 35 means 1.14.2
        // A 36 means 1.14.3
        // A 37 means 1.14.4
        // A 38 means 1.15
        // A 39 means 1.15.1
        // A 40 means 1.15.2
        // A 41 means 1.16.1
        // A 42 means 1.16.2
        // A 43 means 1.16.3
        // A 44 means 1.16.4
        // A 45 means 1.16.5
        // A 46 means 1.17


        // the input parameter is returned unchanged if no version matches
        if (version.contains("1.17")) {
            // This is a separate if, not part of the chain below. For a version like
            // "1.17-R0.1-SNAPSHOT" none of the later patterns match, so 46 is kept.
            server_version = "46";
        }
        // Order matters because contains() matches prefixes. Each longer version must be tested
        // before its shorter form, for example "1.15.2" before "1.15" and "1.10.2" before "1.10".
        // Otherwise "1.15.2-R0.1-SNAPSHOT" would give 38 instead of 40.
        if (version.contains("1.16.5")) {
            server_version = "45";
        } else if (version.contains("1.16.4")) {
            server_version = "44";
        } else if (version.contains("1.16.3")) {
            server_version = "43";
        } else if (version.contains("1.16.2")) {
            server_version = "42";
        } else if (version.contains("1.16.1")) {
            server_version = "41";
        } else if (version.contains("1.15.2")) {
            server_version = "40";
        } else if (version.contains("1.15.1")) {
            server_version = "39";
        } else if (version.contains("1.15")) {
            server_version = "38";
        } else if (version.contains("1.14.4")) {
            server_version = "37";
        } else if (version.contains("1.14.3")) {
            server_version = "36";
        } else if (version.contains("1.14.2")) {
            server_version = "35";
        } else if (version.contains("1.14.1")) {
            server_version = "34";
        } else if (version.contains("1.14")) {
            server_version = "33";
        } else if (version.contains("1.13.2")) {
            server_version = "32";
        } else if (version.contains("1.13.1")) {
            server_version = "31";
        } else if (version.contains("1.13")) {
            server_version = "30";
        } else if (version.contains("1.12.2")) {
            server_version = "29";
        } else if (version.contains("1.12.1")) {
            server_version = "28";
        } else if (version.contains("1.12")) {
            server_version = "27";
        } else if (version.contains("1.11.2")) {
            server_version = "26";
        } else if (version.contains("1.11.1")) {
            server_version = "25";
        } else if (version.contains("1.11")) {
            server_version = "24";
        } else if (version.contains("1.10.2")) {
            server_version = "23";
        } else if (version.contains("1.10")) {
            server_version = "22";
        } else if (version.contains("1.9.4")) {
            server_version = "21";
        } else if (version.contains("1.9.2")) {
            server_version = "20";
        } else if (version.contains("1.9")) {
            server_version = "19";
        } else if (version.contains("1.8.8")) {
            server_version = "18";
        } else if (version.contains("1.8.7")) {
            server_version = "17";
        } else if (version.contains("1.8.6")) {
            server_version = "16";
        } else if (version.contains("1.8.5")) {
            server_version = "15";
        } else if (version.contains("1.8.4")) {
            server_version = "14";
        } else if (version.contains("1.8.3")) {
            server_version = "13";
        } else if (version.contains("1.8")) {
            server_version = "12";
        } else if (version.contains("1.7.10")) {
            server_version = "11";
        } else if (version.contains("1.7.9")) {
            server_version = "10";
        } else if (version.contains("1.7.8")) {
            server_version = "9";
        } else if (version.contains("1.7.5")) {
            server_version = "8";
        } else if (version.contains("1.7.2")) {
            server_version = "7";
        } else if (version.contains("1.6.4")) {
            server_version = "6";
        } else if (version.contains("1.6.2")) {
            server_version = "5";
        } else if (version.contains("1.5.2")) {
            server_version = "4";
        } else if (version.contains("1.5.1")) {
            server_version = "3";
        } else if (version.contains("1.4.7")) {
            server_version = "2";
        } else if (version.contains("1.4.6")) {
            server_version = "1";
        }
        // The result is a numeric string such as "45", or the caller's fallback unchanged.
        return server_version;
    }
}
