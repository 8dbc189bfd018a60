/*
 * Declares one way to show a menu to a player, with untyped extra arguments.
 */
package org.renrilin.scalespawn.menu;

import org.bukkit.entity.Player;

public interface BaseMenuCreator {
    public void open(Player player, Object... args);
}
