// Stand-in for the server API: a mob, each type with the same base attributes.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.World;
import org.bukkit.attribute.*;

public class LivingEntity extends Entity {
  private final Map<Attribute, AttributeInstance> attributes = new EnumMap<>(Attribute.class);
  private double health;

  public LivingEntity(World world, EntityType type) {
    super(world, type);
    attributes.put(Attribute.GENERIC_SCALE, new AttributeInstance(1));
    attributes.put(Attribute.GENERIC_MAX_HEALTH, new AttributeInstance(health = 20));
    attributes.put(Attribute.GENERIC_MOVEMENT_SPEED, new AttributeInstance(0.25));
    attributes.put(Attribute.GENERIC_ATTACK_DAMAGE, new AttributeInstance(3));
  }

  public AttributeInstance getAttribute(Attribute attribute) { return attributes.get(attribute); }

  public double getHealth() { return health; }

  /**
   * Unlike Bukkit, which throws for health below zero or above max health, this stores any value.
   */
  public void setHealth(double health) { this.health = health; }

  public double getMaxHealth() { return getAttribute(Attribute.GENERIC_MAX_HEALTH).getValue(); }
}
