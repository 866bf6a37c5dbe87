/*
 * Enum of user gender options: MALE, FEMALE or OTHER.
 */
package com.moengage.core.model;

public enum UserGender {
    MALE, FEMALE, OTHER
}
