package eu.galribex.yeet;

import eu.galribex.yeet.Version.GetVersion;

import org.bukkit.StandInServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** Runs the stand-in server on the plug-in, as its README start command does, and returns what it printed. */
final class StandIn {
    static final String VERSION = "1.16.5-R0.1-SNAPSHOT";
    /** Each message reads as its own name and the three placeholders. */
    static final String MESSAGES = "bstats: false\nupdate: false\nuseprefix: false\n"
            + Stream.of("yeet", "yeeted", "yeeted_anonymous", "yeeted_self", "noperm", "protected", "interval",
                    "error", "error_console", "error_notfound", "error_notnumber")
            .map(m -> "message_" + m + ": '" + m + " %targetplayer% %senderplayer% %strength%'\n").collect(Collectors.joining());

    /** Config lines go over MESSAGES in plugins/yeet/config.yml. */
    static String run(String config, String... lines) throws Exception {
        return start(VERSION, MESSAGES + config, lines);
    }

    /** With a null config the plug-in starts with no config.yml of its own. */
    static String start(String version, String config, String... lines) throws Exception {
        File file = new File("plugins/yeet/config.yml");
        file.delete();
        if (config != null) {
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config);
        }
        GetVersion.version = version;
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            StandInServer.run(version, new BufferedReader(new StringReader(String.join("\n", lines))));
        } finally {
            System.setOut(console);
        }
        return out.toString();
    }

    static void assertPrinted(String out, String... lines) {
        for (String line : lines) assertTrue(out.contains(line + System.lineSeparator()), "expected '" + line + "' in:\n" + out);
    }

    static void assertNotPrinted(String out, String... texts) {
        for (String text : texts) assertFalse(out.contains(text), "unexpected '" + text + "' in:\n" + out);
    }
}
