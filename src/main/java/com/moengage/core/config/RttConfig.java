/*
 * Holds one mutable background-sync flag. The no-argument constructor turns it on, and
 * setBackgroundSyncEnabled can change it at any time.
 */
package com.moengage.core.config;

public final class RttConfig {

    private boolean isBackgroundSyncEnabled;

    public RttConfig(boolean isBackgroundSyncEnabled) {
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    public RttConfig() {
        // Background sync is enabled by default.
        this(true);
    }

    public final boolean isBackgroundSyncEnabled() {
        return this.isBackgroundSyncEnabled;
    }

    public final void setBackgroundSyncEnabled(boolean isBackgroundSyncEnabled) {
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    @Override
    public String toString() {
        return "(isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ')';
    }
}
