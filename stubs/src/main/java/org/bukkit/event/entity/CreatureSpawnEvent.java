// Stand-in for the server API: a mob spawns, for a reason.
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

public record CreatureSpawnEvent(LivingEntity getEntity, SpawnReason getSpawnReason) {
  public enum SpawnReason { NATURAL, SPAWNER, SPAWNER_EGG, BREEDING, CUSTOM }
}
