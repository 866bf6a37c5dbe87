/*
 * Action carrying a phone number; toString prints only that number and leaves out the inherited
 * action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class CallAction extends Action {

    public final String phoneNumber;

    public CallAction(ActionType actionType, String phoneNumber) {
        super(actionType);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "CallAction{" + "phoneNumber='" + phoneNumber + "'" + '}';
    }
}
