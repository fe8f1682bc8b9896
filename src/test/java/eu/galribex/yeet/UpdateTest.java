/*
 * Checks the update check at start-up against a live MySQL update database. publish writes the
 * yeet row, then the plug-in starts with update on and bstats off. The printed lines show whether
 * it announced a newer version, reported itself up to date, or could not connect.
 */
package eu.galribex.yeet;

import org.junit.jupiter.api.Test;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;

import static eu.galribex.yeet.StandIn.assertNotPrinted;
import static eu.galribex.yeet.StandIn.assertPrinted;

/** Needs the update database that .ci/run sets up, as the README says. */
class UpdateTest {
    static final String UPDATE = "bstats: false\nupdate: true\n";

    static void publish(int version) throws Exception {
        try (Connection connection = DriverManager.getConnection("jdbc:mysql://localhost:3306/yeet", "yeet", "yeet");
             PreparedStatement statement = connection.prepareStatement(
                     "REPLACE INTO plugin (name, version, message1, message2, link) VALUES (?, ?, ?, ?, ?)")) {
            statement.setString(1, "yeet");
            statement.setInt(2, version);
            statement.setString(3, "Version " + version + " is out!");
            statement.setString(4, "Get it here:");
            statement.setString(5, "https://example.org/yeet");
            statement.executeUpdate();
        }
    }

    @Test
    void newerVersionPrintsItsMessages() throws Exception {
        // The expected line says Version 5, so this holds only while Main.PluginVersion is 4.
        publish(Main.PluginVersion + 1);
        String out = StandIn.start(StandIn.VERSION, UPDATE);
        assertPrinted(out, "Version 5 is out!", "Get it here:", "https://example.org/yeet");
        assertNotPrinted(out, "up to date");
    }

    @Test
    void sameVersionIsUpToDate() throws Exception {
        publish(Main.PluginVersion);
        String out = StandIn.start(StandIn.VERSION, UPDATE);
        assertPrinted(out, "The plugin is up to date! :)");
        assertNotPrinted(out, "is out!");
    }

    @Test
    void unreachableDatabaseStillLoads() throws Exception {
        // Port 1, with the host localhost and the database yeet taken from the packed config,
        // gives the printed URL. The plug-in still loads and prints no exception.
        String out = StandIn.start(StandIn.VERSION, UPDATE + "mysql_port: 1\n");
        assertPrinted(out, "Could not reach the update database at jdbc:mysql://localhost:1/yeet",
                "      PLUGIN LOADED SUCESSFULLY       ");
        assertNotPrinted(out, "up to date", "Exception");
    }
}
