/*
 * Turns the server's Bukkit version into a short release name. It runs GetVersion's lookup and
 * maps the code that comes back through one chain of comparisons. Both steps read the static
 * GetVersion.version, so the result depends only on the running server and on the fallback passed
 * in.
 */
package eu.galribex.yeet.Version;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Only the static method is used here, and it touches no plugin instance state.
 */
public class VersionString extends JavaPlugin {

    /**
     * This reverses the code table in GetVersion and turns the numeric code back into a readable
     * version string. For example, a server reporting "1.16.5-R0.1-SNAPSHOT" gives code "45",
     * which maps to "1.16.5". The parameter is only the fallback and is returned as is when no
     * branch matches.
     */
    public static String getVersionString(String versionString) {
        // The argument is GetVersion.version itself, so when the Bukkit string matches no entry,
        // the code held here is that raw string, none of the short codes below match it, and the
        // caller's fallback comes back.
        String versionNumber = GetVersion.server_version(GetVersion.version);
        // The == compares object references. It matches here because each code GetVersion returns
        // is a string literal, and equal literals are one interned object in the JVM, so a code
        // with the same digits built at runtime would fall through to the fallback.
        if (versionNumber == "46") {
            versionString = "1.17";
        } else if (versionNumber == "45") {
            // Each code appears in exactly one branch, so the order of this chain does not change
            // the result; the precedence between similar releases is set in GetVersion.
            versionString = "1.16.5";
        } else if (versionNumber == "44") {
            versionString = "1.16.4";
        } else if (versionNumber == "43") {
            versionString = "1.16.3";
        } else if (versionNumber == "42") {
            versionString = "1.16.2";
        } else if (versionNumber == "41") {
            versionString = "1.16.1";
        } else if (versionNumber == "40") {
            versionString = "1.15.2";
        } else if (versionNumber == "39") {
            versionString = "1.15.1";
        } else if (versionNumber == "38") {
            // A plain 1.15 server reaches code 38 because GetVersion tests 1.15.2 and 1.15.1
            // before the broader 1.15.
            versionString = "1.15";
        } else if (versionNumber == "37") {
            versionString = "1.14.4";
        } else if (versionNumber == "36") {
            versionString = "1.14.3";
        } else if (versionNumber == "35") {
            versionString = "1.14.2";
        } else if (versionNumber == "34") {
            versionString = "1.14.1";
        } else if (versionNumber == "33") {
            versionString = "1.14";
        } else if (versionNumber == "32") {
            versionString = "1.13.2";
        } else if (versionNumber == "31") {
            versionString = "1.13.1";
        } else if (versionNumber == "30") {
            versionString = "1.13";
        } else if (versionNumber == "29") {
            // For 1.12.2-R0.1-SNAPSHOT, GetVersion stops at 1.12.2 before the broader 1.12 test,
            // which gives code 29 and this string.
            versionString = "1.12.2";
        } else if (versionNumber == "28") {
            versionString = "1.12.1";
        } else if (versionNumber == "27") {
            versionString = "1.12";
        } else if (versionNumber == "26") {
            versionString = "1.11.2";
        } else if (versionNumber == "25") {
            versionString = "1.11.1";
        } else if (versionNumber == "24") {
            versionString = "1.11";
        } else if (versionNumber == "23") {
            versionString = "1.10.2";
        } else if (versionNumber == "22") {
            versionString = "1.10";
        } else if (versionNumber == "21") {
            versionString = "1.9.4";
        } else if (versionNumber == "20") {
            versionString = "1.9.2";
        } else if (versionNumber == "19") {
            versionString = "1.9";
        } else if (versionNumber == "18") {
            versionString = "1.8.8";
        } else if (versionNumber == "17") {
            versionString = "1.8.7";
        } else if (versionNumber == "16") {
            versionString = "1.8.6";
        } else if (versionNumber == "15") {
            versionString = "1.8.5";
        } else if (versionNumber == "14") {
            versionString = "1.8.4";
        } else if (versionNumber == "13") {
            versionString = "1.8.3";
        } else if (versionNumber == "12") {
            // Code 12 is the lowest code that CheckVersion.check treats as supported, since it
            // accepts only codes above 11.
            versionString = "1.8";
        } else if (versionNumber == "11") {
            versionString = "1.7.10";
        } else if (versionNumber == "10") {
            versionString = "1.7.9";
        } else if (versionNumber == "9") {
            versionString = "1.7.8";
        } else if (versionNumber == "8") {
            versionString = "1.7.5";
        } else if (versionNumber == "7") {
            versionString = "1.7.2";
        } else if (versionNumber == "6") {
            versionString = "1.6.4";
        } else if (versionNumber == "5") {
            versionString = "1.6.2";
        } else if (versionNumber == "4") {
            versionString = "1.5.2";
        } else if (versionNumber == "3") {
            versionString = "1.5.1";
        } else if (versionNumber == "2") {
            versionString = "1.4.7";
        } else if (versionNumber == "1") {
            versionString = "1.4.6";
        }

        // The lookup runs again on every call; nothing is cached between calls.
        return versionString;
    }
}
