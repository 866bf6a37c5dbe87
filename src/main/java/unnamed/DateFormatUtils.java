package unnamed;

import android.os.Build;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateFormatUtils {

    public static Pair3<String, String> formatRange(Long startInMillis, Long endInMillis) {
        return formatRange(startInMillis, endInMillis, null);
    }

    /**
     * Conditionally formats a range of the given start and end TS timestamps. If either of the
     * timestamps is null, then the corresponding date string will be null.
     * <p>
     * If a formatter is given, both dates are formatted with it. If we have different years for
     * start and end, both get the full date. If we have the same year for start and end, and it's
     * also the current year, then both get the day-month form. Else, only discard the year for the start.
     */
    public static Pair3<String, String> formatRange(Long startInMillis, Long endInMillis, SimpleDateFormat formatter) {
        // Each null timestamp gives a null string for its side and the other side is formatted by
        // itself.
        if (startInMillis == null && endInMillis == null) {
            return Pair3.of(null, null);
        } else if (startInMillis == null) {
            String end = formatDate(endInMillis, formatter);
            return Pair3.of(null, end);
        } else if (endInMillis == null) {
            String start = formatDate(startInMillis, formatter);
            return Pair3.of(start, null);
        } else {
            Calendar now = CalendarHelper.getCurrentCalendar();
            Calendar startCal = CalendarHelper.newCalendar();
            startCal.setTimeInMillis(startInMillis);
            Calendar endCal = CalendarHelper.newCalendar();
            endCal.setTimeInMillis(endInMillis);
            String start = null;
            String end = null;

            // A given formatter overrides the year rules for both dates.
            if (formatter != null) {
                Date sdate = new Date(startInMillis);
                Date edate = new Date(endInMillis);
                return Pair3.of(formatter.format(sdate), formatter.format(edate));
            }

            // Example: a range from March to May of the current year gives two day-month strings;
            // the same months of another year keep the year on the end only.
            if (startCal.get(Calendar.YEAR) == endCal.get(Calendar.YEAR)) {
                // Same year in both start and end
                if (startCal.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
                    // The range lies in the current year
                    start = formatDayMonth(startInMillis);
                    end = formatDayMonth(endInMillis);
                } else { //not current year
                    // The range lies in another year, so the end keeps its year
                    start = formatDayMonth(startInMillis);
                    end = formatFullDate(endInMillis);
                }
            } else { // not same year
                start = formatFullDate(startInMillis);
                end = formatFullDate(endInMillis);
            }
            return Pair3.of(start, end);
        }
    }

    /**
     * Get the date formatted conditionally based on the year of the provided DATE. If the date
     * is of current year then the day-month form is used, else the full date.
     */

    public static String formatDate(long when) {
        return formatDate(when, null);
    }

    /**
     * A given formatter wins; otherwise the year is dropped only for dates in the current year.
     */
    public static String formatDate(long when, SimpleDateFormat formatter) {
        Calendar now = CalendarHelper.getCurrentCalendar();
        Calendar date = CalendarHelper.newCalendar();
        date.setTimeInMillis(when);
        if (formatter != null) {
            return formatter.format(new Date(when));
        } else if (now.get(Calendar.YEAR) == date.get(Calendar.YEAR)) {
            return formatDayMonth(when);
        } else {
            return formatFullDate(when);
        }
    }

    /**
     * Get the formatted DATE string given the provided TS
     */
    public static String formatDayMonth(long when) {
        return formatDayMonth(when, Locale.getDefault());
    }

    public static String formatDayMonth(long when, Locale currentLocale) {
        // API level N (24) and above use the CalendarHelper formats; older levels use the legacy
        // ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarHelper.getDayMonthFormat(currentLocale).format(new Date(when));
        }
        return CalendarHelper.getLegacyDayMonthFormat(currentLocale).format(new Date(when));
    }

    public static String formatTime(long when) {
        return formatTime(when, Locale.getDefault());
    }

    public static String formatTime(long when, Locale currentLocale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarHelper.getTimeFormat(currentLocale).format(new Date(when));
        }
        return CalendarHelper.getLegacyTimeFormat(currentLocale).format(new Date(when));
    }

    /**
     * Get the string representation of the full DATE
     */
    public static String formatFullDate(long when) {
        return formatFullDate(when, Locale.getDefault());
    }

    public static String formatFullDate(long when, Locale currentLocale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarHelper.getFullDateFormat(currentLocale).format(new Date(when));
        }
        return CalendarHelper.getLegacyFullDateFormat(currentLocale).format(new Date(when));
    }

    public static String formatMonthYear(long when) {
        return formatMonthYear(when, Locale.getDefault());
    }

    public static String formatMonthYear(long when, Locale currentLocale) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return CalendarHelper.getMonthYearFormat(currentLocale).format(new Date(when));
        }
        // Below API N this uses a locale-specific month-year pattern from the platform.
        return new SimpleDateFormat(DateFormat.getBestDateTimePattern(currentLocale, "MMMMyyyy"), currentLocale).format(new Date(when));
    }


}
