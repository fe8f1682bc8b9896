/*
 * Reads the update record for 'yeet' from the plugin table and compares its version with the
 * running plugin's version. It then prints either the stored notice lines or an up-to-date message
 * to standard output. getResponse is static and keeps no state between calls, and it relies on
 * MysqlManager to hand out statements on an open connection.
 */
package eu.galribex.yeet.Update;

import eu.galribex.yeet.Main;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

public class CheckUpdates {
    // The purpose of this class is to query the database.
    // If a new INTEGER called "version" is larger than the installed plugin's version:
    // display the contents of messages 1, 2 and "link"
    // Otherwise, show a little confirmation message:
    // The plugin is up-to-date!

    public static void getResponse() {
        try {
            String latest_sql = "SELECT version FROM plugin WHERE name = 'yeet';";
            PreparedStatement latest_ps = MysqlManager.prepareStatement(latest_sql);
            ResultSet latest_rs = latest_ps.executeQuery();
            latest_rs.next();
            int latestVersion = latest_rs.getInt(1);
            // Closing the statement also closes its ResultSet, so the value has to be read before
            // this line.
            latest_ps.close();

            String msg1_sql = "SELECT message1 FROM plugin WHERE name = 'yeet';";
            PreparedStatement msg1_ps = MysqlManager.prepareStatement(msg1_sql);
            ResultSet msg1_rs = msg1_ps.executeQuery();
            msg1_rs.next();
            String message1 = msg1_rs.getString(1);
            msg1_ps.close();

            String msg2_sql = "SELECT message2 FROM plugin WHERE name = 'yeet';";
            PreparedStatement msg2_ps = MysqlManager.prepareStatement(msg2_sql);
            ResultSet msg2_rs = msg2_ps.executeQuery();
            msg2_rs.next();
            String message2 = msg2_rs.getString(1);
            msg2_ps.close();

            String lnk_sql = "SELECT link FROM plugin WHERE name = 'yeet';";
            PreparedStatement lnk_ps = MysqlManager.prepareStatement(lnk_sql);
            ResultSet lnk_rs = lnk_ps.executeQuery();
            lnk_rs.next();
            String link = lnk_rs.getString(1);
            lnk_ps.close();


            // Equal versions count as up to date; only a strictly larger database version prints
            // the notice.
            int currentVersion = Main.PluginVersion(0);
            if (latestVersion > currentVersion) {
                // The three lines are printed as stored, so a null column prints as the word null.
                System.out.println(message1);
                System.out.println(message2);
                System.out.println(link);
            } else {
                System.out.println("The plugin is up to date! :)");
            }
        } catch (SQLException e) {
            // A SQL failure in any of the four queries lands here and ends the check without
            // rethrowing, so the version comparison is skipped.
            System.out.println("Could not check for updates: " + e.getMessage());
        }


    }
}
