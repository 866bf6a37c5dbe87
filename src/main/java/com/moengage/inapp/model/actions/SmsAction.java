/*
 * Action holding a phone number and a message text. toString quotes both values and omits the
 * inherited action type; a null field prints as null inside the quotes.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class SmsAction extends Action {

    public final String phoneNumber;
    public final String message;

    public SmsAction(ActionType actionType, String phoneNumber, String message) {
        super(actionType);
        this.phoneNumber = phoneNumber;
        this.message = message;
    }

    @Override
    public String toString() {
        return "SmsAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
