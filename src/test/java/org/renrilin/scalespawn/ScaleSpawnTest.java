/*
 * Drives the plug-in end to end through a test server. Each test loads it into a fresh temporary
 * plugins folder, sends commands, menu clicks, spawns, chunk loads and deaths as events, and
 * checks the resulting fields, messages, attributes, files and drops. start fixes the spawn chance
 * at 1 and both scale bounds at 1.5, so every spawn that passes the filters gets exactly scale
 * 1.5.
 */
package org.renrilin.scalespawn;

import static org.bukkit.attribute.Attribute.*;
import static org.bukkit.entity.EntityType.*;
import static org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.*;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.*;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class ScaleSpawnTest {
  @TempDir
  Path dir;
  Server server;
  ScaleSpawn plugin;
  World world;

  @BeforeEach
  void start() throws ReflectiveOperationException {
    server = new Server(dir.toFile());
    plugin = (ScaleSpawn) server.loadPlugin();
    world = server.getWorld("world");
    plugin.spawnScaledProbability = 1;
    plugin.minScale = plugin.maxScale = 1.5;
  }

  Player player(String node) {
    Player player = new Player(world, "Alex", false);
    player.permissions.add(node);
    return player;
  }

  static double value(Entity mob, Attribute attribute) {
    return ((LivingEntity) mob).getAttribute(attribute).getValue();
  }

  String drops(String condition, double scale) {
    // Writes the condition into the loaded configuration only, not the file. Setting min and max
    // equal makes the zombie spawned below die with exactly that scale, and its base drop is 3
    // rotten flesh.
    plugin.getConfig().set("Drops.drops.ZOMBIE.scale", condition);
    plugin.minScale = plugin.maxScale = scale;
    EntityDeathEvent death = new EntityDeathEvent(world.spawn(ZOMBIE, NATURAL), new ArrayList<>(List.of(new ItemStack(Material.ROTTEN_FLESH, 3))));
    server.getPluginManager().callEvent(death);
    return death.getDrops().toString();
  }

  @Test
  void startWritesTheConfigAndReadsIt() {
    assertTrue(Files.exists(dir.resolve("ScaleSpawn/config.yml")));
    assertEquals(List.of(NATURAL, SPAWNER), plugin.spawnReasons);
  }

  @Test
  void helpGoesToPlayersOnly() {
    Player admin = player("scalespawn.admin");
    server.dispatchCommand(admin, "scalespawn");
    server.dispatchCommand(admin, "scalespawn other");
    assertEquals(6, admin.messages.size());
    assertTrue(admin.messages.get(0).endsWith("Version: 1.0"));
    List<String> told = new ArrayList<>();
    server.dispatchCommand(new CommandSender() {
      public void sendMessage(String message) { told.add(message); }
      public boolean hasPermission(String name) { return true; }
    }, "scalespawn");
    // A sender that is not a Player gets nothing, even though it holds every node.
    assertEquals(List.of(), told);
  }

  @Test
  void reloadRunsWithItsNodeOnly() throws Exception {
    Path config = dir.resolve("ScaleSpawn/config.yml");
    // Editing the file text bypasses the loaded configuration, so only a reload that rereads disk
    // can show 60.
    Files.writeString(config, Files.readString(config).replace("max-health-scale: 40", "max-health-scale: 60"));
    Player player = player("scalespawn.admin");
    server.dispatchCommand(player, "scalespawn reload");
    assertEquals(40, plugin.maxHealthScale);
    player.permissions.add("scalespawn.reload");
    server.dispatchCommand(player, "scalespawn reload");
    assertEquals(60, plugin.maxHealthScale);
    // The refused attempt sends one message, so the success text is the second.
    assertTrue(player.messages.get(1).endsWith("Plugin successfully reloaded"));
  }

  @Test
  void menuShowsTheSwitchesAndAClickFlipsOne() {
    Player player = player("scalespawn.gui");
    server.dispatchCommand(player, "scalespawn gui");
    Inventory menu = player.getOpenInventory();
    assertEquals("Scale Options", menu.getTitle());
    int slot = 0;
    for (int i = 0; i < 27; i++) {
      ItemStack item = menu.getItem(i);
      // Drops the two-character colour prefix and turns spaces into dots to get the config key;
      // String.valueOf turns a missing name into "null", so substring cannot fail.
      String key = String.valueOf(item.getItemMeta().getDisplayName()).substring(2).replace(' ', '.');
      // Three rows give 27 slots: 0 to 8 and 17 to 26 are panes, and 9 to 16 are switches whose
      // first lore line ends in Enabled exactly when the key is true.
      if (i < 9 || i > 16) assertEquals(Material.MAGENTA_STAINED_GLASS_PANE, item.getType());
      else assertEquals(plugin.getConfig().getBoolean(key), item.getItemMeta().getLore().get(0).endsWith("Enabled"));
      if (key.equals("Spawn.scale-only-from-list")) slot = i;
    }
    player.click(0);
    player.click(slot);
    assertNotNull(menu.getItem(0));
    assertTrue(player.messages.get(0).endsWith("Spawn.scale-only-from-list enabled"));
    assertTrue(new FileConfiguration(dir.resolve("ScaleSpawn/config.yml")).getBoolean("Spawn.scale-only-from-list"));
    assertTrue(plugin.scaleOnlyFromList);
    assertTrue(player.getOpenInventory().getItem(slot).getItemMeta().getLore().get(0).endsWith("Enabled"));
  }

  @Test
  void spawnScalesAttributesUpToTheirCaps() {
    LivingEntity zombie = world.spawn(ZOMBIE, NATURAL);
    // Base health 20 and attack damage 3, times 1.5, give 30 and 4.5.
    assertEquals(30, zombie.getHealth());
    assertEquals(4.5, value(zombie, GENERIC_ATTACK_DAMAGE));
    plugin.maxHealthScale = 25;
    plugin.maxSpeedScale = 0.3;
    LivingEntity capped = world.spawn(ZOMBIE, NATURAL);
    // The caps win over the scaled values: health 30 drops to 25, and speed 0.25 × 1.5 = 0.375
    // drops to 0.3.
    assertEquals(25, capped.getHealth());
    assertEquals(0.3, value(capped, GENERIC_MOVEMENT_SPEED));
  }

  @Test
  void spawnFiltersByWorldReasonAndList() {
    // Under the bundled config, a zombie in nether and one from SPAWNER_EGG keep scale 1.
    // scaleAllReasons then admits the egg spawn, and with scaleOnlyFromList a cow stays unscaled.
    assertEquals(1, value(server.getWorld("nether").spawn(ZOMBIE, NATURAL), GENERIC_SCALE));
    assertEquals(1, value(world.spawn(ZOMBIE, SPAWNER_EGG), GENERIC_SCALE));
    plugin.scaleAllReasons = plugin.scaleOnlyFromList = true;
    assertEquals(1.5, value(world.spawn(ZOMBIE, SPAWNER_EGG), GENERIC_SCALE));
    assertEquals(1, value(world.spawn(COW, NATURAL), GENERIC_SCALE));
  }

  @Test
  void aNewChunkGetsOneScaledMobAtMost() {
    long scaled = 0;
    for (int chunk = 0; chunk < 300; chunk++) {
      // There are 300 chunks of three mobs each: no chunk may hold two scaled mobs, yet some mob
      // must be scaled overall.
      long inChunk = Arrays.stream(world.loadNewChunk(ZOMBIE, ZOMBIE, SKELETON).getEntities()).filter(mob -> value(mob, GENERIC_SCALE) > 1).count();
      assertTrue(inChunk <= 1);
      scaled += inChunk;
    }
    assertTrue(scaled > 0);
  }

  @Test
  void dropsFollowTheScaleAndTheConditions() {
    plugin.getConfig().set("Drops.drops.ZOMBIE.items", List.of("DIAMOND;2;1", "DIAMOND;2", "NOPE;1;1", "EMERALD;1;0"));
    // Flesh 3 becomes 7 at scale 1.5 and 2 at 0.5, =1 at scale 1 leaves 3, and a bare 1 adds no
    // item. Only DIAMOND;2;1 ever drops; DIAMOND;2, NOPE and EMERALD;1;0 never appear.
    assertEquals("[ROTTEN_FLESH x7, DIAMOND x2]", drops(">1.2", 1.5));
    assertEquals("[ROTTEN_FLESH x2, DIAMOND x2]", drops("<0.8", 0.5));
    assertEquals("[ROTTEN_FLESH x3, DIAMOND x2]", drops("=1", 1));
    assertEquals("[ROTTEN_FLESH x3]", drops("1", 1));
  }
}
