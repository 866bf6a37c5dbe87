/*
 * Lazily creates one shared StatsLogger that the in-app code reaches through INSTANCE, so all
 * campaign stats go to the same logger.
 */
package com.moengage.inapp.internal;

public final class InAppDelegator {

    public static final InAppDelegator INSTANCE = new InAppDelegator();

    private static volatile StatsLogger statsLogger;

    private InAppDelegator() {
    }

    public final StatsLogger getStatsLoggerForInstance() {
        if (statsLogger == null) {
            synchronized (InAppDelegator.class) {
                if (statsLogger == null) {
                    statsLogger = new StatsLogger();
                }
            }
        }

        return statsLogger;
    }

}
