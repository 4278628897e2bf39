// Stand-in for Fabric Loader's net.fabricmc.api.Environment: marks code that exists on one side only (not enforced here).
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Environment {
    EnvType value();
}
