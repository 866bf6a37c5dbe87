/*
 * An unchecked exception, being an IllegalStateException, so callers need not declare or catch it.
 */
package com.moengage.core.internal.rest.exceptions;

/**
 * Exception thrown when a request is not built properly.
 */
public class InvalidRequestException extends IllegalStateException {

    public InvalidRequestException(String message) {
        super(message);
    }
}
