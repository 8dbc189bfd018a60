// Stand-in for the server API: a stack of items.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
  private final Material type;
  private int amount;
  private ItemMeta itemMeta = new ItemMeta();

  public ItemStack(Material type) { this(type, 1); }

  public ItemStack(Material type, int amount) { this.type = type; this.amount = amount; }

  public Material getType() { return type; }

  public int getAmount() { return amount; }

  public void setAmount(int amount) { this.amount = amount; }

  public ItemMeta getItemMeta() { return itemMeta; }

  public void setItemMeta(ItemMeta itemMeta) { this.itemMeta = itemMeta; }

  /**
   * Unlike Bukkit's ItemStack{TYPE x N} form, this prints just TYPE xN.
   */
  @Override
  public String toString() { return type + " x" + amount; }
}
