// Stand-in for the server API: an event listener.
package org.bukkit.event;

public interface Listener {
}
