/*
 * Checks a filter and the value to be compared with it, and reports either problem by throwing a
 * checked exception. isFiltersValid checks the input first, so a bad value raises
 * InvalidFieldValueException even when the filter is also bad. Both checks share the date and
 * number parsers.
 */
package com.moengage.evaluator;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Validates a filter and the value it is evaluated against.
 */
public class ValidateFilter {
    public Object filterValue;
    public AttributeFilter attributeFilter;

    public ValidateFilter(AttributeFilter attr, Object value){
        this.attributeFilter = attr;
        this.filterValue = value;   }


    /**
     * Accepts text that matches the date pattern from its start, or else any number. For example,
     * "1589000000" has no dashes and fails the pattern, but it passes as a double. A null argument
     * throws from toString, so callers check for null first.
     */
    private boolean isValidDate(Object dateString) {
        try {
            new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(dateString.toString());
            return true;
        } catch (ParseException e) {
            try {
                Double.parseDouble(dateString.toString());
                return true;
            } catch (NumberFormatException err) {
                return false;
            }
        }
    }

    /**
     * Catches every exception, so a null or non-numeric value such as "abc" gives false, while
     * "12.5" gives true.
     */
    private boolean isValidDouble(Object value){
        try {
            Double.parseDouble(value.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns value whether Filter is valid or not
     */
    private boolean isValidFilter() {
        if (attributeFilter.isValueNull())
            return false;

        /**
         * Checking for valid date time format
         * */
        if(attributeFilter.getDataType().equals("datetime") &&
                attributeFilter.getValueType().equals("absolute")) {
            // An "exists" filter has no value, so the first value too is only checked when present.
            boolean isValid = attributeFilter.getValue() == null || isValidDate(attributeFilter.getValue());
            // The second value is optional and is only checked when present.
            if (attributeFilter.getValue1() != null)
                isValid = isValid && isValidDate(attributeFilter.getValue1());
            return isValid;
        }
        return true;
    }

    /**
     * Returns validity of supplied evaluation object
     */
    private boolean isValidInput(){
        // A null input passes, as does input for any data type other than datetime or double.
        if(attributeFilter.getDataType().equals("datetime") && filterValue!=null)
            return isValidDate(filterValue);

        if(attributeFilter.getDataType().equals("double") && filterValue!=null)
            return isValidDouble(filterValue);

        return true;
    }

    /**
     * Returns boolean or throws an exception if filter or input is not valid
     * @throws InvalidFieldValueException
     * @throws InvalidFilterException
     */
    public boolean isFiltersValid() throws InvalidFieldValueException,InvalidFilterException{
        if(!isValidInput()){
            throw new InvalidFieldValueException("Given input is not valid");
        }

        if(!isValidFilter()){
            throw new InvalidFilterException("Provided condition filters are not valid");

        }
        // Never returns false, because each failed check throws instead.
        return true;
    }

}
