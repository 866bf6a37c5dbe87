/*
 * An unchecked exception with only the implicit constructor, so it carries no message or cause.
 */
package com.lormevan.consumer.utils.exceptions;

public class WidgetIdNullPointerException extends RuntimeException{
}
