// Stand-in for the server API: the plug-in base class.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public class JavaPlugin {
  private final Map<String, Command> commands = new HashMap<>();
  private Server server;
  private PluginDescriptionFile description;
  private File dataFolder;
  private FileConfiguration config;

  public final void init(Server server, PluginDescriptionFile description, File dataFolder) {
    this.server = server;
    this.description = description;
    this.dataFolder = dataFolder;
    description.getCommands().keySet().forEach(name -> commands.put(name, new Command()));
  }

  public void onEnable() { }

  public Server getServer() { return server; }

  public PluginDescriptionFile getDescription() { return description; }

  public Logger getLogger() { return Logger.getLogger(description.getName()); }

  public Command getCommand(String name) { return commands.get(name.toLowerCase()); }

  public FileConfiguration getConfig() {
    if (config == null) reloadConfig();
    return config;
  }

  /**
   * Unlike Bukkit, which also sets the jar's config.yml as defaults, this reads only the file on
   * disk, so a missing key gives false, 0 or null.
   */
  public void reloadConfig() { config = new FileConfiguration(configFile()); }

  public void saveConfig() { getConfig().save(configFile()); }

  public void saveDefaultConfig() {
    try {
      Files.createDirectories(dataFolder.toPath());
      if (!Files.exists(configFile())) Files.copy(getClass().getResourceAsStream("/config.yml"), configFile());
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  private Path configFile() { return dataFolder.toPath().resolve("config.yml"); }
}
