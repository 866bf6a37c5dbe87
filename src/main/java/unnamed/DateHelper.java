package unnamed;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date texts: re-formatting, adding days, today's date and the days between two dates. Texts that
 * cannot be read give null, or 0 days.
 */
public final class DateHelper {
    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private DateHelper() {
    }

    public static String convertFormat(String date, String fromFormat, String toFormat) {
        Date parsed = parse(date, fromFormat);
        return parsed == null ? null : new SimpleDateFormat(toFormat, Locale.ENGLISH).format(parsed);
    }

    /** The yyyy-MM-dd date the given number of days after the given one. */
    public static String addDays(String date, int days) {
        Date parsed = parse(date, DATE_FORMAT);
        if (parsed == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parsed);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(calendar.getTime());
    }

    public static String getCurrentDate() {
        return new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH).format(new Date());
    }

    /** Whole days from the first date to the second, negative when the second is earlier. */
    public static long getDaysBetween(String from, String to, String format) {
        Date start = parse(from, format);
        Date end = parse(to, format);
        if (start == null || end == null) {
            return 0;
        }
        TimeZone zone = TimeZone.getDefault();
        long startLocal = start.getTime() + zone.getOffset(start.getTime());
        long endLocal = end.getTime() + zone.getOffset(end.getTime());
        return TimeUnit.MILLISECONDS.toDays(endLocal - startLocal);
    }

    private static Date parse(String date, String format) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(format, Locale.ENGLISH).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
