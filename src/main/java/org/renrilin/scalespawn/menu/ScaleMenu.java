/*
 * Builds a three-row chest menu that shows eight boolean plugin settings as enchanted books, each
 * labelled Enabled or Disabled. Clicking a book writes the opposite value to that config key, then
 * saves and reloads the config and refreshes the plugin's cached fields. It then opens a freshly
 * built menu, so the labels show the new values. The plugin's fields and its config are the shared
 * state the menu reads and writes.
 */
package org.renrilin.scalespawn.menu;

import dev.triumphteam.gui.builder.item.ItemBuilder;
import dev.triumphteam.gui.guis.Gui;
import dev.triumphteam.gui.guis.GuiItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.kyori.adventure.text.Component;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.renrilin.scalespawn.ScaleSpawn;
import org.renrilin.scalespawn.utils.Colorize;

public class ScaleMenu implements BaseMenuCreator {
  private ScaleSpawn scaleSpawn;

  public ScaleMenu(ScaleSpawn scaleSpawn) {
    this.scaleSpawn = scaleSpawn;

  }

  /**
   * Created lazily on the first getInstance call; later calls ignore their plugin argument.
   */
  private static ScaleMenu instance;

  public static ScaleMenu getInstance(ScaleSpawn plugin) {
    if (instance == null) {
      instance = new ScaleMenu(plugin);
    }
    return instance;
  }

  @Override
  public void open(Player player, Object... args) {
    Gui gui = Gui.gui().title(Component.text("Scale Options")).rows(3).create();
    // Blocks placing, swapping, taking and other inventory actions so the panes and books stay
    // fixed.
    gui.disableItemPlace();
    gui.disableItemSwap();
    gui.disableItemTake();
    gui.disableOtherActions();

    GuiItem glass = ItemBuilder.from(Material.MAGENTA_STAINED_GLASS_PANE).asGuiItem();
    // Slots 0 to 26 are all 27 slots of three rows; the books later overwrite the middle row.
    for (int i = 0; i <= 26; i++) {
      gui.setItem(i, glass);
    }

    // A HashMap does not keep insertion order, so the books' order in slots 9 onward follows hash
    // order, not the order of the put calls.
    Map<String, Boolean> CHECKS = new HashMap<>();

    CHECKS.put("Spawn.scale-only-from-list", scaleSpawn.scaleOnlyFromList);
    CHECKS.put("Spawn.scale-all-reasons", scaleSpawn.scaleAllReasons);
    CHECKS.put("Spawn.life-per-scale", scaleSpawn.lifePerScale);
    CHECKS.put("Scale.damage-per-scale", scaleSpawn.damagePerScale);
    CHECKS.put("Scale.speed-per-scale", scaleSpawn.speedPerScale);
    CHECKS.put("Drops.adjusts-drops", scaleSpawn.adjustsDrops);
    CHECKS.put("Drops.custom-drops", scaleSpawn.customDrops);
    CHECKS.put("Spawn.process-entities-on-load-new-chunks", scaleSpawn.processEntitiesOnLoadNewChunks);

    int slot = 9;
    for (Map.Entry<String, Boolean> entry : CHECKS.entrySet()) {
      GuiItem checkItem = createCheckItem(entry.getKey(), entry.getValue());
      gui.setItem(slot, checkItem);
      slot++;
      // With eight entries the slot only reaches 17, so this stops the loop only if more entries
      // than free slots are added.
      if (slot >= gui.getInventory().getSize()) {
        break;
      }
    }

    gui.open(player);
  }

  private GuiItem createCheckItem(String checkName, boolean checkStatus) {
    FileConfiguration config = scaleSpawn.getConfig();
    ItemStack itemStack = new ItemStack(Material.ENCHANTED_BOOK);
    ItemMeta itemMeta = itemStack.getItemMeta();
    // Dots become spaces only in the shown name, so "Drops.adjusts-drops" displays as "Drops
    // adjusts-drops"; the full key stays in checkName for config.set.
    itemMeta.setDisplayName(Colorize.Color("&d" + checkName).replaceAll("\\.", " "));

    List<String> lore = new ArrayList<>();
    lore.add(Colorize.Color("&bStatus: " + (checkStatus ? "&aEnabled" : "&cDisabled")));
    itemMeta.setLore(lore);

    itemStack.setItemMeta(itemMeta);
    // checkStatus is fixed when the item is built, and the handler writes its opposite; this
    // matches the file because each click rebuilds the menu with fresh values.
    return ItemBuilder.from(itemStack).asGuiItem(event -> {
      Player player = (Player) event.getWhoClicked();
      if (checkStatus) {
        config.set(checkName, false);
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: &b" + checkName + " disabled"));
      } else {
        config.set(checkName, true);
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: &b" + checkName + " enabled"));
      }
      // Save, reload and refresh must run in this order so that the fields read at menu build time
      // hold the new value before the menu reopens.
      scaleSpawn.saveConfig();
      scaleSpawn.reloadConfig();
      scaleSpawn.setupConfigValues();

      getInstance(scaleSpawn).open(player);
    });
  }

}
