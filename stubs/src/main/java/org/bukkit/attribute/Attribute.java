// Stand-in for the server API: attributes.
package org.bukkit.attribute;

public enum Attribute { GENERIC_SCALE, GENERIC_MAX_HEALTH, GENERIC_MOVEMENT_SPEED, GENERIC_ATTACK_DAMAGE }
