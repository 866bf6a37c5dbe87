/*
 * Unchecked exception with a fixed message, built only through its no-argument constructor.
 */
package com.lormevan.consumer.core.analytics.singular;

public class SingularEventNotSentException extends RuntimeException {
    public SingularEventNotSentException() {
        super("Singular event could not be sent.");
    }
}
