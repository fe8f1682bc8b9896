/*
 * These command tests run with WORDS in the config. A message with no target then names it nobody,
 * and console messages name the sender Server, which tells these words apart from the literal No
 * player and Console that MainTest sees.
 */
package eu.galribex.yeet;

import org.junit.jupiter.api.Test;

import static eu.galribex.yeet.StandIn.assertNotPrinted;
import static eu.galribex.yeet.StandIn.assertPrinted;

/** The words that stand in for a missing target and for the console differ from the literals. */
class CommandTest {
    static final String WORDS = "word_none: nobody\nword_console: Server\n";

    /**
     * Puts MainTest.PLAYERS ahead of the given lines, so Alice (yeet.self, yeet.others) and Bob
     * are online before any command runs.
     */
    static String run(String config, String... lines) throws Exception {
        String[] all = new String[lines.length + 2];
        System.arraycopy(MainTest.PLAYERS, 0, all, 0, 2);
        System.arraycopy(lines, 0, all, 2, lines.length);
        return StandIn.run(WORDS + config, all);
    }

    @Test
    void onlyWholeNumbersAreStrengths() throws Exception {
        String out = run("", "as Alice yeet Bob 1.5", "as Alice yeet 1e3");
        // 1.5 after a name is rejected as not a number and echoed as the strength. 1e3 on its own
        // is taken as a player name, so it is reported not found with the default strength 3.
        assertPrinted(out, "[Alice] error_notnumber Bob Alice 1.5", "[Alice] error_notfound 1e3 Alice 3");
        assertNotPrinted(out, "Exception", "velocity");
    }

    @Test
    void namesGoIntoMessagesAsTheyAre() throws Exception {
        // The Java literal is $x\1, and the message must show the $ and the backslash unchanged.
        assertPrinted(run("", "as Alice yeet $x\\1"), "[Alice] error_notfound $x\\1 Alice 3");
    }

    @Test
    void configStrengthOutOfRangeSendsOnlyInterval() throws Exception {
        String out = run("strength: 0", "as Alice yeet Bob");
        // A config strength of 0 lies outside 1 to 1000, so Alice gets only the interval message,
        // with no target named, and nobody moves.
        assertPrinted(out, "[Alice] interval nobody Alice 0");
        assertNotPrinted(out, "yeet Bob", "velocity");
    }

    @Test
    void selfYeetMessageShowsGivenStrength() throws Exception {
        assertPrinted(run("", "as Alice yeet 7"), "[Alice] velocity 0.0 0.0 7.0", "[Alice] yeeted_self nobody Alice 7");
    }

    @Test
    void playerErrorFollowsItsOwnFlag() throws Exception {
        String lines = "as Alice yeet a b c";
        assertPrinted(run("enable_message_error: true\nenable_message_error_console: false", lines), "[Alice] error nobody Alice b");
        assertNotPrinted(run("enable_message_error: false\nenable_message_error_console: true", lines), "error");
    }

    @Test
    void consoleYeetWithStrength() throws Exception {
        assertPrinted(run("", "yeet Bob 12"), "yeet Bob Server 12", "[Bob] yeeted_anonymous Bob Server 12");
        assertPrinted(run("anonym_yeet_console: false", "yeet Bob 12"), "[Bob] yeeted Bob Server 12");
        // Without PLAYERS, Bob joins holding yeet.protected and the config sets no protected key,
        // so the console's yeet is refused with the protected message.
        assertPrinted(StandIn.run(WORDS, "join Bob yeet.protected", "yeet Bob 12"), "protected Bob Server 12");
    }

    @Test
    void errorsNameNoTargetAndTheConsoleByTheirWords() throws Exception {
        assertPrinted(run("", "as Alice yeet a b c", "yeet", "yeet a b c"),
                "[Alice] error nobody Alice b", "error_console nobody Server 3");
    }
}
