/*
 * Template alignment with CENTER as its only value; setValue returns CENTER for any input, null
 * and unknown names included.
 */
package com.moengage.inapp.model.enums;

public enum TemplateAlignment {
    CENTER;

    public static TemplateAlignment setValue(String value) {

        try {
            return valueOf(value);
        } catch (Exception e) {
            return CENTER;
        }
    }
}
