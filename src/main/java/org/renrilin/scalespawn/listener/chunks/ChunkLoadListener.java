/*
 * Scales entities already present in freshly generated chunks when processEntitiesOnLoadNewChunks
 * is on. Only new chunks in allowed worlds qualify, and each chunk must pass a fixed 10% roll.
 * After that, every entity examined faces the configured scale probability.
 */
package org.renrilin.scalespawn.listener.chunks;

import org.bukkit.Chunk;
import org.bukkit.entity.Entity;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.world.ChunkLoadEvent;
import org.renrilin.scalespawn.ScaleSpawn;
import org.renrilin.scalespawn.managers.attributes.AttributeManager;

public class ChunkLoadListener implements Listener {

    private ScaleSpawn scaleSpawn;

    public ChunkLoadListener(ScaleSpawn scaleSpawn){
        this.scaleSpawn = scaleSpawn;
    }

    @EventHandler
    public void onChunkLoad(ChunkLoadEvent event){
        Chunk chunk = event.getChunk();
        String worldName = chunk.getWorld().getName();

        if(!scaleSpawn.processEntitiesOnLoadNewChunks) return;

        if(!scaleSpawn.allowedWorlds.contains(worldName)) return;

        // Verify if its a new chunk
        if(!event.isNewChunk()) return;

        // 10% chance to scale chunk
        if(Math.random() > 0.1) return;

        // An entity that fails the probability roll, is not a LivingEntity or is outside the
        // entity list ends the whole loop rather than skipping to the next entity.
        for(Entity entity : chunk.getEntities()){
            if(Math.random() > scaleSpawn.spawnScaledProbability) return;
            if(!(entity instanceof LivingEntity)) return;
            if(scaleSpawn.scaleOnlyFromList && !scaleSpawn.allowedEntities.contains(entity.getName().toUpperCase())) return;

            try {
                LivingEntity ent = (LivingEntity) entity;
                // processAttributes returns true only when the entity has no scale attribute, so
                // such entities are passed over and the loop tries the next one.
                if(AttributeManager.processAttributes(ent, scaleSpawn)) continue;
                // Stop once an entity has been scaled
                return;
            }catch (Exception ex){
                scaleSpawn.getLogger().info("An error occured while getting scale for "+entity.getName());
                scaleSpawn.getLogger().info(ex.toString());
            }
        }

    }

}
