/*
 * Layout orientation; setValue simply delegates to valueOf, so unknown names throw.
 */
package com.moengage.inapp.model.enums;

public enum Orientation {
    HORIZONTAL,
    VERTICAL;

    public static Orientation setValue(String value) {
        return valueOf(value);
    }
}
