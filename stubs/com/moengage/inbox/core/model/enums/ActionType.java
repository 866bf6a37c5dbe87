/*
 * Stand-in for the MoEngage inbox's ActionType (the tree holds other inbox parts, not this): what a message's
 * action does.
 */
package com.moengage.inbox.core.model.enums;

public enum ActionType {
    NAVIGATION
}
