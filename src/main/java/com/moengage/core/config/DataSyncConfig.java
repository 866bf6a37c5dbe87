/*
 * Holds three mutable data-sync settings: whether periodic sync is on, the periodic interval, and
 * whether background sync is on. The convenience constructors turn both flags on where they are
 * not given and store -1 as the interval. The constructors and setters store values without any
 * checks.
 */
package com.moengage.core.config;

public final class DataSyncConfig {

    private boolean isPeriodicSyncEnabled;
    /**
     * Stored as given with no range check; the constructors that take no interval store -1.
     */
    private long periodicSyncInterval;
    private boolean isBackgroundSyncEnabled;

    public DataSyncConfig(boolean isPeriodicSyncEnabled, long periodicSyncInterval,
                          boolean isBackgroundSyncEnabled) {
        this.isPeriodicSyncEnabled = isPeriodicSyncEnabled;
        this.periodicSyncInterval = periodicSyncInterval;
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    public DataSyncConfig() {
        // With no arguments, both kinds of sync are enabled and the interval is -1.
        this(true, -1, true);
    }

    public DataSyncConfig(boolean isPeriodicSyncEnabled, boolean isBackgroundSyncEnabled) {
        this(isPeriodicSyncEnabled, -1, isBackgroundSyncEnabled);
    }

    public final long getPeriodicSyncInterval() {
        return this.periodicSyncInterval;
    }

    public final boolean isBackgroundSyncEnabled() {
        return this.isBackgroundSyncEnabled;
    }

    public final boolean isPeriodicSyncEnabled() {
        return this.isPeriodicSyncEnabled;
    }

    public final void setBackgroundSyncEnabled(boolean isBackgroundSyncEnabled) {
        this.isBackgroundSyncEnabled = isBackgroundSyncEnabled;
    }

    public final void setPeriodicSyncEnabled(boolean isPeriodicSyncEnabled) {
        this.isPeriodicSyncEnabled = isPeriodicSyncEnabled;
    }

    public final void setPeriodicSyncInterval(long periodicSyncInterval) {
        this.periodicSyncInterval = periodicSyncInterval;
    }

    @Override
    public String toString() {
        // Prints all three fields in declaration order.
        return "(isPeriodicSyncEnabled=" + isPeriodicSyncEnabled + ", periodicSyncInterval=" + periodicSyncInterval + ", isBackgroundSyncEnabled=" + isBackgroundSyncEnabled + ')';
    }
}
