/*
 * Action holding a text to copy and an accompanying message, both final and set only by the
 * constructor. toString prints a multi-line block of message, text and the inherited action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class CopyAction extends Action {

    public final String message;
    public final String textToCopy;

    public CopyAction(ActionType actionType, String message, String textToCopy) {
        super(actionType);
        this.message = message;
        this.textToCopy = textToCopy;
    }

    @Override
    public String toString() {
        return "{" +
                "\n" + "message:" + message + "\n" +
                " textToCopy:" + textToCopy + "\n" +
                " actionType:" + actionType + "\n" +
                '}';
    }
}
