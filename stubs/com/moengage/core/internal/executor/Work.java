/*
 * Stand-in for the MoEngage SDK's Work (outside code that the tree holds only in part): a piece of
 * background work that the SDK hands to its TaskManager.
 */
package com.moengage.core.internal.executor;

public interface Work {
    void doWork();
}
