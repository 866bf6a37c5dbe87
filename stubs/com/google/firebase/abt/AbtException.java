// Stand-in for com.google.firebase.abt.AbtException (Firebase A/B Testing, not served): the error an
// A/B testing call reports.
package com.google.firebase.abt;

public class AbtException extends Exception {

    public AbtException(String message) {
        super(message);
    }

    public AbtException(String message, Exception cause) {
        super(message, cause);
    }
}
