/*
 * A checked UnsupportedEncodingException, so existing IOException handlers also catch it.
 */
package com.moengage.core.internal.rest.exceptions;

import java.io.UnsupportedEncodingException;

/**
 * Exception signalling a UTF-8 encoding failure.
 */
public class UTF8EncodingException extends UnsupportedEncodingException {

    public UTF8EncodingException(String message) {
        super(message);
    }
}
