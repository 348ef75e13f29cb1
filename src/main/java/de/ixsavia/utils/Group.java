/*
 * Defines the ranks in ascending order, each with its PermissionsEx group name, color code,
 * scoreboard team name and optional short label, and maps a player back to a rank.
 */
package de.ixsavia.utils;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public enum Group {

  SPIELER("Spieler", "§a", "g", null),
  PREMIUM("Premium", "§6", "f", null),
  BUILDER("Builder", "§2", "e", "Builder"),
  SUPPORTER("Supporter", "§9", "d", "Sup"),
  MODERATOR("Moderator", "§c", "c", "Mod"),
  SRMODERATOR("SrModerator", "§c", "b", "SrMod"),
  ADMIN("Admin", "§4", "a", "Admin");

  private String rankColor;
  private String rankName;
  private String scoreboardName;
  private String shortName;

  private Group(String rankName, String rankColor, String scoreboardName, String shortName){
    this.rankName = rankName;
    this.rankColor = rankColor;
    this.scoreboardName = scoreboardName;
    this.shortName = shortName;
  }

  /**
   * Without a short label the prefix is only the color, so SPIELER gives §a. MODERATOR gives §cMod
   * §7| §c, which also colors the name that follows.
   */
  public String getPrefix(){
    if(this.getShortName() == null) return this.getRankColor();
    return this.getRankColor() + this.getShortName() + " §7| " + this.getRankColor();
  }

  public static Group getGroup(Player player){
    return Group.getGroup(PermissionsEx.getUser(player));
  }

  /**
   * Returns the first match in declaration order, meaning the lowest rank, or null when the user
   * is in none of these groups.
   */
  public static Group getGroup(PermissionUser permissionUser){
    for(Group group: Group.values()){
      if(permissionUser.inGroup(group.getRankName())) return group;
    }
    return null;
  }

  public String getRankColor(){
    return this.rankColor;
  }

  public String getRankName(){
    return this.rankName;
  }

  public String getScoreboardName(){
    return this.scoreboardName;
  }

  public String getShortName(){
    return this.shortName;
  }
}
