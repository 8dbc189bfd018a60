/*
 * Decides at each creature spawn whether to give the entity a random scale, then hands the change
 * to AttributeManager.processAttributes. Checks run in order: world, then spawn reason (skipped
 * when all reasons are allowed), then the optional entity list, then a random roll.
 */
package org.renrilin.scalespawn.listener;

import org.bukkit.entity.LivingEntity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.renrilin.scalespawn.ScaleSpawn;
import org.renrilin.scalespawn.managers.attributes.AttributeManager;

public class CreatureSpawnListener implements Listener {

    private ScaleSpawn scaleSpawn;

    public CreatureSpawnListener(ScaleSpawn scaleSpawn) {
        this.scaleSpawn = scaleSpawn;
    }

    @EventHandler
    public void onCreatureSpawn(CreatureSpawnEvent event) {
        LivingEntity entity = event.getEntity();
        CreatureSpawnEvent.SpawnReason spawnReason = event.getSpawnReason();


        String worldName = entity.getWorld().getName();
        // Filtro por mundo
        if (!scaleSpawn.allowedWorlds.contains(worldName)) return;

        // Filtro por razão de spawn
        if (!scaleSpawn.scaleAllReasons && !scaleSpawn.spawnReasons.contains(spawnReason))
            return;

        // The list is matched against the entity's name in upper case, and only when
        // scaleOnlyFromList is set.
        if(scaleSpawn.scaleOnlyFromList && !scaleSpawn.allowedEntities.contains(entity.getName().toUpperCase())) return;

        // Chance de spawnar escalado
        if (Math.random() > scaleSpawn.spawnScaledProbability) return;

        // Reaching here needs Math.random() not above spawnScaledProbability, so 0.3 passes about
        // 30% of spawns. Exceptions are logged and the spawn still goes ahead, possibly with only
        // some attributes changed.
        try {
            AttributeManager.processAttributes(entity, scaleSpawn);
        }catch (Exception ex){
            scaleSpawn.getLogger().info("An error occured while getting scale for "+entity.getName());
            scaleSpawn.getLogger().info(ex.toString());
        }
    }


}
