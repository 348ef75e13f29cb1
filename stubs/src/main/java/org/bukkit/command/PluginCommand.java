// Stand-in for the server API: a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand extends Command {

  private CommandExecutor executor;

  public CommandExecutor getExecutor(){
    return this.executor;
  }

  public void setExecutor(CommandExecutor executor){
    this.executor = executor;
  }
}
