/*
 * Holds the result of one cryptography operation: a state that must be given, plus result text
 * that may be null.
 */
package com.moengage.core.internal.model.cryptography;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * dto class to hold a cryptography operation response.
 *
 */
public final class CryptographyResponse {
    private final CryptographyState state;
    private final String text;

    public CryptographyResponse(CryptographyState cryptographyState, String text) {
        Intrinsics.checkNotNullParameter(cryptographyState, "state");
        this.state = cryptographyState;
        this.text = text;
    }

    public final CryptographyState getState() {
        return this.state;
    }

    public final String getText() {
        return this.text;
    }

    /**
     * Bit 2 of i decides the text. With i = 2 the text is stored as null whatever str holds, and
     * with i = 0 str is kept. e21Var is never read.
     */
    public CryptographyResponse(CryptographyState cryptographyState, String str, int i, DefaultConstructorMarker e21Var) {
        this(cryptographyState, (i & 2) != 0 ? null : str);
    }
}
