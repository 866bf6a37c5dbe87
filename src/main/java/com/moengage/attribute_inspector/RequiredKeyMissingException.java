/*
 * Checked exception that carries a message, thrown when a filter JSON object lacks a required key.
 */
package com.moengage.attribute_inspector;

/*
 *
 * This Exception is thrown when required key is missing in the json object. 
 * 
 * */
public class RequiredKeyMissingException extends Exception {
    public RequiredKeyMissingException(String errorMessage) {
        super(errorMessage);
    }
}
