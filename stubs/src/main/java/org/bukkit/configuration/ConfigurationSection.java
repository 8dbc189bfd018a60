// Stand-in for the server API: settings by dotted path.
package org.bukkit.configuration;

import java.util.*;

@SuppressWarnings("unchecked")
public class ConfigurationSection {
  protected Map<String, Object> values;

  public ConfigurationSection(Map<String, Object> values) { this.values = values; }

  public Object get(String path) {
    Object value = values;
    for (String key : path.split("\\.")) value = value instanceof Map ? ((Map<String, Object>) value).get(key) : null;
    return value;
  }

  /** Sets a value in a section that exists. */
  public void set(String path, Object value) {
    // Unlike Bukkit, which creates missing sections, an absent parent path here ends in a
    // NullPointerException.
    int dot = path.lastIndexOf('.');
    ((Map<String, Object>) (dot < 0 ? values : get(path.substring(0, dot)))).put(path.substring(dot + 1), value);
  }

  public ConfigurationSection getConfigurationSection(String path) {
    return get(path) instanceof Map<?, ?> section ? new ConfigurationSection((Map<String, Object>) section) : null;
  }

  public String getString(String path) { return Objects.toString(get(path), null); }

  public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

  public double getDouble(String path) { return get(path) instanceof Number number ? number.doubleValue() : 0; }

  public List<String> getStringList(String path) {
    return get(path) instanceof List<?> items ? items.stream().map(String::valueOf).toList() : List.of();
  }
}
