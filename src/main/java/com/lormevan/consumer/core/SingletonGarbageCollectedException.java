/*
 * Unchecked exception that only passes the caller's message to RuntimeException.
 */
package com.lormevan.consumer.core;

public class SingletonGarbageCollectedException extends RuntimeException {

    public SingletonGarbageCollectedException(String message) {
        super(message);
    }
}
