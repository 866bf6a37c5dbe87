/*
 * Checked exception that carries only a caller-supplied message, so callers must either declare or
 * catch it.
 */
package com.moengage.inapp.internal.exceptions;

/**
 * The CouldNotCreateViewException indicates that a view could not be created.
 */
public class CouldNotCreateViewException extends Exception {

    public CouldNotCreateViewException(String msg) {
        super(msg);
    }
}
