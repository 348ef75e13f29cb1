// Stand-in for the server API: a player online on the stand-in server.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

public class Player implements CommandSender {

  private final String name;
  private String displayName;

  public Player(String name){
    this.name = name;
    this.displayName = name;
  }

  public String getName(){
    return this.name;
  }

  public String getDisplayName(){
    return this.displayName;
  }

  public void setDisplayName(String displayName){
    this.displayName = displayName;
  }

  /**
   * Does nothing here; Bukkit would show this scoreboard to the player.
   */
  public void setScoreboard(Scoreboard scoreboard){
  }

  @Override
  public void sendMessage(String message){
    System.out.println("[" + this.name + "] " + message);
  }
}
