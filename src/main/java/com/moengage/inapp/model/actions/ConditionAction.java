/*
 * Action that groups Condition entries under one widget id, so each condition's attribute maps to
 * its own action list. toString emits a multi-line brace block with the condition list, widget id
 * and inherited action type.
 */
package com.moengage.inapp.model.actions;

import com.moengage.inapp.model.enums.ActionType;

import java.util.List;

public class ConditionAction extends Action {

    public final List<Condition> conditionList;
    public final int widgetId;

    public ConditionAction(ActionType actionType, List<Condition> conditionList, int widgetId) {
        super(actionType);
        this.conditionList = conditionList;
        this.widgetId = widgetId;
    }

    @Override
    public String toString() {
        return "{" +
                "\n" + "conditionList:" + conditionList + "\n" +
                " widgetId:" + widgetId + "\n" +
                " actionType:" + actionType + "\n" +
                '}';
    }
}
