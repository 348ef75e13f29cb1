/*
 * Gives each player a rank-colored chat and tab prefix. It matches the player's PermissionsEx
 * groups against Group and puts the player into the matching team on the server's main scoreboard.
 * On enable it stores a static instance, hooks up the rang command and the chat listener, and
 * fetches the scoreboard that setPrefix relies on.
 */
package de.ixsavia;

import de.ixsavia.commands.RangCommand;
import de.ixsavia.listeners.ChatListeners;
import de.ixsavia.utils.Group;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class Rank extends JavaPlugin {

  public static Rank instance;
  Scoreboard sb;

  public static String prefix(){
    return "§6Rangsystem §7» ";
  }

  @Override
  public void onEnable(){
    Rank.instance = this;
    this.registerCommands();
    this.registerEvents();
    // This is assigned last, so sb stays null until onEnable finishes, and setPrefix needs it.
    this.sb = Bukkit.getScoreboardManager().getMainScoreboard();
  }

  public void registerCommands(){
    this.getCommand("rang").setExecutor(new RangCommand(this));
  }

  public void registerEvents(){
    new ChatListeners(this);
  }

  public void setPrefix(Player p){
    PermissionUser permissionUser = PermissionsEx.getUser(p);
    Group finalGroup = null;
    // There is no break, so the last match in enum order wins; a player in both Premium and Admin
    // gets ADMIN.
    for(Group group : Group.values()){
      if(permissionUser.inGroup(group.getRankName())){
        finalGroup = group;
      }
    }
    if(finalGroup == null){
      finalGroup = Group.SPIELER;
    }

    Team team = sb.getTeam(finalGroup.getScoreboardName());

    if(team == null){
      team = sb.registerNewTeam(finalGroup.getScoreboardName());
      // The prefix is set only when the team is first created, so an existing team keeps whatever
      // prefix it already has.
      team.setPrefix(finalGroup.getPrefix());
    }

    team.addPlayer(p);

    // Removes the player from every other team so they end up in this one only.
    for(Team allTeam : sb.getTeams()){
      if(!allTeam.getName().equalsIgnoreCase(team.getName())){
        if(allTeam.hasPlayer(p)){
          allTeam.removePlayer(p);
        }
      }
    }
    p.setScoreboard(sb);
    p.setDisplayName(team.getPrefix() + p.getName());
  }
}
