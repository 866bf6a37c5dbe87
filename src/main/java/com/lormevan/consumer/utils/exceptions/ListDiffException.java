/*
 * A checked exception whose message is the operation name, wrapping the exception that caused it.
 */
package com.lormevan.consumer.utils.exceptions;

public class ListDiffException extends Exception {
    public ListDiffException(String operation, Exception e) {
        super(operation, e);
    }
}
