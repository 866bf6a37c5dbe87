/*
 * Enum naming six value kinds, from STRING to FLOAT.
 */
package com.moengage.core.model;

public enum DataTypes {
	STRING, DOUBLE, INTEGER, LONG, BOOLEAN, FLOAT
}
