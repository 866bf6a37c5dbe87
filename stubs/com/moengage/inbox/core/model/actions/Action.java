/*
 * Stand-in for the MoEngage inbox's Action (the tree holds other inbox parts, not this): something a message
 * does when tapped.
 */
package com.moengage.inbox.core.model.actions;

import com.moengage.inbox.core.model.enums.ActionType;

public class Action {
    private final ActionType actionType;

    public Action(ActionType actionType) {
        this.actionType = actionType;
    }

    public ActionType getActionType() {
        return actionType;
    }
}
