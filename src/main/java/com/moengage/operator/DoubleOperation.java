/*
 * Numeric ordering through compareTo. between is true when n1 equals n2 or lies strictly between
 * n2 and n3, so n1 equal to n3 gives false.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public class DoubleOperation<T extends Comparable<T> & MOEDataType<Double>> extends BaseOperation{

    public boolean between(T n1, T n2, T n3) {
        return equals(n1, n2) || (greaterThan(n1, n2) && lessThan(n1, n3));
    }

    public boolean greaterThan(T n1, T n2) {
        return n1.compareTo(n2) > 0;
    }

    public boolean lessThan(T n1, T n2) {
        return n1.compareTo(n2) < 0;
    }
}
