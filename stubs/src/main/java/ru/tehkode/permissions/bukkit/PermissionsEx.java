// Stand-in for the permissions plug-in: keeps each user by player name.
package ru.tehkode.permissions.bukkit;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.entity.Player;

import ru.tehkode.permissions.PermissionUser;

public class PermissionsEx {

  private static final Map<String, PermissionUser> users = new HashMap<>();

  public static PermissionUser getUser(Player player){
    return users.computeIfAbsent(player.getName(), name -> new PermissionUser());
  }
}
