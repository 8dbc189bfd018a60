// Stand-in for the server API: the materials the plug-in and its tries name.
package org.bukkit;

public enum Material { MAGENTA_STAINED_GLASS_PANE, ENCHANTED_BOOK, ROTTEN_FLESH, ARROW, IRON_INGOT, EMERALD, DIAMOND }
