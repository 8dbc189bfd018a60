// Stand-in for the server API: a YAML settings file.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.*;
import java.util.LinkedHashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.*;

public class FileConfiguration extends ConfigurationSection {
  public FileConfiguration(Path file) {
    super(new LinkedHashMap<>());
    try {
      if (Files.exists(file)) values = new Yaml().load(Files.readString(file));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public void save(Path file) {
    DumperOptions options = new DumperOptions();
    options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
    try {
      // Bukkit's save creates parent folders and throws IOException; this does neither.
      Files.writeString(file, new Yaml(options).dump(values));
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
