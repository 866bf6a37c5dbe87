/*
 * Numeric value; cast() is null for input that isn't a number.
 */
package com.moengage.datatype;

public class MOEDouble implements MOEDataType<Double>, Comparable<MOEDouble> {

    private final Double value;

    public MOEDouble(Object value) {
        this.value = parse(value);
    }

    static Double parse(Object value) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        try {
            return value == null ? null : Double.valueOf(value.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public Double getValue() {
        return value;
    }

    @Override
    public Double cast() {
        return value;
    }

    @Override
    public int compareTo(MOEDouble other) {
        return value.compareTo(other.value);
    }
}
