/*
 * Names the two kinds of secret key, core and app.
 */
package com.moengage.core.internal.security;

/**
 * Type of secret key.
 * DEFAULT: the core secret key.
 * APP: the non-core secret key.
 */
public enum SecretKeyType {
    DEFAULT, APP
}
