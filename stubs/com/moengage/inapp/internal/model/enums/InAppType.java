/*
 * Stand-in for the MoEngage SDK's InAppType (outside code that the tree holds only in part): whether an
 * in-app campaign is built from native views or shown as HTML.
 */
package com.moengage.inapp.internal.model.enums;

public enum InAppType {
    NATIVE,
    HTML
}
