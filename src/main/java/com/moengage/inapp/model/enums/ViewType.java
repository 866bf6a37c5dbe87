/*
 * View kinds within a template; setValue delegates to valueOf and throws on unknown names.
 */
package com.moengage.inapp.model.enums;

public enum ViewType {
    BUTTON,
    TEXT,
    IMAGE,
    RATING,
    CLOSE_BUTTON;

    public static ViewType setValue(String value) {
        return valueOf(value);
    }
}
