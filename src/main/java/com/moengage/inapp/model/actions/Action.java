/*
 * Abstract base for in-app actions, storing the type each subclass passes up.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public abstract class Action {

    public ActionType actionType;

    public Action(ActionType actionType) {
        this.actionType = actionType;
    }
}
