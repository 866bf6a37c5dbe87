package unnamed;

import java.util.Calendar;

/** Time helpers: second rounding, calendar-day checks, and microsecond/millisecond conversion. */
public final class TimeUtils {
    /** Marks a time that is not known; conversions keep it unchanged. */
    public static final long TIME_UNSET = Long.MIN_VALUE + 1;

    private static final long ONE_DAY_MS = 24L * 60 * 60 * 1000;

    private TimeUtils() {
    }

    public static int roundToSeconds(float seconds) {
        return Math.round(seconds);
    }

    public static boolean isSameDay(Calendar first, Calendar second) {
        return first.get(Calendar.YEAR) == second.get(Calendar.YEAR)
                && first.get(Calendar.DAY_OF_YEAR) == second.get(Calendar.DAY_OF_YEAR);
    }

    /** True when the earlier time lies less than a day before now. */
    public static boolean isWithinInterval(Calendar now, Calendar earlier) {
        long elapsed = now.getTimeInMillis() - earlier.getTimeInMillis();
        return elapsed >= 0 && elapsed < ONE_DAY_MS;
    }

    public static long usToMs(long timeUs) {
        return timeUs == TIME_UNSET || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }

    public static long msToUs(long timeMs) {
        return timeMs == TIME_UNSET || timeMs == Long.MIN_VALUE ? timeMs : timeMs * 1000;
    }
}
