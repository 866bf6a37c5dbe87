/*
 * Kinds of navigation target; no setValue helper is declared, so parsing goes through valueOf.
 */
package com.moengage.inapp.model.enums;

public enum NavigationType {
    SCREEN,
    DEEP_LINKING,
    RICH_LANDING;
}
