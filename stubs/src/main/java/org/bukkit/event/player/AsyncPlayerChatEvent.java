// Stand-in for the server API: %1$s in the format is the display name, %2$s the message.
package org.bukkit.event.player;

public class AsyncPlayerChatEvent {

  private final String message;
  private String format = "<%1$s> %2$s";

  public AsyncPlayerChatEvent(String message){
    this.message = message;
  }

  public String getMessage(){
    return this.message;
  }

  public String getFormat(){
    return this.format;
  }

  public void setFormat(String format){
    this.format = format;
  }
}
