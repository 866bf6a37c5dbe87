/*
 * Date comparisons built on DoubleOperation's numeric checks. after and before map straight to
 * greaterThan and lessThan. inTheLast, inTheNext and on build a third MOEDatetime, from the
 * current time or from n2 shifted by a day, and pass it to between as one end of the window.
 */
package com.moengage.operator;

import com.moengage.datatype.MOEDataType;
import com.moengage.datatype.MOEDatetime;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DatetimeOperation<T extends Comparable<T> & MOEDataType<Double>> extends DoubleOperation {

    private Object getISOStringFromDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        return sdf.format(date);
    }

    private Object getTimeObjectForOn(T n1) {
        // Adds one day in milliseconds (24*60*60*1000 = 86400000) to n2's value, so on() tests a
        // window that starts at n2 and ends one day later.
        long time = (long) (n1.getValue() + 24 * 60 * 60 * 1000);
        Date date = new Date(time);
        return getISOStringFromDate(date);
    }


    public boolean after(T n1, T n2) {
        return greaterThan(n1, n2);
    }

    public boolean before(T n1, T n2) {
        return lessThan(n1, n2);
    }

    public boolean inTheLast(T n1, T n2) {
        Object left = getISOStringFromDate(new Date());
        T w = (T) new MOEDatetime(left, "absolute", "inTheLast");
        return between(n1, n2, w);
    }

    public boolean inTheNext(T n1, T n2) {
        Object right = getISOStringFromDate(new Date());
        T w = (T) new MOEDatetime(right, "absolute", "inTheNext");
        return between(n1, w, n2);
    }

    public boolean on(T n1, T n2) {
        Object time = getTimeObjectForOn(n2);
        T w = (T) new MOEDatetime(time, "absolute", "on");
        return between(n1, n2, w);
    }

}
