/*
 * Sets each joining player's prefix through the plug-in and formats chat as display name,
 * separator, then message.
 */
package de.ixsavia.listeners;

import de.ixsavia.Rank;

import org.bukkit.Bukkit;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class ChatListeners implements Listener {

  private final Rank plugin;

  public ChatListeners(Rank rank){
    this.plugin = rank;
    // Constructing the listener is enough to wire both handlers.
    Bukkit.getPluginManager().registerEvents(this, rank);
  }

  @EventHandler
  public void onJoin(PlayerJoinEvent e){
    this.plugin.setPrefix(e.getPlayer());
  }

  // The message goes in through %2$s, so a % in it stays as typed.
  @EventHandler
  public void onChat(AsyncPlayerChatEvent e){
    e.setFormat("%1$s §8» §7%2$s");
  }
}
