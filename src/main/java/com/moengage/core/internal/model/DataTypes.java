/*
 * The value types an attribute or stored value can take.
 */
package com.moengage.core.internal.model;

public enum DataTypes {
    STRING,
    DOUBLE,
    INTEGER,
    LONG,
    BOOLEAN,
    FLOAT
}
