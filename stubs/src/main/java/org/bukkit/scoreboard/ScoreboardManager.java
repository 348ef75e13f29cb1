// Stand-in for the server API.
package org.bukkit.scoreboard;

public class ScoreboardManager {

  private final Scoreboard mainScoreboard = new Scoreboard();

  public Scoreboard getMainScoreboard(){
    return this.mainScoreboard;
  }
}
