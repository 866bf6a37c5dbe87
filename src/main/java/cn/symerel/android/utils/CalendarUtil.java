package cn.symerel.android.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date text in given patterns, and whole days between dates.
 */
public final class CalendarUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";

    private CalendarUtil() {
    }

    /** The date the text gives in pattern, or null when it gives none. */
    public static Date parseDate(String text, String pattern) {
        if (text == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(text);
        } catch (ParseException e) {
            return null;
        }
    }

    /** The date in pattern, or "" for no date. */
    public static String formatDate(Date date, String pattern) {
        return date == null ? "" : new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /** The date text rewritten from one pattern to another, or "" when it can't be read. */
    public static String convertDateFormat(String text, String fromPattern, String toPattern) {
        return formatDate(parseDate(text, fromPattern), toPattern);
    }

    /** Today as "yyyy-MM-dd". */
    public static String getCurrentDate() {
        return formatDate(new Date(), DAY_PATTERN);
    }

    /** The weekday of a "yyyy-MM-dd" date, such as "Monday" (in the device's language). */
    public static String getWeekDay(String date) {
        return formatDate(parseDate(date, DAY_PATTERN), "EEEE");
    }

    /** Calendar days from start to end, negative when end comes first. */
    public static int daysBetween(Calendar start, Calendar end) {
        return daysBetween(start.getTime(), end.getTime());
    }

    /** Calendar days from start to end; 0 when either is missing. */
    public static int daysBetween(Date start, Date end) {
        if (start == null || end == null) {
            return 0;
        }
        Date startDay = parseDate(formatDate(start, DAY_PATTERN), DAY_PATTERN);
        Date endDay = parseDate(formatDate(end, DAY_PATTERN), DAY_PATTERN);
        return (int) Math.round((endDay.getTime() - startDay.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
    }

    /** Days between two dates written in pattern; 0 when either can't be read. */
    public static int daysBetween(String start, String end, String pattern) {
        return daysBetween(parseDate(start, pattern), parseDate(end, pattern));
    }
}
