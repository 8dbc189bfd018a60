/*
 * Names the plugin.yml command that a BaseCommand class is bound to.
 */
package org.renrilin.cmd.core.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Command {
    String value();
}
