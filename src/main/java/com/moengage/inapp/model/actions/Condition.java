/*
 * Pairs a JSON condition attribute with its own list of actions; ConditionAction keeps a list of
 * these. toString delegates to the JSON object's and the list's own string forms.
 */
package com.moengage.inapp.model.actions;

import java.util.List;

import org.json.JSONObject;

public class Condition {
    public final JSONObject conditionAttribute;
    public final List<Action> actionList;

    public Condition(JSONObject conditionAttribute, List<Action> actionList) {
        this.conditionAttribute = conditionAttribute;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        return "Condition{" +
                "conditionAttribute=" + conditionAttribute +
                ", actionList=" + actionList +
                '}';
    }
}
