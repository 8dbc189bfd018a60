// Stand-in for the menu library: a menu whose items run an action when clicked.
package dev.triumphteam.gui.guis;

import java.util.*;

import net.kyori.adventure.text.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;

/** The stand-in is its own builder: gui(), then title and rows, then create(). */
public class Gui {
  private static PluginManager listening;
  private final Map<Integer, GuiItem> items = new HashMap<>();
  private String title;
  private int rows;
  private Inventory inventory;
  private boolean itemTakeDisabled;

  public static Gui gui() { return new Gui(); }

  public Gui title(Component title) {
    this.title = ((TextComponent) title).content();
    return this;
  }

  public Gui rows(int rows) {
    this.rows = rows;
    return this;
  }

  public Gui create() {
    inventory = new Inventory(this, title, new ItemStack[rows * 9]);
    return this;
  }

  public void disableItemTake() { itemTakeDisabled = true; }

  // Clicks on the stand-in server only take items.
  public void disableItemPlace() { }

  public void disableItemSwap() { }

  public void disableOtherActions() { }

  public void setItem(int slot, GuiItem item) {
    items.put(slot, item);
    inventory.setItem(slot, item.itemStack());
  }

  public Inventory getInventory() { return inventory; }

  /** The first menu opened registers the listener that delivers clicks. */
  public void open(Player player) {
    PluginManager pluginManager = player.getWorld().getServer().getPluginManager();
    if (listening != pluginManager) pluginManager.registerEvents(new ClickListener(), null);
    listening = pluginManager;
    player.openInventory(inventory);
  }

  public static class ClickListener implements Listener {
    @EventHandler
    public void onClick(InventoryClickEvent event) {
      if (!(event.getInventory().getHolder() instanceof Gui gui)) return;
      if (gui.itemTakeDisabled) event.setCancelled(true);
      GuiItem item = gui.items.get(event.getSlot());
      if (item != null) item.action().accept(event);
    }
  }
}
