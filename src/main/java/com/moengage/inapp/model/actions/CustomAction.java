/*
 * Action carrying a string-keyed map of values. The field keeps the very map passed in, so later
 * changes to that map show through this action. toString prints the map and the action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

import java.util.Map;

public class CustomAction extends Action {

    public final Map<String, Object> keyValuePairs;

    public CustomAction(ActionType actionType, Map<String, Object> keyValuePairs) {
        super(actionType);
        this.keyValuePairs = keyValuePairs;
    }

    @Override
    public String toString() {
        return "{" +
                "\n" + "keyValuePairs:" + keyValuePairs + "\n" +
                " actionType:" + actionType + "\n" +
                '}';
    }
}
