// Stand-in for the permissions plug-in: a user's groups, names matched in any case.
package ru.tehkode.permissions;

import java.util.ArrayList;
import java.util.List;

public class PermissionUser {

  private final List<PermissionGroup> groups = new ArrayList<>();

  public boolean inGroup(String name){
    for(PermissionGroup group : this.groups){
      if(group.getName().equalsIgnoreCase(name)) return true;
    }
    return false;
  }

  public void addGroup(String name){
    if(!this.inGroup(name)) this.groups.add(new PermissionGroup(name));
  }

  // A copy, so that a caller may remove groups while it loops over them.
  public PermissionGroup[] getGroups(){
    return this.groups.toArray(new PermissionGroup[0]);
  }

  public void removeGroup(PermissionGroup group){
    this.groups.remove(group);
  }
}
