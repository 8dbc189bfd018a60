// The stand-in server's console: runs standard input's lines (README) as the op player Steve.
package standin;

import java.io.File;
import java.util.*;

import org.bukkit.*;
import org.bukkit.attribute.Attribute;
import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent.SpawnReason;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.*;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {

  public static void main(String[] args) throws ReflectiveOperationException {
    Server server = new Server(new File("plugins"));
    server.loadPlugin();
    World world = server.getWorld("world");
    Player player = new Player(world, "Steve", true);
    LivingEntity mob = null;
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      String line = in.nextLine().trim();
      String[] words = line.toUpperCase().split(" +");
      Inventory menu = player.getOpenInventory();
      try {
        switch (words[0]) {
          case "SPAWN" -> print(mob = world.spawn(EntityType.valueOf(words[1]), SpawnReason.valueOf(words.length > 2 ? words[2] : "NATURAL")));
          case "KILL" -> {
            List<ItemStack> drops = new ArrayList<>();
            for (int i = 2; i < words.length; i += 2) drops.add(new ItemStack(Material.valueOf(words[i - 1]), Integer.parseInt(words[i])));
            server.getPluginManager().callEvent(new EntityDeathEvent(mob, drops));
            System.out.println("Drops: " + drops);
          }
          case "CHUNK" -> {
            for (Entity entity : world.loadNewChunk(Arrays.stream(words).skip(1).map(EntityType::valueOf).toArray(EntityType[]::new)).getEntities()) print((LivingEntity) entity);
          }
          case "CLICK" -> player.click(Integer.parseInt(words[1]));
          default -> server.dispatchCommand(player, line.substring(1));
        }
      } catch (RuntimeException e) {
        System.out.println("Error: " + e);
      }
      player.messages.forEach(message -> System.out.println("Told: " + message.replaceAll("\u00A7.", "")));
      player.messages.clear();
      Inventory open = player.getOpenInventory();
      for (int slot = 0; open != menu && slot < open.getSize(); slot++) {
        ItemMeta meta = open.getItem(slot).getItemMeta();
        String text = slot + " " + open.getItem(slot).getType() + " " + Objects.toString(meta.getDisplayName(), "") + " " + meta.getLore();
        System.out.println((slot == 0 ? "Menu " + open.getTitle() + ":\n" : "") + text.replaceAll("\u00A7.", ""));
      }
    }
  }

  private static void print(LivingEntity mob) {
    String text = mob.getName() + ": health " + mob.getHealth();
    for (Attribute attribute : Attribute.values()) {
      if (mob.getAttribute(attribute) != null) text += ", " + attribute + " " + mob.getAttribute(attribute).getValue();
    }
    System.out.println(text);
  }
}
