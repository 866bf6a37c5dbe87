/*
 * Action bound to one widget id that records the kind of user input, such as RATING, along with a
 * nested list of actions. Because the list holds plain Action objects, any other action type can
 * nest here, and toString prints each of them through its own toString.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;
import com.moengage.inapp.model.enums.UserInputType;

import java.util.List;

public class UserInputAction extends Action {

    public final UserInputType userInputType;
    public final int widgetId;
    public final List<Action> actionList;

    public UserInputAction(ActionType actionType, UserInputType userInputType, int widgetId, List<Action> actionList) {
        super(actionType);
        this.userInputType = userInputType;
        this.widgetId = widgetId;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "UserInputAction{" +
                "userInputType=" + userInputType +
                ", widgetId=" + widgetId +
                ", actionList=" + actionList +
                '}';
    }
}
