/*
 * Pairs a WidgetType tag with an InAppWidgetBase. Both are public and final, and neither is
 * checked for null.
 */
package com.moengage.inapp.internal.model;

import com.moengage.inapp.internal.model.enums.WidgetType;

/**
 * A Widget defines the data model.
 */
public class Widget {
    public final WidgetType type;
    public final InAppWidgetBase inAppWidget;

    public Widget(WidgetType type, InAppWidgetBase inAppWidget) {
        this.type = type;
        this.inAppWidget = inAppWidget;
    }
}
