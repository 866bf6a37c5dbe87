/*
 * An unchecked exception that only passes its message on to RuntimeException.
 */
package com.lormevan.consumer.utils.exceptions;

public class EmptyResponseException extends RuntimeException {
    public EmptyResponseException(String message) {
        super(message);
    }
}
