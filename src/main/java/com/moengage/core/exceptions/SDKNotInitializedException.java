/*
 * Checked exception signalling that the SDK is not initialized; the no-argument constructor
 * supplies a fixed message, while the others pass a custom message, a cause, or both to Exception.
 */
package com.moengage.core.exceptions;

/**
 * Thrown when the Application is not configured with the MoEngage SDK.
 */

public class SDKNotInitializedException extends Exception {

    public static final long serialVersionUID = -5429313798902234160L;

    public SDKNotInitializedException() {
        super("SDK is not initialized");
    }

    public SDKNotInitializedException(String msg) {
        super(msg);
    }

    public SDKNotInitializedException(Throwable t) {
        super(t);
    }

    public SDKNotInitializedException(String msg, Throwable t) {
        super(msg, t);
    }
}
