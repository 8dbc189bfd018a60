// Stand-in for the server API: a chunk loads, new or not.
package org.bukkit.event.world;

import org.bukkit.Chunk;

public record ChunkLoadEvent(Chunk getChunk, boolean isNewChunk) {
}
