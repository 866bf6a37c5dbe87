/*
 * Enumerates the action kinds that Action subclasses receive through their constructors.
 */
package com.moengage.inapp.model.enums;

public enum ActionType {
    DISMISS,
    TRACK_DATA,
    NAVIGATE,
    SHARE,
    COPY_TEXT,
    CALL,
    SMS,
    CUSTOM_ACTION,
    CONDITION_ACTION,
    USER_INPUT
}
