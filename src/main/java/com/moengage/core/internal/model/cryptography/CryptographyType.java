/*
 * Picks which operation a CryptographyRequest asks for on its text.
 */
package com.moengage.core.internal.model.cryptography;

/**
 * type of cryptography operation.
 *
 */
public enum CryptographyType {
    ENCRYPT,
    DECRYPT
}
