/*
 * Stand-in for the MoEngage inbox's MediaType (the tree holds other inbox parts, not this): a message's media.
 */
package com.moengage.inbox.core.model.enums;

public enum MediaType {
    IMAGE
}
