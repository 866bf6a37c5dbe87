/*
 * Immutable description of one notification action button: its label, icon, identifier and the
 * Action it triggers. toString writes the fields as JSON-style text for logging and inlines the
 * Action through its own toString.
 */
package com.moengage.pushbase.model;

import com.moengage.pushbase.model.action.Action;

public class ActionButton {

    public final String title;
    public final String icon;
    public final String actionId;
    public final Action action;

    public ActionButton(String title, String icon, String actionId, Action action) {
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
        this.action = action;
    }

    @Override
    public String toString() {
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"icon\": \"" + icon + "\" ,\n" +
                " \"actionId\": \"" + actionId + "\" ,\n" +
                " \"action\": " + action + ",\n" +
                "}";
    }
}
