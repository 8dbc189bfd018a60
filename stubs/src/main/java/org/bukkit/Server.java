// Stand-in for the Minecraft server: loads the plug-in, holds its worlds and events.
package org.bukkit;

import java.io.File;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
  private final PluginManager pluginManager = new PluginManager();
  private final Map<String, World> worlds = new HashMap<>();
  private final File pluginsFolder;
  private JavaPlugin plugin;

  public Server(File pluginsFolder) { this.pluginsFolder = pluginsFolder; }

  /** Creates and enables the class that plugin.yml names. */
  public JavaPlugin loadPlugin() throws ReflectiveOperationException {
    PluginDescriptionFile description = new PluginDescriptionFile(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
    plugin = (JavaPlugin) Class.forName(description.getMain()).getConstructor().newInstance();
    plugin.init(this, description, new File(pluginsFolder, description.getName()));
    plugin.onEnable();
    return plugin;
  }

  public boolean dispatchCommand(CommandSender sender, String line) {
    String[] words = line.split(" +");
    Command command = plugin.getCommand(words[0]);
    // Unlike Bukkit, which reports true once a known command has run, this returns the executor's
    // own result.
    return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
  }

  public PluginManager getPluginManager() { return pluginManager; }

  /** Made when first asked for. */
  public World getWorld(String name) { return worlds.computeIfAbsent(name, key -> new World(this, key)); }
}
