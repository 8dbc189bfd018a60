package org.renrilin.cmd.core;

/**
 * A command class, bound by the @Command that names it.
 */
public abstract class BaseCommand {
}
