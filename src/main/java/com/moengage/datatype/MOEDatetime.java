/*
 * A point in time as epoch milliseconds. An "absolute" value is an ISO date-time text ("yyyy-MM-dd'T'HH:mm:ss") or
 * a number of milliseconds; a relative value is a number of days before ("relative_past") or after
 * ("relative_future") now. For the day operators "on" and "today" the time is moved back to the start of its day,
 * so that a day's window runs from one midnight to the next.
 */
package com.moengage.datatype;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class MOEDatetime implements MOEDataType<Double>, Comparable<MOEDatetime> {

    private final Double value;

    public MOEDatetime(Object value, String valueType, String operator) {
        Double millis = toMillis(value, valueType);
        if (millis != null && ("on".equals(operator) || "today".equals(operator))) {
            Calendar day = Calendar.getInstance();
            day.setTimeInMillis(millis.longValue());
            day.set(Calendar.HOUR_OF_DAY, 0);
            day.set(Calendar.MINUTE, 0);
            day.set(Calendar.SECOND, 0);
            day.set(Calendar.MILLISECOND, 0);
            millis = (double) day.getTimeInMillis();
        }
        this.value = millis;
    }

    private static Double toMillis(Object value, String valueType) {
        if ("relative_past".equals(valueType) || "relative_future".equals(valueType)) {
            Double days = MOEDouble.parse(value);
            if (days == null) {
                return null;
            }
            double shift = days * TimeUnit.DAYS.toMillis(1);
            return System.currentTimeMillis() + ("relative_past".equals(valueType) ? -shift : shift);
        }
        if (value == null) {
            return null;
        }
        try {
            return (double) new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(value.toString()).getTime();
        } catch (ParseException e) {
            return MOEDouble.parse(value);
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
    public int compareTo(MOEDatetime other) {
        return value.compareTo(other.value);
    }
}
