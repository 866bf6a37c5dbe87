/*
 * A typed value that the operations compare: getValue() is the value in the operation's type, cast() is the same
 * value as read from the raw input, or null when the input doesn't hold that type.
 */
package com.moengage.datatype;

public interface MOEDataType<T> {

    T getValue();

    T cast();
}
