/*
 * Bukkit plugin that launches players through the air with the /yeet command. On enable it prints
 * a console banner, runs the server version check and writes the default config. Depending on the
 * `bstats` and `update` config flags, it also starts metrics and the update check. onCommand
 * multiplies the target's look direction by a strength: either the configured default or a number
 * argument accepted only from 1 to 1000. Every reply goes through getTranslation, which fills
 * placeholders, adds the optional prefix and converts & color codes. Each reply is sent only when
 * its own enable_message_* flag is true, and isNumeric is checked before each Integer.parseInt of
 * an argument.
 */
package eu.galribex.yeet;

import eu.galribex.yeet.Update.CheckUpdates;
import eu.galribex.yeet.Update.MysqlManager;
import eu.galribex.yeet.Version.CheckVersion;
import eu.galribex.yeet.Version.VersionString;
import eu.galribex.yeet.bStats.Metrics;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{	
	/**
	 * Read only through PluginVersion(int), which returns it whatever argument is passed.
	 */
	static int PluginVersion = 4;
	
/**
 * Steps run in the order printed. The default config is saved before the `bstats` and `update`
 * keys are read, so a first start reads the shipped defaults rather than an absent file.
 */
public void onEnable() {
	System.out.println("                                      ");
	System.out.println("--------------------------------------");
	System.out.println("  __   __  _______  _______  _______  ");
	System.out.println(" |  | |  ||    ___||    ___||_     _| ");
	System.out.println(" |  |_|  ||   |___ |   |___   |   |   ");
	System.out.println(" |_     _||    ___||    ___|  |   |   ");
	System.out.println("   |   |  |   |___ |   |___   |   |   ");
	System.out.println("   |___|  |_______||_______|  |___|   ");
	System.out.println("                                      ");
	System.out.println("        Running on Spigot - v0.3      ");
	System.out.println("--------------------------------------");
	System.out.println("            LOADING PLUGIN            ");
	System.out.println("--------------------------------------");
	
	 //CHECK FOR VERSION COMPATIBILITY
	System.out.println("Checking server version...            ");	
	
	// The text after "Running on " comes from VersionString; the empty argument is passed as it
	// stands.
	System.out.println("Running on " + VersionString.getVersionString(""));

	CheckVersion.check("", "");
	System.out.println("--------------------------------------");
	
    // LOAD MAIN CONFIG
	System.out.println("Loading main configuration...         "); 
    this.getConfig().options().copyDefaults();
    // Writes the bundled config.yml to the plugin folder only when no file is there, so an
    // existing server config is kept as it is.
    saveDefaultConfig();
    System.out.println("Done.                                 ");
    System.out.println("--------------------------------------");
    
    // TODO: LOAD LANGUAGE FILE
    System.out.println("Loading language file...              ");
    System.out.println("Done.                                 ");
    System.out.println("--------------------------------------");
    

    // LOAD PLUGIN METRICS
    System.out.println("Preparing to start bStats metrics...   ");	
    // getBoolean yields false for a missing key, so metrics stay off unless the config sets
    // `bstats: true`.
    if (this.getConfig().getBoolean("bstats")) {
       	int pluginId = 11039;
      	Metrics metrics = new Metrics(this, pluginId);
    } else {
    	System.out.println("Plugin metrics disabled in config. Moving on...");
    }
	System.out.println("--------------------------------------");

	// START UPDATE CHECK FUNCTIONS
	System.out.println("Initiating update check...            ");
    // As with metrics, both update steps are skipped when the `update` key is false or absent.
    if(this.getConfig().getBoolean("update")) {
    	MysqlManager.initiateMysql();
    	CheckUpdates.getResponse();
    }else {
    	System.out.println("Update check disabled in config. Moving on...");
    }
	System.out.println("--------------------------------------");
	
  
  	// SEND CONFIRMATION TO THE CONSOLE
  	System.out.println("      PLUGIN LOADED SUCESSFULLY       ");
  	System.out.println("            Have fun! :)              ");
	System.out.println("--------------------------------------");
	System.out.println("                                      ");
  
}


 
public void onDisable() {
  System.out.println("--------------------------------------");
  System.out.println("[YEET] " + "Disabling plugin..."); 
  System.out.println("[YEET] " + "Thank you for using YEET! Goodbye!");
  System.out.println("[YEET] " + "Plugin disabled");
  System.out.println("--------------------------------------");
}

/**
 * All settings are re-read from the in-memory config on each call. The command then branches first
 * on whether the sender is a Player, and then on the number of arguments.
 */
public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	    if(cmd.getName().equalsIgnoreCase("yeet")) {
	    	
	    	// A missing `strength` key reads as 0, which fails every 1 to 1000 check below, so
	    	// default-strength launches answer with message_interval instead.
	    	int defStrength = this.getConfig().getInt("strength");
		    
		    boolean enable_message_yeet = this.getConfig().getBoolean("enable_message_yeet");
		    boolean enable_message_yeeted = this.getConfig().getBoolean("enable_message_yeeted");
		    boolean enable_message_yeeted_anonymous = this.getConfig().getBoolean("enable_message_yeeted_anonymous");
		    boolean enable_message_noperm = this.getConfig().getBoolean("enable_message_noperm");
		    boolean enable_message_protected = this.getConfig().getBoolean("enable_message_protected");
		    boolean enable_message_error = this.getConfig().getBoolean("enable_message_error");
		    boolean enable_message_error_console = this.getConfig().getBoolean("enable_message_error_console");
		    boolean enable_message_error_notfound = this.getConfig().getBoolean("enable_message_error_notfound");
		    boolean enable_message_error_notnumber = this.getConfig().getBoolean("enable_message_error_notnumber");
		    boolean enable_message_yeeted_self = this.getConfig().getBoolean("enable_message_yeeted_self");
		    boolean enable_message_interval = this.getConfig().getBoolean("enable_message_interval");
		    
		    // When false, the yeet.protected permission is ignored and anyone can be launched.
		    boolean Protected = this.getConfig().getBoolean("protected");
		    

		    // anonym picks which message a target gets when a player launched them; anonym_console
		    // does the same for launches by a non-player sender.
		    boolean anonym = this.getConfig().getBoolean("anonym_yeet");
		    boolean anonym_console = this.getConfig().getBoolean("anonym_yeet_console");
		    
	    	// word_console fills %senderplayer% for non-player senders, and word_none fills
	    	// %targetplayer% in replies that have no target.
	    	String word_console = this.getConfig().getString("word_console");
	    	String word_none = this.getConfig().getString("word_none");
	    	
	    	if(sender instanceof Player) {
	    		Player senderPlayer = (Player) sender;
	    	
	    		
	    		// With no argument, a sender with yeet.self launches themselves at the default
	    		// strength.
	    		if(args.length == 0) {
	    			if(senderPlayer.hasPermission("yeet.self")) {
	    				// Inclusive bounds: 1 and 1000 pass, while 0 or 1001 produce
	    				// message_interval.
	    				if(defStrength > 0 && defStrength <= 1000) {
	    				// getDirection is a unit vector, so looking straight up at strength 3 sets
	    				// the velocity to (0, 3, 0).
	    				senderPlayer.setVelocity(senderPlayer.getLocation().getDirection().multiply(defStrength));
	   						if(enable_message_yeeted_self) senderPlayer.sendMessage(getTranslation("message_yeeted_self", word_none, senderPlayer.getName(), String.valueOf(defStrength))); 
	    				} else if(enable_message_interval) senderPlayer.sendMessage(getTranslation("message_interval", word_none, senderPlayer.getName(), String.valueOf(defStrength)));
	    					
	    			}else if(enable_message_noperm) senderPlayer.sendMessage(getTranslation("message_noperm", word_none, senderPlayer.getName(), String.valueOf(defStrength))); 
	    			
	    		} else if(args.length == 1) {
	    			
	    			// Bukkit.getPlayer returns null when no online player matches the name.
	    			Player targetPlayer = Bukkit.getPlayer(args[0]);
	    			
	    			// A single argument is tried as a player name first. Only when no player
	    			// matches is it read as a self-launch strength, so an online player named
	    			// "123" is launched rather than the sender.
	    			if(targetPlayer != null) {
	    				
	    				
	    	   			if(senderPlayer.hasPermission("yeet.others")) {
	    	   				
	    	   				// Protection is tested before the range check, so a protected target
	    	   				// gives message_protected even when the default strength is out of
	    	   				// range.
	    	   				if(targetPlayer.hasPermission("yeet.protected") && Protected) {
	    	   					
	    	   					if(enable_message_protected) sender.sendMessage(getTranslation("message_protected", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(defStrength)));
	    	   					  
	    	   				} else {
	    	   					
	    	   					
	    	   					if(defStrength > 0 && defStrength <= 1000) {
	    	   					

	    	   						targetPlayer.setVelocity(targetPlayer.getLocation().getDirection().multiply(defStrength));

	    		    				if(anonym) {
	   	   	    					if(enable_message_yeeted_anonymous) targetPlayer.sendMessage(getTranslation("message_yeeted_anonymous", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(defStrength))); 
	    		   		    			} else {
	    		   						if(enable_message_yeeted) targetPlayer.sendMessage(getTranslation("message_yeeted", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(defStrength))); 
	    		   	    				}
	    	   					// Sent to the sender after the target's notice; the target's name
	    	   					// fills %targetplayer% in both messages.
	    	   					if(enable_message_yeet) sender.sendMessage(getTranslation("message_yeet", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(defStrength))); 
	    		    				} else if(enable_message_interval) senderPlayer.sendMessage(getTranslation("message_interval", word_none, senderPlayer.getName(), String.valueOf(defStrength)));
					
	    				  
	    				  
	    	   					}
	    	   			} else if(enable_message_noperm) senderPlayer.sendMessage(getTranslation("message_noperm", word_none, senderPlayer.getName(), String.valueOf(defStrength))); 
	    				  
	    			} else {
	    				
	    				
	    				// Example: "/yeet 50" with no player named 50 launches the sender at 50.
	    				// "/yeet 3000000000" fails isNumeric because it is outside int range, so
	    				// it gets message_error_notfound.
	    				if(isNumeric(args[0])) {

	    					if(senderPlayer.hasPermission("yeet.self")) {


    		    				// The parse cannot throw here because isNumeric has just accepted
    		    				// the same text.
    		    				if(Integer.parseInt(args[0]) > 0 && Integer.parseInt(args[0]) <= 1000) {


	    					senderPlayer.setVelocity(senderPlayer.getLocation().getDirection().multiply(Integer.parseInt(args[0])));

	    	   				if(enable_message_yeeted_self) senderPlayer.sendMessage(getTranslation("message_yeeted_self", word_none, senderPlayer.getName(), String.valueOf(Integer.parseInt(args[0])))); 
	    					
    		    				} else if(enable_message_interval) senderPlayer.sendMessage(getTranslation("message_interval", word_none, senderPlayer.getName(), String.valueOf(Integer.parseInt(args[0]))));
	    					
    	    				} else if(enable_message_noperm) senderPlayer.sendMessage(getTranslation("message_noperm", word_none, senderPlayer.getName(), String.valueOf(defStrength))); 
    					
	    				} else {
	    					
	    					// The unknown argument itself fills %targetplayer%, so the reply can
	    					// name what was typed.
	    					if(enable_message_error_notfound) senderPlayer.sendMessage(getTranslation("message_error_notfound", args[0], senderPlayer.getName(), String.valueOf(defStrength)));   					
    					}
    					
	    			}
	    			
	    		} else if(args.length == 2) {
	    			
				// Permission comes before the lookup and the number check, so a sender without
				// yeet.others gets message_noperm even for an unknown name. That reply carries
				// args[1] as %strength%.
				if(senderPlayer.hasPermission("yeet.others")) {
	    			Player targetPlayer = Bukkit.getPlayer(args[0]);
    					
	    			if(targetPlayer != null) {
	    				
	    				
	    				// A non-number second argument is echoed raw into %strength% by
	    				// message_error_notnumber.
	    				if(isNumeric(args[1])) {
    	    				
		    				// Same order as the one-argument case: protection first, then the 1 to
		    				// 1000 range.
		    				if(Protected && targetPlayer.hasPermission("yeet.protected")) {

	    	   					
	    	   					if(enable_message_protected) sender.sendMessage(getTranslation("message_protected", targetPlayer.getName(), senderPlayer.getName(),  String.valueOf(Integer.parseInt(args[1])))); 
	    	   					
    	    				} else {

    	    					if(Integer.parseInt(args[1]) > 0 && Integer.parseInt(args[1]) <= 1000) {
	    	    				
    	    					targetPlayer.setVelocity(targetPlayer.getLocation().getDirection().multiply(Integer.parseInt(args[1])));
	    	    				
    	    					// Here the sender is told before the target, the reverse of the
    	    					// one-argument branch.
    	    					if(enable_message_yeet) sender.sendMessage(getTranslation("message_yeet", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(Integer.parseInt(args[1])))); 
	    						if(anonym) {
			   	    					if(enable_message_yeeted_anonymous) targetPlayer.sendMessage(getTranslation("message_yeeted_anonymous", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(Integer.parseInt(args[1])))); 
	    	    					} else {
	    	    					if(enable_message_yeeted) targetPlayer.sendMessage(getTranslation("message_yeeted", targetPlayer.getName(), senderPlayer.getName(), String.valueOf(Integer.parseInt(args[1])))); 
	    	    					}
	    				
    	    					} else if(enable_message_interval) senderPlayer.sendMessage(getTranslation("message_interval", word_none, senderPlayer.getName(), String.valueOf(Integer.parseInt(args[1])))); 
    	    				}
    	    				
	    					
	    				} else if(enable_message_error_notnumber) senderPlayer.sendMessage(getTranslation("message_error_notnumber", targetPlayer.getName(), senderPlayer.getName(), args[1]));  
	    				
	    				
	    			} else if(enable_message_error_notfound) senderPlayer.sendMessage(getTranslation("message_error_notfound", args[0], senderPlayer.getName(), args[1]));  
	    				
	    		} else if(enable_message_noperm) senderPlayer.sendMessage(getTranslation("message_noperm", word_none, senderPlayer.getName(), args[1]));  
	    			
				
				
	    		} else if(args.length >= 3 || args.length < 0) {
	    			
	    			// Reached with three or more arguments, so args[1] always exists for the
	    			// %strength% slot.
	    			if(enable_message_error) senderPlayer.sendMessage(getTranslation("message_error", word_none, senderPlayer.getName(), args[1]));
	
	    		}
	    		}  else {
	    		// Covers every sender that is not a Player, which includes the console. These
	    		// senders have no position of their own, so only the target forms are handled.
	    		if(args.length == 1) {

	    			// The configured word stands in for a player name wherever the sender is
	    			// named.
	    			String senderPlayer = word_console;
	    			Player targetPlayer = Bukkit.getPlayer(args[0]);
	    			
	    			if(targetPlayer != null) {
	    				// If `word_console` is missing from the config, getString gives null and
	    				// the command does nothing for an online target, sending no reply.
	    				if(senderPlayer != null) {
	    					if(Protected && targetPlayer.hasPermission("yeet.protected")) {
	    						
	 	   					if(enable_message_protected) sender.sendMessage(getTranslation("message_protected", targetPlayer.getName(), senderPlayer, String.valueOf(defStrength)));
	    					
	    					} else {
    		    				if(defStrength > 0 && defStrength <= 1000) {


	    				targetPlayer.setVelocity(targetPlayer.getLocation().getDirection().multiply(defStrength)); 


	    				if(enable_message_yeet) sender.sendMessage(getTranslation("message_yeet", targetPlayer.getName(), senderPlayer, String.valueOf(defStrength)));
	    				
	    				// Console launches follow anonym_console, not anonym.
	    				if(anonym_console) {
	   	    					if(enable_message_yeeted_anonymous) targetPlayer.sendMessage(getTranslation("message_yeeted_anonymous", targetPlayer.getName(), senderPlayer, String.valueOf(defStrength))); 
	   	    				} else {
	   	    					if(enable_message_yeeted) targetPlayer.sendMessage(getTranslation("message_yeeted", targetPlayer.getName(), senderPlayer, String.valueOf(defStrength)));
	    	    				}
		    				
			    			} else if(enable_message_interval)sender.sendMessage(getTranslation("message_interval", word_none, targetPlayer.getName(), String.valueOf(defStrength)));
	    					}
	    				} 			
	    			} else {
	    				
	    			// Here senderPlayer is word_console, as with every reply in this branch.
	    			if(enable_message_error_notfound) sender.sendMessage(getTranslation("message_error_notfound", args[0], senderPlayer, String.valueOf(defStrength))); 
	    			
	    			}
	    			
	    		} else if(args.length == 2) {
	    			String senderPlayer = word_console;
	    			Player targetPlayer = Bukkit.getPlayer(args[0]);
	    				String strNumber = args[1];
	    				
	    				// Unlike the player branch, the number is checked before the player
	    				// lookup. So "/yeet Steve abc" from the console answers
	    				// message_error_notnumber even when Steve is offline.
	    				if(isNumeric(strNumber)) {
	    					int strength = Integer.parseInt(strNumber);
	    					if(targetPlayer != null) {
	    						if(senderPlayer != null) {
	    							
	    	    					if(Protected && targetPlayer.hasPermission("yeet.protected")) {
	    	    					if(enable_message_protected) sender.sendMessage(getTranslation("message_protected", targetPlayer.getName(), senderPlayer, String.valueOf(strength)));  
									} else {
    	    	    	    				// strength was parsed once above; the bounds are the
    	    	    	    				// same 1 to 1000 as for player senders.
    	    	    	    				if(strength > 0 && strength <= 1000) {
	    	    	    	    				targetPlayer.setVelocity(targetPlayer.getLocation().getDirection().multiply(strength));
	    	    					
	    	    					
	    	    	    	    				if(enable_message_yeet) sender.sendMessage(getTranslation("message_yeet", targetPlayer.getName(), senderPlayer, String.valueOf(strength)));  
	    	    	    					
	    	    	    				if(anonym_console) {
	    	    	    				if(enable_message_yeeted_anonymous) targetPlayer.sendMessage(getTranslation("message_yeeted_anonymous", targetPlayer.getName(), senderPlayer, String.valueOf(strength)));
	    	    	    				} else {
	    	    	    				if(enable_message_yeeted) targetPlayer.sendMessage(getTranslation("message_yeeted", targetPlayer.getName(), senderPlayer, String.valueOf(strength)));
	    	    	    				}
	    	   					
    	    					
	    	    	    	    				} else if(enable_message_interval) sender.sendMessage(getTranslation("message_interval", word_none, targetPlayer.getName(), String.valueOf(strength)));
    	    					
	    						}
	    						} else if(enable_message_noperm) sender.sendMessage(getTranslation("message_noperm", targetPlayer.getName(), senderPlayer, String.valueOf(defStrength)));

	    					} else if(enable_message_error_notfound) sender.sendMessage(getTranslation("message_error_notfound", args[0], senderPlayer, String.valueOf(defStrength)));

	    					
	    				} else if(enable_message_error_notnumber) sender.sendMessage(getTranslation("message_error_notnumber", args[0], senderPlayer, strNumber));
	    			} else if(args.length >= 3 || args.length <= 0) {
	    			// With no arguments or more than two, a non-player sender gets
	    			// message_error_console, because there is no self-launch for it.
	    			String senderPlayer = word_console;
	    			if(enable_message_error_console) sender.sendMessage(getTranslation("message_error_console", word_none, senderPlayer, String.valueOf(defStrength)));
	    			
	    			}
	    		}
	    }
	    // Every path ends here and has sent its own messages; false would make Bukkit add the
	    // command's usage text.
	    return true;
	    
}





/**
 * Looks up the message text under config key dataName and fills in %targetplayer%, %senderplayer%
 * and %strength%; a null placeholder argument leaves its token untouched. Each replacement is
 * copied as it is.
 */
public String getTranslation(String dataName, String targetPlayer, String senderPlayer, String strength) {
	
	// Read on every call, so toggling `useprefix` in the loaded config affects the next message.
	boolean boolPrefix = this.getConfig().getBoolean("useprefix");
	String translation;
	if(dataName != null) {
		// The config key is the message name itself, e.g. "message_yeet"; all placeholders are
		// replaced before color translation.
		translation = this.getConfig().getString(dataName);
		if(targetPlayer != null) translation = translation.replace("%targetplayer%", targetPlayer);
		if(senderPlayer != null) translation = translation.replace("%senderplayer%", senderPlayer);
		if(strength != null) translation = translation.replace("%strength%", strength);
		if(!boolPrefix){
			// Translation runs after substitution, so & codes inside substituted values such as
			// word_console are converted too. For example, "&cConsole" becomes red text.
			translation = ChatColor.translateAlternateColorCodes('&', translation);
			return translation;
		} else {
			String prefix;
			prefix = this.getConfig().getString("prefix_yeet");
			// The prefix is joined before translation, so both are converted in one pass. A color
			// set at the end of the prefix carries into the message text unless the message sets
			// its own.
			prefix += translation;
			prefix = ChatColor.translateAlternateColorCodes('&', prefix);
			return prefix;
		}
	} else {
		// The same text is printed to the console and returned, so the caller sends it like any
		// other message.
		String error = "ERROR! TRANSLATION NOT FOUND IN LANGUAGE FILE! HAVE YOU DELETED OR ACTUALIZED IT AFTER UPDATING THE PLUGIN?"; 
		System.out.println(error);
		return error;
	}
}


/**
 * Accepts exactly what Integer.parseInt accepts, so its callers can parse the text.
 */
public static boolean isNumeric(String strNum) {
	// A null argument returns false here, so the parse below never receives null.
	if (strNum == null) {
 		return false;
 }
 try {
 // Accepts an optional sign, as in "-5" or "+5". It rejects "5.0", " 5" and anything outside int
 // range, and those cases land in the catch.
 Integer.parseInt(strNum);
 } catch (NumberFormatException nfe) {
 return false;
 }
 return true;
}

/**
 * Returns the static field set to 4; the ver argument does not affect the result.
 */
public static int PluginVersion(int ver) {
	return PluginVersion;
}


 
}
