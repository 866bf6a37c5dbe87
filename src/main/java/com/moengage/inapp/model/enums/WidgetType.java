/*
 * Distinguishes single widgets from containers; setValue throws on unknown names, including null.
 */
package com.moengage.inapp.model.enums;

public enum WidgetType {
    WIDGET,
    CONTAINER;

    public static WidgetType setValue(String value){
        return valueOf(value);
    }

}
