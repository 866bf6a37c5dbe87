/*
 * Checked exception holding just a message, which is handed unchanged to Exception.
 */
package com.moengage.inapp.internal.exceptions;

/**
 * The ImageNotFoundException indicates that an image could not be found.
 */
public class ImageNotFoundException extends Exception {

    public ImageNotFoundException(String message) {
        super(message);
    }
}
