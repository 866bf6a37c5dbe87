package com.moengage.core.internal.security;

import com.moengage.core.internal.model.cryptography.CryptographyRequest;
import com.moengage.core.internal.model.cryptography.CryptographyResponse;

/**
 * This interface has to be implemented by security lib in order to integrate with core lib.
 */
public interface SecurityHandler {

    /**
     * Performs the cryptographic operation described by the request on its text.
     *
     * @param cryptographyRequest cryptography data model
     * @return {@code CryptographyResponse} model
     */
    CryptographyResponse cryptoText(CryptographyRequest cryptographyRequest);

}
