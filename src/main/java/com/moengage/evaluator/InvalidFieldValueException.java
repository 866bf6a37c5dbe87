/*
 * Checked exception that ValidateFilter throws when the value to be evaluated fails validation.
 */
package com.moengage.evaluator;

public class InvalidFieldValueException extends Exception{

    public InvalidFieldValueException(String message){
        super(message);
    }

}
