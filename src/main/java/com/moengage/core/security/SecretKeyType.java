package com.moengage.core.security;

/**
 * Specifies the key type
 */
public enum SecretKeyType {
    /**
     * Only the constants are defined here; nothing in this enum picks a key.
     */
    DEFAULT,
    APP
}
