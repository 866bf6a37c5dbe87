/*
 * Immutable holder for one notification action button: its title, icon, action id and the JSON
 * object describing the action.
 */
package com.moengage.pushbase.internal.model;

import org.json.JSONObject;

public class ActionButton {

    public final String title;

    public final String icon;

    public final String actionId;

    public final JSONObject action;

    public ActionButton(String title, String icon, String actionId, JSONObject action) {
        this.title = title;
        this.icon = icon;
        this.actionId = actionId;
        this.action = action;
    }

    /**
     * JSON-style text for logs only. A null string field prints as null inside quotes, and the
     * action is inserted by its own toString without quotes.
     */
    @Override public String toString() {
        return "{\n" +
                "\"title\": \"" + title + "\" ,\n" +
                " \"icon\": \"" + icon + "\" ,\n" +
                " \"actionId\": \"" + actionId + "\" ,\n" +
                " \"action\": " + action + ",\n" +
                "}";
    }
}
