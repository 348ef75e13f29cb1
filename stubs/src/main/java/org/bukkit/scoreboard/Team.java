// Stand-in for the server API: keeps its players by name.
package org.bukkit.scoreboard;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.entity.Player;

public class Team {

  private final String name;
  private final Set<String> players = new HashSet<>();
  private String prefix = "";

  public Team(String name){
    this.name = name;
  }

  public String getName(){
    return this.name;
  }

  public String getPrefix(){
    return this.prefix;
  }

  public void setPrefix(String prefix){
    this.prefix = prefix;
  }

  /**
   * Leaves the player in any other team, where Bukkit moves them out.
   */
  public void addPlayer(Player player){
    this.players.add(player.getName());
  }

  public boolean hasPlayer(Player player){
    return this.players.contains(player.getName());
  }

  public void removePlayer(Player player){
    this.players.remove(player.getName());
  }
}
