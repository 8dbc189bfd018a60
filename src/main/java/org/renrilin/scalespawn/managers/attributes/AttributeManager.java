/*
 * Gives a living entity a random scale between minScale and maxScale. Depending on config flags,
 * it also multiplies max health, movement speed and attack damage by that factor, each capped by
 * its own maximum. It returns true only when the entity has no scale attribute, and false once
 * scaling was applied.
 */
package org.renrilin.scalespawn.managers.attributes;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeInstance;
import org.bukkit.entity.LivingEntity;
import org.renrilin.scalespawn.ScaleSpawn;

public class AttributeManager {

    public static boolean processAttributes(LivingEntity ent, ScaleSpawn scaleSpawn) {
        // With minScale 0.5, maxScale 2.0 and a nextDouble of 0.4, the scale is 0.5 + 1.5 * 0.4 =
        // 1.1.
        double scale = scaleSpawn.minScale + ((scaleSpawn.maxScale - scaleSpawn.minScale) * scaleSpawn.random.nextDouble());

        AttributeInstance scaleAttribute = ent.getAttribute(Attribute.GENERIC_SCALE);
        AttributeInstance speedAttribute = ent.getAttribute(Attribute.GENERIC_MOVEMENT_SPEED);
        AttributeInstance damageAttribute = ent.getAttribute(Attribute.GENERIC_ATTACK_DAMAGE);
        AttributeInstance healthAttribute = ent.getAttribute(Attribute.GENERIC_MAX_HEALTH);

        if (scaleAttribute == null) return true;
        scaleAttribute.setBaseValue(scale);

        if (scaleSpawn.lifePerScale && healthAttribute != null) {
            double newHealth = Math.min(healthAttribute.getBaseValue() * scale, scaleSpawn.maxHealthScale);
            healthAttribute.setBaseValue(newHealth);
            // Current health is set to the new maximum: a base of 20 at scale 1.1 becomes 22
            // unless maxHealthScale is lower.
            ent.setHealth(ent.getMaxHealth());
        }

        if (scaleSpawn.speedPerScale && speedAttribute != null) {
            double newSpeed = Math.min(speedAttribute.getBaseValue() * scale, scaleSpawn.maxSpeedScale);
            speedAttribute.setBaseValue(newSpeed);
        }
        if (scaleSpawn.damagePerScale && damageAttribute != null) {
            double newDamage = Math.min(damageAttribute.getBaseValue() * scale, scaleSpawn.maxDamageScale);
            damageAttribute.setBaseValue(newDamage);
        }

        return false;
    }
}
