/*
 * True/false value; cast() is null for input that is neither.
 */
package com.moengage.datatype;

public class MOEBool implements MOEDataType<Boolean>, Comparable<MOEBool> {

    private final Boolean value;

    public MOEBool(Object value) {
        String text = value == null ? null : value.toString();
        this.value = "true".equalsIgnoreCase(text) ? Boolean.TRUE : "false".equalsIgnoreCase(text) ? Boolean.FALSE : null;
    }

    @Override
    public Boolean getValue() {
        return value;
    }

    @Override
    public Boolean cast() {
        return value;
    }

    @Override
    public int compareTo(MOEBool other) {
        return value.compareTo(other.value);
    }
}
