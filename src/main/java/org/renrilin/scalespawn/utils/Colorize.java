/*
 * Turns '&'-prefixed color codes into the chat formatting codes the game renders.
 */
package org.renrilin.scalespawn.utils;

import org.bukkit.ChatColor;

public class Colorize {

  public static String Color(String s) {
    return ChatColor.translateAlternateColorCodes('&', s);
  }

}
