// Stand-in for the server API: colour codes.
package org.bukkit;

public final class ChatColor {
  public static String translateAlternateColorCodes(char altChar, String text) {
    return text.replaceAll("(?i)\\Q" + altChar + "\\E([0-9a-fk-orx])", "\u00A7$1");
  }
}
