// Stand-in for the server API: plugin.yml.
package org.bukkit.plugin;

import java.util.Map;

public record PluginDescriptionFile(Map<String, Object> yaml) {
  public String getName() { return (String) yaml.get("name"); }

  public String getVersion() { return String.valueOf(yaml.get("version")); }

  public String getMain() { return (String) yaml.get("main"); }

  @SuppressWarnings("unchecked")
  public Map<String, Object> getCommands() { return (Map<String, Object>) yaml.getOrDefault("commands", Map.of()); }
}
