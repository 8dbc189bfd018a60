// Stand-in for the server API: a player, who keeps the messages sent to him.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {
  public final List<String> messages = new ArrayList<>();
  public final Set<String> permissions = new HashSet<>();
  private final String name;
  private final boolean op;
  private Inventory openInventory;

  public Player(World world, String name, boolean op) {
    super(world, EntityType.PLAYER);
    this.name = name;
    this.op = op;
  }

  @Override
  public String getName() { return name; }

  @Override
  public void sendMessage(String message) { messages.add(message); }

  @Override
  public boolean hasPermission(String name) { return op || permissions.contains(name); }

  public void openInventory(Inventory inventory) { openInventory = inventory; }

  /**
   * Unlike Bukkit, which returns an InventoryView, this returns the Inventory itself.
   */
  public Inventory getOpenInventory() { return openInventory; }

  /** Unless the InventoryClickEvent is cancelled, the click takes the item out. */
  public void click(int slot) {
    Inventory inventory = openInventory;
    InventoryClickEvent event = new InventoryClickEvent(this, inventory, slot);
    getWorld().getServer().getPluginManager().callEvent(event);
    if (!event.isCancelled()) inventory.setItem(slot, null);
  }
}
