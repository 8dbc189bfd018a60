// Stand-in for the server API: a plugin.yml command, run by the executor that the plug-in sets.
package org.bukkit.command;

public class Command {
  private CommandExecutor executor;

  public void setExecutor(CommandExecutor executor) { this.executor = executor; }

  public boolean execute(CommandSender sender, String label, String[] args) { return executor != null && executor.onCommand(sender, this, label, args); }
}
