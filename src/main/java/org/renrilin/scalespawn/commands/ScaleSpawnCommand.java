/*
 * Handles the scalespawn command for players. The bare command prints the plugin version and the
 * two subcommands, gui opens the scale menu, and reload re-reads the configuration. Each handler
 * returns silently when the sender is not a Player, so console use produces no output.
 */
package org.renrilin.scalespawn.commands;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.renrilin.cmd.bukkit.annotation.Permission;
import org.renrilin.cmd.core.BaseCommand;
import org.renrilin.cmd.core.annotation.Command;
import org.renrilin.cmd.core.annotation.Default;
import org.renrilin.cmd.core.annotation.SubCommand;
import org.renrilin.scalespawn.ScaleSpawn;
import org.renrilin.scalespawn.menu.ScaleMenu;
import org.renrilin.scalespawn.utils.Colorize;

@Command("scalespawn")
public class ScaleSpawnCommand extends BaseCommand {

    /**
     * Plugin instance used for its version field, to build the menu and for the reload calls.
     */
    private ScaleSpawn scaleSpawn;

    public ScaleSpawnCommand(ScaleSpawn scaleSpawn){
        this.scaleSpawn = scaleSpawn;
    }

    @Default
    @Permission("scalespawn.admin")
    public void execute(CommandSender sender) {
        if (!(sender instanceof Player)) {
            return;
        }

        Player player = (Player) sender;
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: Version: "+scaleSpawn.version));
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: &a/scalespawn gui"));
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: &a/scalespawn reload"));
    }

    @SubCommand("gui")
    @Permission("scalespawn.gui")
    public void guiExecutor(final CommandSender sender) {
        if (!(sender instanceof Player)) return;

        Player player = (Player) sender;
        ScaleMenu menu = ScaleMenu.getInstance(scaleSpawn);
        menu.open(player);

    }

    @SubCommand("reload")
    @Permission("scalespawn.reload")
    public void reloadExecutor(final CommandSender sender) {
        if (!(sender instanceof Player)) return;

        Player player = (Player) sender;
        // The success message is sent before reloadConfig and setupConfigValues run, so the player
        // sees it even if either call then throws.
        player.sendMessage(Colorize.Color("&b&lScaleSpawn &f&l:: &aPlugin successfully reloaded"));
        scaleSpawn.reloadConfig();
        scaleSpawn.setupConfigValues();
    }

}
