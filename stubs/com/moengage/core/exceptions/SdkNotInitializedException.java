/*
 * Stand-in for the MoEngage SDK's SdkNotInitializedException (outside code that the tree holds only in
 * part): thrown when a request is made before the SDK has its app id.
 */
package com.moengage.core.exceptions;

public class SdkNotInitializedException extends Exception {

    public SdkNotInitializedException(String message) {
        super(message);
    }
}
