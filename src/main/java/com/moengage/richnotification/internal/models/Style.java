/*
 * Immutable holder for a background color string, which must not be null when the object is
 * constructed.
 */
package com.moengage.richnotification.internal.models;

import unnamed.Checks;

public class Style {

    private final String backgroundColor;

    public Style(String backgroundColor) {
        Checks.checkNotNullParameter(backgroundColor, "backgroundColor");
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundColor() {
        return this.backgroundColor;
    }
}
