/*
 * Drives the plug-in end to end on the StandIn server: start-up and shutdown output, the config
 * and bStats files it writes, and the yeet command from players and the console. Most tests go
 * through StandIn.run, so every message prints as its own name followed by target, sender and
 * strength. A player's messages and velocity print behind [name], so a yeet that moves nobody
 * shows up as no velocity line.
 */
package eu.galribex.yeet;

import org.junit.jupiter.api.Test;

import java.io.File;
import java.nio.file.Files;

import static eu.galribex.yeet.StandIn.assertNotPrinted;
import static eu.galribex.yeet.StandIn.assertPrinted;
import static eu.galribex.yeet.StandIn.run;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

class MainTest {
    /**
     * Alice may yeet herself and others; Bob holds no permission.
     */
    static final String[] PLAYERS = {"join Alice yeet.self yeet.others", "join Bob"};

    @Test
    void enableWritesConfigStartsMetricsAndDisableSaysGoodbye() throws Exception {
        File metricsConfig = new File("plugins/bStats/config.yml");
        // Deleted first, so the check at the end proves that enabling the plug-in wrote it.
        metricsConfig.delete();
        // A null config leaves no config.yml, so the plug-in has to write the packed one. The
        // goodbye lines appear because the server disables the plug-in once input ends.
        String out = StandIn.start(StandIn.VERSION, null);
        assertPrinted(out, "            LOADING PLUGIN            ", "Running on 1.16.5", "This Minecraft version is supported! Hurray!",
                "      PLUGIN LOADED SUCESSFULLY       ", "[YEET] Thank you for using YEET! Goodbye!", "[YEET] Plugin disabled");
        assertArrayEquals(Main.class.getResourceAsStream("/config.yml").readAllBytes(),
                Files.readAllBytes(new File("plugins/yeet/config.yml").toPath()));
        assertPrinted(Files.readString(metricsConfig.toPath()), "enabled: true");
    }

    @Test
    void metricsOffInConfig() throws Exception {
        File metricsConfig = new File("plugins/bStats/config.yml");
        metricsConfig.delete();
        // StandIn.MESSAGES turns bstats and update off, so no bStats config file gets written.
        assertPrinted(run(""), "Plugin metrics disabled in config. Moving on...", "Update check disabled in config. Moving on...");
        assertFalse(metricsConfig.exists());
    }

    @Test
    void playerYeetsHimselfAtConfigStrength() throws Exception {
        // Yaw 90, pitch 0 gives the direction (-cos 0·sin 90, -sin 0, cos 0·cos 90) = (-1, 0, 0).
        // Times strength 4 that is -4.0 0.0 0.0.
        assertPrinted(run("strength: 4", PLAYERS[0], "look Alice 90 0", "as Alice yeet"),
                "[Alice] velocity -4.0 0.0 0.0", "[Alice] yeeted_self No player Alice 4");
    }

    @Test
    void playerYeetsHimselfAtGivenStrength() throws Exception {
        // Pitch -90 points straight up: y = -sin(-90°) = 1, so strength 7 gives 0.0 7.0 0.0, and
        // the tiny z from cos(-90°) rounds away.
        assertPrinted(run("", PLAYERS[0], "look Alice 0 -90", "as Alice yeet 7"), "[Alice] velocity 0.0 7.0 0.0");
    }

    @Test
    void playerYeetsOtherAtConfigStrength() throws Exception {
        // With no strength key in the config and none on the command, the strength is 3, straight
        // along z at yaw 0.
        assertPrinted(run("", PLAYERS[0], PLAYERS[1], "as Alice yeet Bob"),
                "[Bob] velocity 0.0 0.0 3.0", "[Bob] yeeted Bob Alice 3", "[Alice] yeet Bob Alice 3");
    }

    @Test
    void playerYeetsOtherByNamePrefixAtGivenStrength() throws Exception {
        // bo is no exact name but a prefix of both Bob and Bobby; the shorter name, Bob, is
        // chosen.
        assertPrinted(run("", PLAYERS[0], PLAYERS[1], "join Bobby", "as Alice yeet bo 9"),
                "[Bob] velocity 0.0 0.0 9.0", "[Bob] yeeted Bob Alice 9", "[Alice] yeet Bob Alice 9");
    }

    @Test
    void consoleYeetsPlayer() throws Exception {
        String out = run("", PLAYERS[1], "yeet Bob", "yeet Bob 12");
        assertPrinted(out, "[Bob] velocity 0.0 0.0 3.0", "yeet Bob Console 3", "[Bob] yeeted_anonymous Bob Console 3",
                "[Bob] velocity 0.0 0.0 12.0");
    }

    @Test
    void withoutPermissionNobodyMoves() throws Exception {
        // Bob lacks yeet.self, and Alice has yeet.self but not yeet.others, so all three attempts
        // are refused.
        String out = run("", "join Alice yeet.self", "join Bob", "as Bob yeet", "as Alice yeet Bob", "as Alice yeet Bob 5");
        assertPrinted(out, "[Bob] noperm No player Bob 3", "[Alice] noperm No player Alice 3", "[Alice] noperm No player Alice 5");
        assertNotPrinted(out, "velocity");
    }

    @Test
    void protectedTargetNeedsFlagAndPermission() throws Exception {
        String[] lines = {PLAYERS[0], "join Bob yeet.protected", "as Alice yeet Bob", "as Alice yeet Bob 5", "yeet Bob"};
        // Bob holds yeet.protected, and with protected on neither Alice nor the console can move
        // him, at either strength.
        String out = run("protected: true", lines);
        assertPrinted(out, "[Alice] protected Bob Alice 3", "[Alice] protected Bob Alice 5", "protected Bob Console 3");
        assertNotPrinted(out, "velocity");
        // With protected off, the same lines move Bob at strength 5.
        assertPrinted(run("protected: false", lines), "[Bob] velocity 0.0 0.0 5.0");
    }

    @Test
    void strengthOutsideOneToThousand() throws Exception {
        // 0, 1001 and -1 all lie outside 1 to 1000 and get the interval message instead of a
        // velocity.
        String out = run("", PLAYERS[0], PLAYERS[1], "as Alice yeet 0", "as Alice yeet Bob 1001", "yeet Bob -1");
        assertPrinted(out, "[Alice] interval No player Alice 0", "[Alice] interval No player Alice 1001", "interval No player Bob -1");
        assertNotPrinted(out, "velocity");
    }

    @Test
    void unknownPlayerOrWordForStrength() throws Exception {
        // Carl never joins, and far is not a whole number.
        String out = run("", PLAYERS[0], PLAYERS[1], "as Alice yeet Carl", "as Alice yeet Carl 5", "yeet Carl",
                "as Alice yeet Bob far", "yeet Bob far");
        assertPrinted(out, "[Alice] error_notfound Carl Alice 3", "[Alice] error_notfound Carl Alice 5", "error_notfound Carl Console 3",
                "[Alice] error_notnumber Bob Alice far", "error_notnumber Bob Console far");
        assertNotPrinted(out, "velocity");
    }

    @Test
    void anonymousOrNamedMessage() throws Exception {
        assertPrinted(run("anonym_yeet: true", PLAYERS[0], PLAYERS[1], "as Alice yeet Bob", "as Alice yeet Bob 5"),
                "[Bob] yeeted_anonymous Bob Alice 3", "[Bob] yeeted_anonymous Bob Alice 5");
        assertPrinted(run("anonym_yeet_console: false", PLAYERS[1], "yeet Bob"), "[Bob] yeeted Bob Console 3");
    }

    @Test
    void prefixAndColourCodes() throws Exception {
        // The & colour codes come out as §, and the prefix goes before the message only when
        // useprefix is true.
        String config = "prefix_yeet: '&6[Y] '\nmessage_yeeted_self: '&aUp %strength%'\nuseprefix: ";
        assertPrinted(run(config + "true", PLAYERS[0], "as Alice yeet"), "[Alice] §6[Y] §aUp 3");
        assertPrinted(run(config + "false", PLAYERS[0], "as Alice yeet"), "[Alice] §aUp 3");
    }

    @Test
    void messageSwitchedOff() throws Exception {
        // Switching off both messages still leaves the velocity applied.
        String out = run("enable_message_yeet: false\nenable_message_yeeted: false", PLAYERS[0], PLAYERS[1], "as Alice yeet Bob");
        assertPrinted(out, "[Bob] velocity 0.0 0.0 3.0");
        assertNotPrinted(out, "yeet Bob", "yeeted Bob");
    }
}
