package org.renrilin.cmd.bukkit.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The node a sender needs to run the method.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Permission {
    String value();
}
