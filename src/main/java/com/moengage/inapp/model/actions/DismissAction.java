/*
 * Action with no data beyond its type; toString reports only the inherited action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class DismissAction extends Action {
    public DismissAction(ActionType actionType) {
        super(actionType);
    }

    @Override
    public String toString() {
        return "DismissAction{" + "actionType=" + actionType + '}';
    }
}
