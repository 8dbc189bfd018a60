// Stand-in for the server API: an entity.
package org.bukkit.entity;

import org.bukkit.World;

public class Entity {
  private final World world;
  private final EntityType type;

  public Entity(World world, EntityType type) { this.world = world; this.type = type; }

  public World getWorld() { return world; }

  public EntityType getType() { return type; }

  public String getName() { return type.name().charAt(0) + type.name().substring(1).toLowerCase().replace('_', ' '); }
}
