// Stand-in for the server API: a chunk and the entities in it.
package org.bukkit;

import org.bukkit.entity.Entity;

public record Chunk(World getWorld, Entity[] getEntities) {
}
