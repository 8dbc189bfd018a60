// Stand-in for the server API: entity types.
package org.bukkit.entity;

public enum EntityType { ZOMBIE, SKELETON, SPIDER, COW, PLAYER }
