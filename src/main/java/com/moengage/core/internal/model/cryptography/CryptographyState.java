/*
 * The outcomes that CryptographyResponse reports through its state field.
 */
package com.moengage.core.internal.model.cryptography;

/**
 * state after the cryptography operation.
 *
 */
public enum CryptographyState {
    SUCCESS,
    FAILURE,
    MODULE_NOT_FOUND
}
