/*
 * Stand-in for the MoEngage inbox's UnClickedCountListener (the tree holds other inbox parts, not this):
 * receives how many messages are not yet tapped.
 */
package com.moengage.inbox.core.listener;

public interface UnClickedCountListener {
    void onCountAvailable(long count);
}
