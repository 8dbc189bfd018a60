// Stand-in for a world of the Minecraft server.
package org.bukkit;

import java.util.Arrays;

import org.bukkit.entity.*;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.world.ChunkLoadEvent;

public record World(Server getServer, String getName) {
  public LivingEntity spawn(EntityType type, CreatureSpawnEvent.SpawnReason reason) {
    LivingEntity mob = new LivingEntity(this, type);
    getServer.getPluginManager().callEvent(new CreatureSpawnEvent(mob, reason));
    return mob;
  }

  /**
   * Not in Bukkit: fires a ChunkLoadEvent for a new chunk holding these mobs.
   */
  public Chunk loadNewChunk(EntityType... types) {
    Chunk chunk = new Chunk(this, Arrays.stream(types).map(type -> new LivingEntity(this, type)).toArray(Entity[]::new));
    getServer.getPluginManager().callEvent(new ChunkLoadEvent(chunk, true));
    return chunk;
  }
}
