// Stand-in for the server: loads the plug-in named in plugin.yml, then plays the lines typed on standard input.
package org.bukkit;

import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

import ru.tehkode.permissions.*;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Server {

  final PluginManager pluginManager = new PluginManager();
  final ScoreboardManager scoreboardManager = new ScoreboardManager();
  private final Map<String, PluginCommand> commands = new HashMap<>();
  private final Map<String, Player> players = new HashMap<>();
  private final CommandSender console = System.out::println;

  public Server() throws Exception {
    Bukkit.server = this;
    Map<String, Object> description = new Yaml().load(this.getClass().getResourceAsStream("/plugin.yml"));
    for(Object name : ((Map<?, ?>) description.get("commands")).keySet()){
      this.commands.put((String) name, new PluginCommand());
    }
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.onEnable();
  }

  public static void main(String[] args) throws Exception {
    System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
    Server server = new Server();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for(String line; (line = in.readLine()) != null; ){
      server.handle(line);
    }
  }

  public void handle(String line) throws Exception {
    String[] words = line.split(" ");
    if(words[0].equals("join")){
      Player player = new Player(words[1]);
      PermissionUser user = PermissionsEx.getUser(player);
      for(PermissionGroup group : user.getGroups()){
        user.removeGroup(group);
      }
      for(int i = 2; i < words.length; i++){
        user.addGroup(words[i]);
      }
      this.players.put(player.getName(), player);
      this.pluginManager.callEvent(new PlayerJoinEvent(player));
    } else if(words[0].endsWith(":")){
      Player player = this.players.get(words[0].substring(0, words[0].length() - 1));
      String text = line.substring(words[0].length() + 1);
      if(text.startsWith("/")){
        this.dispatch(player, text.substring(1));
      } else {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(text);
        this.pluginManager.callEvent(event);
        System.out.println(String.format(event.getFormat(), player.getDisplayName(), event.getMessage()));
      }
    } else {
      this.dispatch(this.console, line);
    }
  }

  private void dispatch(CommandSender sender, String line){
    String[] words = line.split(" ");
    PluginCommand command = this.commands.get(words[0]);
    // The executor's boolean result is ignored here; Bukkit sends the command's usage text when it
    // is false.
    command.getExecutor().onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  /**
   * Only an exact name is found here, while Bukkit also matches the start of a name in any case.
   */
  public Player getPlayer(String name){
    return this.players.get(name);
  }

  public PluginCommand getPluginCommand(String name){
    return this.commands.get(name);
  }
}
