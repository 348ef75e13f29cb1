/*
 * Handles /rang <name> <rang>, which replaces an online player's PermissionsEx groups with the one
 * named rank and then refreshes their prefix through Rank.setPrefix. Player senders must be in the
 * Admin group, while any other sender, such as the console, runs the same steps without that
 * check. Every path returns true, so Bukkit never prints the command's usage text, and all
 * feedback goes out as chat messages instead.
 */
package de.ixsavia.commands;

import de.ixsavia.Rank;
import de.ixsavia.utils.Group;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.PermissionUser;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class RangCommand implements CommandExecutor {

  /**
   * Kept so that setPrefix can be called after a rank change.
   */
  private final Rank plugin;

  public RangCommand(Rank rank){
    this.plugin = rank;
  }

  @Override
  public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
    if(sender instanceof Player){
      Player p = (Player) sender;
      PermissionUser player = PermissionsEx.getUser(p);
      // Permission is judged by PermissionsEx group membership, not by a Bukkit permission node.
      if(player.inGroup("Admin")){
        if(args.length == 2){
          // getPlayer only finds online players, so a null result means the target is offline or
          // unknown.
          Player target = Bukkit.getServer().getPlayer(args[0]);
          PermissionUser targetPlayer = target != null ? PermissionsEx.getUser(target) : null;
          if(target != null){
            for (Group group : Group.values()){
              // The match is case-insensitive, so "admin" selects ADMIN, and the stored group uses
              // the enum's exact spelling.
              if(group.getRankName().equalsIgnoreCase(args[1])){
                targetPlayer.addGroup(group.getRankName());
                // Adding the new group first and then dropping every other group leaves the target
                // with only the new rank; for example, Spieler plus Premium becomes just Admin.
                for(PermissionGroup permissionGroup : targetPlayer.getGroups()){
                  if(!permissionGroup.getName().equalsIgnoreCase(group.getRankName())){
                    targetPlayer.removeGroup(permissionGroup);
                  }
                }
                p.sendMessage(Rank.prefix() + "§7Du hast dem Spieler §e" + target.getName() + "§7 den Rang " + group.getRankColor() + group.getRankName() + "§7 gegeben.");
                // Updates the team and display name right away so the new prefix shows without a
                // rejoin.
                this.plugin.setPrefix(target);
                return true;
              }
            }
            p.sendMessage(Rank.prefix() + "§cDieser Rang existiert nicht.");
            // Builds the list in enum order: the first entry starts the builder and later ones are
            // joined with a gray comma, giving §aSpieler§8, §6Premium§8, and so on.
            StringBuilder rankString = new StringBuilder();
            for(Group group : Group.values()){
              if(rankString.length() == 0){
                rankString = new StringBuilder(group.getRankColor() + group.getRankName());
              } else {
                rankString.append("§8, ").append(group.getRankColor()).append(group.getRankName());
              }
            }
            p.sendMessage(Rank.prefix() + "§cVerfügbare Ränge: §7" + rankString);
          } else {
            p.sendMessage(Rank.prefix() + "§cDieser Spieler ist nicht online!");
          }
        } else {
          p.sendMessage(Rank.prefix() + "§cFalscher Befehl! Nutze /rang <name> <rang>");
        }
      } else {
        p.sendMessage(Rank.prefix() + "§cDu hast nicht genügend Rechte, diesen Befehl auszuführen!");
      }
      return true;
    }


    // Non-player senders reach this point; it mirrors the player branch without the Admin check.
    if(args.length == 2){
      Player target = Bukkit.getServer().getPlayer(args[0]);
      PermissionUser targetPlayer = target != null ? PermissionsEx.getUser(target) : null;
      if(target != null){
        for (Group group : Group.values()){
          if(group.getRankName().equalsIgnoreCase(args[1])){
            targetPlayer.addGroup(group.getRankName());
            for(PermissionGroup permissionGroup : targetPlayer.getGroups()){
              if(!permissionGroup.getName().equalsIgnoreCase(group.getRankName())){
                targetPlayer.removeGroup(permissionGroup);
              }
            }
            sender.sendMessage(Rank.prefix() + "§7Du hast dem Spieler §e" + target.getName() + "§7 den Rang " + group.getRankColor() + group.getRankName() + "§7 gegeben.");
            this.plugin.setPrefix(target);
            return true;
          }
        }
        sender.sendMessage(Rank.prefix() + "§cDieser Rang existiert nicht.");
        StringBuilder rankString = new StringBuilder();
        for(Group group : Group.values()){
          if(rankString.length() == 0){
            rankString = new StringBuilder(group.getRankColor() + group.getRankName());
          } else {
            rankString.append("§8, ").append(group.getRankColor()).append(group.getRankName());
          }
        }
        sender.sendMessage(Rank.prefix() + "§cVerfügbare Ränge: §7" + rankString);
      } else {
        sender.sendMessage(Rank.prefix() + "§cDieser Spieler ist nicht online!");
      }
    } else {
      sender.sendMessage(Rank.prefix() + "§cFalscher Befehl! Nutze /rang <name> <rang>");
    }
    return true;
  }
}
