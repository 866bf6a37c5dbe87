/*
 * Close position with a lenient parser: an unknown, malformed or null name falls back to RIGHT.
 */
package com.moengage.inapp.model.enums;

public enum ClosePosition {
    LEFT,
    RIGHT;

    public static ClosePosition setValue(String value) {
        try {
            return valueOf(value);
        } catch (Exception e) {
            return ClosePosition.RIGHT;
        }
    }
}
