/*
 * Applies scale-dependent loot changes for CreatureDeathListener. adjustDropsAmount multiplies the
 * event's existing drops, and applyCustomDrops adds configured items when the entity's scale
 * satisfies a condition. Both read the entity's GENERIC_SCALE value, with 1 as the neutral scale,
 * and both change the event's drop list in place.
 */
package org.renrilin.scalespawn.managers;

import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.attribute.Attribute;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.renrilin.scalespawn.ScaleSpawn;

public class ScaleManager {


    private ScaleSpawn scaleSpawn;

    public ScaleManager(ScaleSpawn scaleSpawn) {
        this.scaleSpawn = scaleSpawn;
    }

    /**
     * Parses one operator character followed by a number: ">1.2" gives operator > and threshold
     * 1.2, and "=" uses exact double equality. An unknown operator returns false, and a null or
     * unparsable condition is logged as invalid and also returns false.
     */
    private boolean evaluateCondition(String condition, double entityScale) {
        double threshold;
        try {
            String operator = condition.substring(0, 1);
            threshold = Double.parseDouble(condition.substring(1));
            switch (operator) {
                case ">":
                    return entityScale > threshold;
                case "<":
                    return entityScale < threshold;
                case "=":
                    return entityScale == threshold;
                default:
                    return false;
            }
        } catch (Exception ex) {
            scaleSpawn.getLogger().warning("Invalid scale condition: " + condition);
        }
        return false;
    }

    public void adjustDropsAmount(LivingEntity entity, ConfigurationSection entityConfig, EntityDeathEvent event) {
        double dropMultiplier = 1f;
        double scaleValue = Objects.requireNonNull(entity.getAttribute(Attribute.GENERIC_SCALE)).getValue();

        // Verify its a positive or negative scale
        if(scaleValue > 1f){
            dropMultiplier = scaleSpawn.positiveDropMultiplier;
        }else if(scaleValue < 1f){
            dropMultiplier = scaleSpawn.negativeDropMultiplier;
        }

        // Adjust dropped quantities
        List<ItemStack> drops = event.getDrops();

        // Above scale 1 each amount also gets (int)(multiplier/2). At scale 1.5 with multiplier
        // 2.0, three items become ceil(6)+1 = 7. Below 1, a multiplier of 0.5 turns three items
        // into ceil(1.5) = 2. At exactly 1 the multiplier stays 1 and amounts are unchanged.
        for (ItemStack drop : drops) {
            if(scaleValue > 1f){
                drop.setAmount((int) Math.ceil(drop.getAmount() * dropMultiplier) + (int)(dropMultiplier/2));
            }else{
                drop.setAmount((int) Math.ceil(drop.getAmount() * dropMultiplier));
            }
        }

    }

    public void applyCustomDrops(ConfigurationSection entityConfig, EntityDeathEvent event){
        List<String> items = entityConfig.getStringList("items");
        if (items.isEmpty()) return;
        final double scaleValue = Objects.requireNonNull(event.getEntity().getAttribute(Attribute.GENERIC_SCALE)).getValue();

        for (String itemString : items) {
            try{
                // Entries take the form material;amount;chance, so DIAMOND;2;0.8 adds two diamonds
                // about 80% of the time. The section's single scale condition gates every entry. A
                // wrong part count is logged and skipped, and a bad material or number is caught
                // as IllegalArgumentException.
                String[] parts = itemString.split(";");
                if (parts.length != 3) {
                    scaleSpawn.getLogger().warning("Invalid item format: " + itemString);
                    continue;
                }
                String scaleCondition = entityConfig.getString("scale");
                if (!evaluateCondition(scaleCondition, scaleValue)) continue;
                // Verifica a chance (ex.: 0.8 = 80%)
                double dropChance = Double.parseDouble(parts[2]);
                if (Math.random() >= dropChance) continue;
                // Pega o material e a quantidade
                ItemStack itemStack = new ItemStack(Material.valueOf(parts[0].toUpperCase()), Integer.parseInt(parts[1]));
                event.getDrops().add(itemStack);

            }catch (IllegalArgumentException e){
                scaleSpawn.getLogger().warning("Invalid item: " + itemString);
            }
        }
    }

}
