/*
 * Text value; compared without regard to case unless the filter is case sensitive.
 */
package com.moengage.datatype;

import java.util.Locale;

public class MOEString implements MOEDataType<String>, Comparable<MOEString> {

    private final String value;

    public MOEString(Object value, boolean caseSensitive) {
        String text = value == null ? null : value.toString();
        this.value = text == null || caseSensitive ? text : text.toLowerCase(Locale.ROOT);
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public String cast() {
        return value;
    }

    @Override
    public int compareTo(MOEString other) {
        return value.compareTo(other.value);
    }
}
