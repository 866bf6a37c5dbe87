/*
 * Action carrying the text to share; toString prints only that text and leaves out the inherited
 * action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

public class ShareAction extends Action{

    public final String shareText;

    public ShareAction(ActionType actionType, String shareText) {
        super(actionType);
        this.shareText = shareText;
    }

    @Override
    public String toString() {
        return "ShareAction{" + "shareText='" + shareText + "'}";
    }
}
