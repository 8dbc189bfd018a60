// Stand-in for the menu library: makes menu items.
package dev.triumphteam.gui.builder.item;

import java.util.function.Consumer;

import dev.triumphteam.gui.guis.GuiItem;
import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public class ItemBuilder {
  private final ItemStack itemStack;

  private ItemBuilder(ItemStack itemStack) { this.itemStack = itemStack; }

  public static ItemBuilder from(Material material) { return new ItemBuilder(new ItemStack(material)); }

  public static ItemBuilder from(ItemStack itemStack) { return new ItemBuilder(itemStack); }

  public GuiItem asGuiItem() { return asGuiItem(event -> { }); }

  public GuiItem asGuiItem(Consumer<InventoryClickEvent> action) { return new GuiItem(itemStack, action); }
}
