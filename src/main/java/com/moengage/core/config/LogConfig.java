/*
 * Holds a log level and a flag for logging in release builds, both as public mutable fields. When
 * not given, the level is 3 and release logging is off.
 */
package com.moengage.core.config;

public class LogConfig {

    public int level;
    public boolean isEnabledForReleaseBuild;

    public LogConfig(int level, boolean isEnabledForReleaseBuild) {
        this.level = level;
        this.isEnabledForReleaseBuild = isEnabledForReleaseBuild;
    }

    public LogConfig(int level) {
        this(level, false);
    }

    public LogConfig() {
        // With no arguments, the level is 3 and release-build logging is disabled.
        this(3, false);
    }

    @Override
    public String toString() {
        return "(level=" + level + ", isEnabledForReleaseBuild=" + isEnabledForReleaseBuild + ')';
    }
}
