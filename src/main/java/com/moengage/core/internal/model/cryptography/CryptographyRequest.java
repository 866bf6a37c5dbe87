/*
 * Carries the operation type, key and text that one encrypt or decrypt call needs; all three
 * fields are final, so a request cannot change after construction.
 */
package com.moengage.core.internal.model.cryptography;

import kotlin.jvm.internal.Intrinsics;

/**
 * A dto class that has all the information required to perform any data security operation like
 * encrypt/decrypt etc.
 *
 */
public final class CryptographyRequest {
    private final CryptographyType cryptographyType;
    private final String key;
    private final String text;

    /**
     * Each argument goes through Intrinsics.f with its name before being stored, and the getters return
     * those same references.
     */
    public CryptographyRequest(CryptographyType cryptographyType, String key, String text) {
        Intrinsics.checkNotNullParameter(cryptographyType, "cryptographyType");
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(text, "text");
        this.cryptographyType = cryptographyType;
        this.key = key;
        this.text = text;
    }

    public final CryptographyType getCryptographyType() {
        return this.cryptographyType;
    }

    public final String getKey() {
        return this.key;
    }

    public final String getText() {
        return this.text;
    }
}
