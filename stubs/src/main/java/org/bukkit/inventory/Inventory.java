// Stand-in for the server API: an inventory, with its holder and title.
package org.bukkit.inventory;

public record Inventory(Object getHolder, String getTitle, ItemStack[] items) {
  public int getSize() { return items.length; }

  public ItemStack getItem(int slot) { return items[slot]; }

  public void setItem(int slot, ItemStack item) { items[slot] = item; }
}
