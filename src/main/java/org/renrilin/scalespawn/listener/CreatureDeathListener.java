/*
 * Adjusts the loot of dying non-player entities according to their scale by handing the event to
 * ScaleManager. Filters run in order: world, the optional entity list, the adjustsDrops flag, and
 * then a per-type config section under Drops.drops. Any failing filter leaves the drops untouched.
 */
package org.renrilin.scalespawn.listener;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;
import org.renrilin.scalespawn.ScaleSpawn;

public class CreatureDeathListener implements Listener {

    private ScaleSpawn scaleSpawn;

    public CreatureDeathListener(ScaleSpawn scaleSpawn){
        this.scaleSpawn = scaleSpawn;
    }

    @EventHandler
    public void creatureDeath(EntityDeathEvent event){
        LivingEntity entity = event.getEntity();
        String worldName = entity.getWorld().getName();

        if(entity instanceof Player) return;
        if(!scaleSpawn.allowedWorlds.contains(worldName)) return;
        if(scaleSpawn.scaleOnlyFromList && !scaleSpawn.allowedEntities.contains(entity.getName().toUpperCase())) return;
        if(!scaleSpawn.adjustsDrops) return;

        // The key is the entity type in upper case, such as Drops.drops.ZOMBIE. A missing section
        // returns null and ends handling.
        ConfigurationSection entityConfig = scaleSpawn.getConfig().getConfigurationSection("Drops.drops."+entity.getType().toString().toUpperCase());

        if(entityConfig == null) return;

        if(scaleSpawn.adjustsDrops){
            scaleSpawn.scaleManager.adjustDropsAmount(entity, entityConfig, event);
        }
        if(scaleSpawn.customDrops){
            scaleSpawn.scaleManager.applyCustomDrops(entityConfig, event);
        }
    }

}
