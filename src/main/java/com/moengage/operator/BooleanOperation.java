/*
 * Adds no operations, so boolean values use only the inherited equals and exists.
 */
package com.moengage.operator;

public class BooleanOperation<T extends Comparable<T>> extends BaseOperation{
}
