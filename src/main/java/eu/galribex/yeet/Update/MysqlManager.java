/*
 * Keeps one static JDBC connection to the MySQL update database and hands out prepared statements
 * on it. initiateMysql has to run first. If the connect fails, it prints the URL and leaves the
 * connection null instead of throwing. prepareStatement then turns that null into an SQLException,
 * so callers see a single failure path.
 */
package eu.galribex.yeet.Update;

import eu.galribex.yeet.Main;

import org.bukkit.plugin.java.JavaPlugin;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;

public class MysqlManager {
    // The connection to the update database, opened from the mysql_* keys of the config.
    // It stays null when the database can't be reached.
    private static Connection connection;

    public static void initiateMysql() {
        Main plugin = JavaPlugin.getPlugin(Main.class);
        String url = "jdbc:mysql://" + plugin.getConfig().getString("mysql_host") + ":" + plugin.getConfig().getInt("mysql_port")
                + "/" + plugin.getConfig().getString("mysql_database");
        try {
            connection = DriverManager.getConnection(url, plugin.getConfig().getString("mysql_user"), plugin.getConfig().getString("mysql_password"));
        } catch (SQLException e) {
            connection = null;
            System.out.println("Could not reach the update database at " + url);
        }
    }

    public static PreparedStatement prepareStatement(String sql) throws SQLException {
        if (connection == null) {
            throw new SQLException("Not connected to the update database");
        }
        return connection.prepareStatement(sql);
    }
}
