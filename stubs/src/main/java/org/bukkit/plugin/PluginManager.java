// Stand-in for the server API: listeners and events.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
  private record Handler(Listener listener, Method method) { }

  private final List<Handler> handlers = new ArrayList<>();

  /**
   * Bukkit rejects a null or disabled plugin here; this stub ignores the argument.
   */
  public void registerEvents(Listener listener, JavaPlugin plugin) {
    for (Method method : listener.getClass().getMethods()) {
      if (method.isAnnotationPresent(EventHandler.class)) handlers.add(new Handler(listener, method));
    }
  }

  /** A handler that throws fails the call. */
  public void callEvent(Object event) {
    for (Handler handler : new ArrayList<>(handlers)) {
      if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
      try {
        handler.method.invoke(handler.listener, event);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    }
  }
}
