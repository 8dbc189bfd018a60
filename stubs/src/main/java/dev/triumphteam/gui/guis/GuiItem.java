// Stand-in for the menu library: a menu item.
package dev.triumphteam.gui.guis;

import java.util.function.Consumer;

import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.ItemStack;

public record GuiItem(ItemStack itemStack, Consumer<InventoryClickEvent> action) {
}
