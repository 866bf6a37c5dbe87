/*
 * Data tracking target; setValue is strict and throws for unknown or null names.
 */
package com.moengage.inapp.model.enums;

public enum DataTrackType {
    EVENT,
    USER_ATTRIBUTE;

    public static DataTrackType setValue(String value) {

        return valueOf(value);
    }
}
