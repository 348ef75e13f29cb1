// Stand-in for the server API: hands out the running stand-in server.
package org.bukkit;

import org.bukkit.plugin.PluginManager;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

  static Server server;

  public static Server getServer(){
    return server;
  }

  public static ScoreboardManager getScoreboardManager(){
    return server.scoreboardManager;
  }

  public static PluginManager getPluginManager(){
    return server.pluginManager;
  }
}
