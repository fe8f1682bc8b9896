/*
 * Starts the plug-in under two Bukkit version strings. 1.17.1 is shown as 1.17 and counted as
 * supported, while 1.18.2 is called unsupported and loading still finishes.
 */
package eu.galribex.yeet;

import org.junit.jupiter.api.Test;

import static eu.galribex.yeet.StandIn.assertPrinted;

class VersionTest {

    @Test
    void minecraft117IsNamedAndSupported() throws Exception {
        assertPrinted(StandIn.start("1.17.1-R0.1-SNAPSHOT", StandIn.MESSAGES),
                "Running on 1.17", "This Minecraft version is supported! Hurray!");
    }

    @Test
    void unknownVersionIsUnsupportedAndLoadingGoesOn() throws Exception {
        assertPrinted(StandIn.start("1.18.2-R0.1-SNAPSHOT", StandIn.MESSAGES), "UH-OH! This server version is unsupported!",
                "Altough the plugin continues to load...", "      PLUGIN LOADED SUCESSFULLY       ");
    }
}
