/*
 * Plug-in entry point that turns config.yml into public settings fields and wires the scaling
 * parts together. onEnable reads the plugin.yml version, writes the bundled config if none exists
 * and fills the fields through setupConfigValues. It then builds the ScaleManager, the spawn,
 * death and chunk-load listeners and the command, each given this instance. The fields are public
 * and mutable, so anything holding the plug-in can read or overwrite a setting until
 * setupConfigValues runs again.
 */
package org.renrilin.scalespawn;

import java.util.List;
import java.util.Random;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.renrilin.cmd.bukkit.BukkitCommandManager;
import org.renrilin.scalespawn.commands.ScaleSpawnCommand;
import org.renrilin.scalespawn.listener.CreatureDeathListener;
import org.renrilin.scalespawn.listener.CreatureSpawnListener;
import org.renrilin.scalespawn.listener.chunks.ChunkLoadListener;
import org.renrilin.scalespawn.managers.ScaleManager;

public class ScaleSpawn extends JavaPlugin {

    public String version;
    public List<String> allowedWorlds;
    public List<String> allowedEntities;
    public List<CreatureSpawnEvent.SpawnReason> spawnReasons;
    public boolean scaleAllReasons;
    public boolean scaleOnlyFromList;
    public double spawnScaledProbability;
    public double minScale;
    public double maxScale;
    public boolean lifePerScale;
    public double maxHealthScale;
    public boolean speedPerScale;
    public double maxSpeedScale;
    public boolean damagePerScale;
    public double maxDamageScale;
    public boolean adjustsDrops;
    public boolean customDrops;
    public double positiveDropMultiplier;
    public double negativeDropMultiplier;
    public boolean processEntitiesOnLoadNewChunks;
    /**
     * One Random for the whole plug-in, created with the instance.
     */
    public Random random = new Random();
    public ScaleManager scaleManager;

    @Override
    public void onEnable() {
        version = getDescription().getVersion();
        // Copies the bundled config.yml only when none is on disk, so edited settings survive a
        // restart.
        saveDefaultConfig();
        // Runs before the manager, listeners and command are built, so all of them are created
        // with the settings already in the fields.
        setupConfigValues();
        scaleManager = new ScaleManager(this);

        getServer().getPluginManager().registerEvents(new CreatureSpawnListener(this), this);
        getServer().getPluginManager().registerEvents(new CreatureDeathListener(this), this);
        getServer().getPluginManager().registerEvents(new ChunkLoadListener(this), this);
        BukkitCommandManager.register(this, new ScaleSpawnCommand(this));
    }

    public void setupConfigValues() {
        // getConfig returns the configuration already loaded, so edits made on disk reach these
        // fields only if reloadConfig ran first.
        FileConfiguration config = getConfig();
        allowedWorlds = config.getStringList("Spawn.allowed-worlds");
        allowedEntities = config.getStringList("Spawn.allowed-entities");
        // valueOf throws IllegalArgumentException for a name that is not a SpawnReason constant,
        // so the fields assigned above keep their new values and the rest keep their old ones.
        // toList makes the list unmodifiable.
        spawnReasons = config.getStringList("Spawn.spawn-reasons").stream().map(CreatureSpawnEvent.SpawnReason::valueOf).toList();
        scaleAllReasons = config.getBoolean("Spawn.scale-all-reasons");
        scaleOnlyFromList = config.getBoolean("Spawn.scale-only-from-list");
        spawnScaledProbability = config.getDouble("Spawn.spawn-scaled-probability");
        lifePerScale = config.getBoolean("Spawn.life-per-scale");
        processEntitiesOnLoadNewChunks = config.getBoolean("Spawn.process-entities-on-load-new-chunks");
        minScale = config.getDouble("Scale.min-scale");
        maxScale = config.getDouble("Scale.max-scale");
        maxHealthScale = config.getDouble("Scale.max-health-scale");
        speedPerScale = config.getBoolean("Scale.speed-per-scale");
        maxSpeedScale = config.getDouble("Scale.max-speed-scale");
        damagePerScale = config.getBoolean("Scale.damage-per-scale");
        maxDamageScale = config.getDouble("Scale.max-damage-scale");
        adjustsDrops = config.getBoolean("Drops.adjusts-drops");
        customDrops = config.getBoolean("Drops.custom-drops");
        positiveDropMultiplier = config.getDouble("Drops.positive-drop-multiplier");
        negativeDropMultiplier = config.getDouble("Drops.negative-drop-multiplier");
    }
}
