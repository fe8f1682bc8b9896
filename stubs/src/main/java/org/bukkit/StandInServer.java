package org.bukkit;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Bukkit server that hosts the plug-in: it loads the plug-in named by plugin.yml
 * on its class path, enables it and reads console lines until "stop" or the end of input.
 * <ul>
 * <li>{@code join NAME [PERMISSION...]} brings a player online, looking along yaw 0, pitch 0;</li>
 * <li>{@code look NAME YAW PITCH} turns that player;</li>
 * <li>{@code as NAME COMMAND [ARGS...]} runs a command as that player;</li>
 * <li>any other line runs as the console.</li>
 * </ul>
 */
public class StandInServer {

    /** The only argument, optional, is the Bukkit version string the server reports. */
    public static void main(String[] args) throws IOException, ReflectiveOperationException {
        run(args.length > 0 ? args[0] : "1.16.5-R0.1-SNAPSHOT", new BufferedReader(new InputStreamReader(System.in)));
        // bStats leaves its thread running: the server ends its process when it stops.
        System.exit(0);
    }

    public static void run(String version, BufferedReader in) throws IOException, ReflectiveOperationException {
        Bukkit.version = version;
        Bukkit.players.clear();
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        Map<?, ?> commands = (Map<?, ?>) description.get("commands");
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(new File("plugins", (String) description.get("name")));
        try {
            plugin.setEnabled(true);
        } catch (RuntimeException | Error e) {
            e.printStackTrace(System.out);
        }
        CommandSender console = System.out::println;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("stop"); ) {
            try {
                List<String> words = Arrays.asList(line.trim().split("\\s+"));
                CommandSender sender = console;
                if (words.size() > 1 && List.of("join", "look", "as").contains(words.get(0))) {
                    Player player = Bukkit.players.get(words.get(1));
                    if (words.get(0).equals("join")) {
                        Bukkit.players.put(words.get(1), new Player(words.get(1), new HashSet<>(words.subList(2, words.size()))));
                        continue;
                    }
                    if (player == null) {
                        System.out.println("No player " + words.get(1) + " is online.");
                        continue;
                    }
                    if (words.get(0).equals("look")) {
                        player.getLocation().yaw = Float.parseFloat(words.get(2));
                        player.getLocation().pitch = Float.parseFloat(words.get(3));
                        continue;
                    }
                    sender = player;
                    words = words.subList(2, words.size());
                }
                if (words.isEmpty() || !commands.containsKey(words.get(0))) {
                    sender.sendMessage("Unknown command: " + line.trim());
                    continue;
                }
                plugin.onCommand(sender, new Command(words.get(0)), words.get(0), words.subList(1, words.size()).toArray(new String[0]));
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
            }
        }
        plugin.setEnabled(false);
    }
}
