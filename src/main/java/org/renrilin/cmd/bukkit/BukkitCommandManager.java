/*
 * Routes a Bukkit command to annotated public methods of a BaseCommand. register installs an
 * executor on the plugin.yml command named by the class's @Command, and onCommand picks a method
 * by the first argument, checks its @Permission node and calls it with only the sender. The
 * command class must carry @Command, and that name must be declared in plugin.yml.
 */
package org.renrilin.cmd.bukkit;

import java.lang.reflect.Method;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;
import org.renrilin.cmd.bukkit.annotation.Permission;
import org.renrilin.cmd.core.BaseCommand;
import org.renrilin.cmd.core.annotation.Command;
import org.renrilin.cmd.core.annotation.Default;
import org.renrilin.cmd.core.annotation.SubCommand;

public class BukkitCommandManager implements CommandExecutor {

    private final BaseCommand command;

    private BukkitCommandManager(BaseCommand command) {
        this.command = command;
    }

    /**
     * Binds the command to the plugin.yml command that its @Command names.
     */
    public static void register(JavaPlugin plugin, BaseCommand command) {
        plugin.getCommand(command.getClass().getAnnotation(Command.class).value()).setExecutor(new BukkitCommandManager(command));
    }

    /**
     * Runs the @SubCommand that the first argument names, else the @Default, if the sender has its @Permission.
     */
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command bukkitCommand, String label, String[] args) {
        // The first @SubCommand whose value equals args[0], ignoring case, wins and ends the scan,
        // even if a @Default was seen before it. With no such match, the first @Default met is
        // used. getMethods returns methods in no set order.
        Method target = null;
        for (Method method : command.getClass().getMethods()) {
            SubCommand subCommand = method.getAnnotation(SubCommand.class);
            if (subCommand != null && args.length > 0 && subCommand.value().equalsIgnoreCase(args[0])) {
                target = method;
                break;
            }
            if (target == null && method.isAnnotationPresent(Default.class)) target = method;
        }

        Permission permission = target.getAnnotation(Permission.class);
        if (permission != null && !sender.hasPermission(permission.value())) {
            sender.sendMessage("You don't have permission to do that.");
            return true;
        }
        try {
            target.invoke(command, sender);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
        // Always true, so Bukkit never adds its usage text, not even after a refusal.
        return true;
    }
}
