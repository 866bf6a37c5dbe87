/*
 * Substring checks of n1's cast() string against n2's getValue(). For example, n1 "abc" with n2
 * "bc" makes contains and endsWith true and startsWith false.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;

public class StringOperation<T extends Comparable<T> & MOEDataType<String>> extends BaseOperation {

    public boolean contains(T n1, T n2) {
        return n1.cast().contains(n2.getValue());
    }

    public boolean endsWith(T n1, T n2) {
        return n1.cast().endsWith(n2.getValue());
    }

    public boolean startsWith(T n1, T n2) {
        return n1.cast().startsWith(n2.getValue());
    }
}
