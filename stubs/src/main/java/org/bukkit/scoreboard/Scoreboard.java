// Stand-in for the server API.
package org.bukkit.scoreboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Scoreboard {

  private final Map<String, Team> teams = new HashMap<>();

  public Team getTeam(String name){
    return this.teams.get(name);
  }

  /**
   * Replaces a same-named team, where Bukkit throws IllegalArgumentException.
   */
  public Team registerNewTeam(String name){
    Team team = new Team(name);
    this.teams.put(name, team);
    return team;
  }

  public Collection<Team> getTeams(){
    return this.teams.values();
  }
}
