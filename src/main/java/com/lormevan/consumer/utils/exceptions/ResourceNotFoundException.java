/*
 * A checked exception carrying only a message, so callers must catch or declare it.
 */
package com.lormevan.consumer.utils.exceptions;

public class ResourceNotFoundException extends Exception {
    public ResourceNotFoundException(String message) {
        super(message);
    }
}
