/*
 * Checked exception that ValidateFilter throws when the filter's own condition values are invalid.
 */
package com.moengage.evaluator;

public class InvalidFilterException extends Exception{

    public InvalidFilterException(String message){
        super(message);
    }

}
