/*
 * User input kinds referenced by UserInputAction; RATING is the only value.
 */
package com.moengage.inapp.model.enums;

public enum UserInputType {
    RATING
}
