package de.ixsavia;

import static org.junit.Assert.*;

import de.ixsavia.utils.Group;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

import ru.tehkode.permissions.PermissionGroup;
import ru.tehkode.permissions.bukkit.PermissionsEx;

public class RankTest {

  private final ByteArrayOutputStream out = new ByteArrayOutputStream();
  private Server server;

  /**
   * Output goes to a UTF-8 buffer so the § and umlaut texts compare exactly; the new server reads
   * plugin.yml, enables the plug-in and becomes the one Bukkit hands out.
   */
  @Before
  public void enable() throws Exception {
    System.setOut(new PrintStream(this.out, true, "UTF-8"));
    this.server = new Server();
  }

  /**
   * Clears the buffer first, so the result holds only what these lines printed.
   */
  private String type(String... lines) throws Exception {
    this.out.reset();
    for(String line : lines){
      this.server.handle(line);
    }
    return this.out.toString("UTF-8");
  }

  private Player player(String name){
    return this.server.getPlayer(name);
  }

  /**
   * Throws if the plug-in never registered the team, since getTeam then gives null.
   */
  private boolean inTeam(String team, String name){
    return Bukkit.getScoreboardManager().getMainScoreboard().getTeam(team).hasPlayer(this.player(name));
  }

  private String groups(String name){
    return Arrays.stream(PermissionsEx.getUser(this.player(name)).getGroups()).map(PermissionGroup::getName).toList().toString();
  }

  @Test
  public void joiningPutsThePlayerIntoTheTeamOfTheHighestRankAlone() throws Exception {
    // Alice joins twice, so her earlier team c must have lost her; Bob has no group and lands in
    // team g.
    this.type("join Alice Moderator", "join Alice Admin Moderator", "join Bob");
    assertTrue(this.inTeam("a", "Alice"));
    assertFalse(this.inTeam("c", "Alice"));
    assertEquals("§4Admin §7| §4Alice", this.player("Alice").getDisplayName());
    assertTrue(this.inTeam("g", "Bob"));
    assertEquals("§aBob", this.player("Bob").getDisplayName());
  }

  @Test
  public void anExistingTeamKeepsItsPrefix() throws Exception {
    // A team g made before the join keeps §7 instead of the prefix the plug-in would give.
    Bukkit.getScoreboardManager().getMainScoreboard().registerNewTeam("g").setPrefix("§7");
    this.type("join Bob");
    assertEquals("§7Bob", this.player("Bob").getDisplayName());
  }

  @Test
  public void chatShowsTheDisplayNameAndTheMessage() throws Exception {
    assertTrue(this.type("join Alice Admin", "Alice: 100% da").contains("§4Admin §7| §4Alice §8» §7100% da"));
  }

  @Test
  public void getGroupGivesTheLowestRankOrNull() throws Exception {
    this.type("join Alice Admin Moderator", "join Bob");
    assertEquals(Group.MODERATOR, Group.getGroup(this.player("Alice")));
    assertNull(Group.getGroup(this.player("Bob")));
  }

  @Test
  public void anAdminSetsTheRank() throws Exception {
    // The lower-case rank name is accepted, Bob's earlier groups are replaced, and the
    // confirmation goes to Alice with her name in brackets.
    String out = this.type("join Alice Admin", "join Bob Premium Builder", "Alice: /rang Bob moderator");
    assertEquals("[Moderator]", this.groups("Bob"));
    assertTrue(out.contains("[Alice] §6Rangsystem §7» §7Du hast dem Spieler §eBob§7 den Rang §cModerator§7 gegeben."));
    assertTrue(this.inTeam("c", "Bob"));
    assertFalse(this.inTeam("e", "Bob"));
    assertEquals("§cMod §7| §cBob", this.player("Bob").getDisplayName());
  }

  @Test
  public void theConsoleSetsTheRank() throws Exception {
    String out = this.type("join Bob Premium", "rang Bob admin");
    assertEquals("[Admin]", this.groups("Bob"));
    assertTrue(out.contains("Du hast dem Spieler §eBob§7 den Rang §4Admin§7 gegeben."));
    assertEquals("§4Admin §7| §4Bob", this.player("Bob").getDisplayName());
  }

  // A player in Admin and the console, which needs no rights, are refused alike.
  @Test
  public void refusals() throws Exception {
    this.type("join Alice Admin", "join Bob");
    assertTrue(this.type("Bob: /rang Alice Spieler").contains("[Bob] §6Rangsystem §7» §cDu hast nicht genügend Rechte"));
    assertEquals("[Admin]", this.groups("Alice"));
    // The same three errors are checked once for Alice with a slash and once as the console.
    for(String sender : new String[] {"Alice: /", ""}){
      assertTrue(this.type(sender + "rang Bob").contains("§cFalscher Befehl! Nutze /rang <name> <rang>"));
      assertTrue(this.type(sender + "rang Carl Admin").contains("§cDieser Spieler ist nicht online!"));
      String out = this.type(sender + "rang Bob Kaiser");
      assertTrue(out.contains("§cDieser Rang existiert nicht."));
      assertTrue(out.contains("§cVerfügbare Ränge: §7§aSpieler§8, §6Premium§8, §2Builder§8, §9Supporter§8, §cModerator§8, §cSrModerator§8, §4Admin"));
      assertEquals("[]", this.groups("Bob"));
    }
  }
}
