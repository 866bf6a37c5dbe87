/*
 * Stand-in for the MoEngage inbox's NavigationType (the tree holds other inbox parts, not this): where a
 * message's navigation goes.
 */
package com.moengage.inbox.core.model.enums;

public enum NavigationType {
    DEEP_LINK,
    RICH_LANDING,
    SCREEN_NAME
}
