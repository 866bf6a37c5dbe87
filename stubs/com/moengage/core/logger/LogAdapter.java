/*
 * Stand-in for the MoEngage SDK's LogAdapter (the tree holds the SDK's logger, not this interface): a place that
 * log lines go, which says which levels and tags it takes.
 */
package com.moengage.core.logger;

public interface LogAdapter {
    boolean isLoggable(int logLevel, String tag);

    void log(int logLevel, String tag, String message);
}
