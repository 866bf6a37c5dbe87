/*
 * Parses, formats, compares and shifts dates held as strings, Date, Calendar or epoch
 * milliseconds. No formatter or calendar is kept between calls; each helper that needs one creates
 * it. Fixed machine formats such as yyyy-MM-dd are mostly handled in English, while display text
 * uses the app locale read at class load. Many parse failures are caught and turned into null, an
 * empty string, 0 or -1, often after logging through Logger2, so callers must check for those
 * values. The block of one-line methods at the end only forwards to the helpers above under other
 * names.
 */
package unnamed;

import com.lormevan.consumer.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * English locale for fixed machine formats, so month and weekday names there do not follow the
     * app language.
     */
    public static Locale en_in = Locale.ENGLISH;
    /**
     * Read once when the class initializes, so later changes to the app locale do not reach this
     * field.
     */
    public static Locale currentAppLocale = LocaleUtils.getCurrentLocale();
    /**
     * Candidate patterns for detectDatePattern, tried in this order; the first that parses wins,
     * so earlier entries take priority over later ones that would also fit.
     */
    public static final String[] DATE_FORMATS = new String[]{"dd-MMM-yyyy", "dd MMM, yyyy", "dd MMM yyyy", "dd MMM", "EEE, d MMM", "MMM dd", "yyyy-MM-dd", "HH:mm:ss.SSSZ", "yyyy-MM-dd HH:mm:ss.SSSZ", "dd-MM-yyyy", "dd MMM, yyyy", "dd/MM/yyyy", "dd MMM, yyyy"};

    public static String formatWithPattern(Date date, String pattern) {
        return new SimpleDateFormat(pattern, en_in).format(date);
    }

    /**
     * Parses yyyy-MM-dd with the default locale and hands the result to formatRelative; any
     * failure, including a null or unparsable string, yields an empty string.
     */
    public static String formatRelativeFromIso(String dateStr, String pattern) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(dateStr);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            return formatRelative(calendar, pattern);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Zero or negative input gives null; otherwise the weekday, day, month and 24-hour time are
     * rendered in the app locale.
     */
    public static String formatDayTime(long dateMillis) {
        if (dateMillis <= 0) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis);
        return formatCalendar(calendar, "EEE, d MMM HH:mm");
    }

    /**
     * Uses the device default locale, unlike most helpers here. Empty input and a parse failure
     * both return 0, which a caller cannot tell apart from the epoch itself.
     */
    public static long parseToMillis(String date, String srcFormat) {
        if (StringUtils4.isEmpty(date)) {
            return 0L;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(srcFormat);
        Date date2 = null;
        try {
            date2 = simpleDateFormat.parse(date);
            return date2.getTime();
        } catch (Exception e) {
            Logger2.instance.logException(e);
            return 0L;
        }
    }

    /**
     * Formats and then re-parses with the same pattern, which drops every field the pattern does
     * not carry; with yyyy-MM-dd the time falls to midnight. A failed re-parse returns null.
     */
    public static Date normalizeDate(String dateFormat, Date date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, en_in);
        Date date2 = null;
        String dateFormatted = simpleDateFormat.format(date);
        try {
            date2 = simpleDateFormat.parse(dateFormatted);
        } catch (ParseException ignored) {
        }
        return date2;
    }

    public static String formatDayMonth(Calendar calendar) {
        // Fields 5 and 2 are DAY_OF_MONTH and MONTH, and style 1 is SHORT, so this gives the day
        // number, a space and the short month name in the app locale.
        return calendar != null ? calendar.get(5) + " " + calendar.getDisplayName(2, 1, currentAppLocale) : null;
    }

    /**
     * Matches English day names case-insensitively and returns the Calendar constant, from SUNDAY
     * as 1 to SATURDAY as 7; null or any other text gives -1.
     */
    public static int dayOfWeekIndex(String input) {
        if (input == null)
            return -1;
        switch (input.toLowerCase()) {
            case "sunday":
                return Calendar.SUNDAY;
            case "monday":
                return Calendar.MONDAY;
            case "tuesday":
                return Calendar.TUESDAY;
            case "wednesday":
                return Calendar.WEDNESDAY;
            case "thursday":
                return Calendar.THURSDAY;
            case "friday":
                return Calendar.FRIDAY;
            case "saturday":
                return Calendar.SATURDAY;
            default:
                return -1;
        }
    }

    /**
     * Each instant gets its zone offset at that moment added before subtracting, so a
     * daylight-saving change does not shift the count: a 23-hour gap across a spring change plus
     * the one-hour offset difference makes 86,400,000 ms, which divides to 1. Division truncates,
     * and empty input or a parse error returns 0.
     */
    public static int daysBetweenStrings(String from, String to, String format) {
        if (StringUtils4.isEmpty(from) || StringUtils4.isEmpty(to)) {
            return 0;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, en_in);
        Date date = null;
        try {
            Date date2 = simpleDateFormat.parse(from);
            date = simpleDateFormat.parse(to);
            TimeZone zone = simpleDateFormat.getTimeZone();
            return (int) ((date.getTime() + zone.getOffset(date.getTime()) - date2.getTime() - zone.getOffset(date2.getTime())) / 86400000);
        } catch (ParseException e) {
            Logger2.instance.logException(e);
            return 0;
        }
    }

    /**
     * Works on copies, so the caller's calendars stay unchanged. Fields 11 to 14 (hour of day,
     * minute, second, millisecond) are cleared so both copies sit at midnight, and DST_OFFSET is
     * applied so midnight-to-midnight spans count whole days. A start at 23:00 and an end at 01:00
     * the next day both drop to midnight and give 1; an end before the start gives a negative
     * count.
     */
    public static int daysBetweenCalendars(Calendar startCalendar, Calendar endCalendar) {
        if (startCalendar == null || endCalendar == null) {
            return 0;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeZone(startCalendar.getTimeZone());
        calendar.setTimeInMillis(startCalendar.getTimeInMillis());
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeZone(endCalendar.getTimeZone());
        calendar1.setTimeInMillis(endCalendar.getTimeInMillis());
        calendar.set(11, 0);
        calendar.set(12, 0);
        calendar.set(13, 0);
        calendar.set(14, 0);
        calendar1.set(11, 0);
        calendar1.set(12, 0);
        calendar1.set(13, 0);
        calendar1.set(14, 0);
        return (int) TimeUnit.MILLISECONDS.toDays(calendar1.getTimeInMillis() + calendar1.get(Calendar.DST_OFFSET) - calendar.getTimeInMillis() - calendar.get(Calendar.DST_OFFSET));
    }

    /**
     * Returns the first pattern that parses, or null. Patterns without a year are parsed leniently
     * and those with a year strictly. SimpleDateFormat.parse(String) may stop before the end of
     * the text, so a string with trailing characters can still match an earlier, shorter pattern.
     */
    public static String detectDatePattern(String dateStr) {
        if (dateStr != null) for (String pattern : DATE_FORMATS) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, currentAppLocale);
            simpleDateFormat.setLenient(!pattern.contains("y"));
            try {
                simpleDateFormat.parse(dateStr);
                return pattern;
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    /**
     * Produces English yyyy-MM-dd text; dateStringAfterDaysIso does the same through
     * formatDateIso.
     */
    public static String dateStringAfterDays(int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, days);
        return formatCalendarPattern(calendar, "yyyy-MM-dd");
    }

    public static int hourOfDay(long timeInMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMs);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int hourOfDate(String date, String dateFormat) {
        if (StringUtils4.isEmpty(date)) {
            return -1;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, en_in);
        Date date2 = null;
        try {
            date2 = simpleDateFormat.parse(date);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date2);
            return calendar.get(Calendar.HOUR_OF_DAY);
        } catch (ParseException e) {
            Logger2.instance.logException(e);
            return -1;
        }
    }

    /**
     * Adds the minute (field 12) as a fraction of an hour, so at 14:45 it returns 14.75.
     */
    public static float currentDecimalHour() {
        Calendar calendar = Calendar.getInstance();
        return (float) ((double) currentHour() + (double) calendar.get(12) / 60.0d);
    }

    /**
     * Whole hours, truncated and without the zone-offset correction used for days: a 90-minute gap
     * gives 1. Empty input or a parse error returns 0.
     */
    public static int hoursBetweenStrings(String from, String to, String format) {
        if (!StringUtils4.isEmpty(from) && !StringUtils4.isEmpty(to)) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(format, en_in);
            Date date = null;
            try {
                Date date2 = simpleDateFormat.parse(from);
                date = simpleDateFormat.parse(to);
                return (int) ((date.getTime() - date2.getTime()) / 3600000);
            } catch (ParseException e) {
                Logger2.instance.logException(e);
                return 0;
            }
        }
        return 0;
    }

    // Moves the date forward by 5 hours and 30 minutes.
    public static Date shiftByOffset(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        calendar.add(Calendar.HOUR, 5);
        calendar.add(Calendar.MINUTE, 30);
        return calendar.getTime();
    }

    /**
     * Field 12 is MINUTE; secondOf below reads field 13, SECOND.
     */
    public static int minuteOf(long timeInMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMs);
        return calendar.get(12);
    }

    /**
     * Pads single digits, so minute 7 becomes 07.
     */
    public static String formatMinute(Calendar calendar) {
        int minute = calendar.get(12);
        if (minute < 10) {
            return "0" + String.valueOf(minute);
        }
        return String.valueOf(minute);
    }

    /**
     * Expects yyyy-MM-dd and returns the short month name, a space and the day number in the app
     * locale; empty or unparsable input gives an empty string.
     */
    public static String formatMonthDay(String date) {
        Calendar calendar = parseCalendarWithPattern(date, "yyyy-MM-dd");
        if (calendar != null) {
            return calendar.getDisplayName(2, 1, currentAppLocale) + " " + calendar.get(5);
        }
        return "";
    }

    public static Date nextDay(Date time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(time);
        addOneDay(calendar);
        return calendar.getTime();
    }

    public static int secondOf(long timeInMs) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeInMs);
        return calendar.get(13);
    }

    /**
     * Field 10 is HOUR (0 to 11) and field 9 is AM_PM, so 13:05 renders as 1:05 PM in an English
     * locale and noon as 0:00 PM. The input must be one that parseCalendarAuto can parse; no null
     * check is made here.
     */
    public static String formatTime12(String dateStr) {
        Calendar calendar = parseCalendarAuto(dateStr);
        return String.valueOf(calendar.get(10)) + ":" + DateUtils.formatMinute(calendar) + " " + calendar.getDisplayName(9, 1, currentAppLocale);
    }

    /**
     * Both formatters use the app locale, so month names in the input must be in that language.
     * Empty input or a parse failure returns an empty string.
     */
    public static String reformatDate(String dateStr, String fromFormat, String toFormat) {
        if (StringUtils4.isEmpty(dateStr)) {
            return "";
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat, currentAppLocale);
        SimpleDateFormat outputFormat = new SimpleDateFormat(toFormat, currentAppLocale);
        String date = "";
        try {
            date = outputFormat.format(inputFormat.parse(dateStr));
        } catch (ParseException ignored) {
        }
        return date;
    }

    /**
     * Returns 0 when either argument is null or the parse fails; otherwise the parsed instant
     * after shiftByOffset.
     */
    public static long parseAndShiftOffset(String dateString, String dateFormat) {
        long time = 0;
        if (dateString != null && dateFormat != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, currentAppLocale);
            try {
                Date date = simpleDateFormat.parse(dateString);
                time = shiftByOffset(date).getTime();
            } catch (ParseException e) {
                Logger2.instance.logException(e);
            }
        }
        return time;
    }

    /**
     * Uses the colon style, hh:mm:ss or mm:ss.
     */
    public static String formatDuration(long millis) {
        return formatDurationPadded(millis, false);
    }

    // Hours are only shown when non-zero and are padded to their digit count.
    public static String formatDurationPadded(long millis, boolean useStatement) {
        double digitCount = 0.0;
        String shortFormat = "%02d:%02d";
        String timeFormat = ":%02d:%02d";
        if (useStatement) {
            shortFormat = "%02dm:%02ds";
            timeFormat = "h:%02dm";
        }

        // Seconds and minutes wrap at 60 but hours do not: 3,725,000 ms gives hours 1, minutes 2
        // and seconds 5. That prints as 01:02:05, or as 01h:02m when useStatement is set, where
        // String.format ignores the extra seconds argument.
        long seconds = (millis / 1000) % 60;
        long minutes = (millis / (1000 * 60)) % 60;
        long hours = millis / (1000 * 60 * 60);
        long digitCounter;
        // Counts the decimal digits of hours. Zero hours leaves the count at 0 and picks the short
        // form, so 125,000 ms gives 02:05 or 02m:05s.
        for (digitCounter = hours; digitCounter > 0; digitCounter /= 10) {
            digitCount++;
        }
        // Format widths are minimums, so a count above five falls to the default branch and still
        // prints every digit.
        switch ((int) digitCount) {
            case 1:
                return String.format(en_in, "%02d" + timeFormat, hours, minutes, seconds);
            case 2:
                return String.format(en_in, "%02d" + timeFormat, hours, minutes, seconds);
            case 3:
                return String.format(en_in, "%03d" + timeFormat, hours, minutes, seconds);
            case 4:
                return String.format(en_in, "%04d" + timeFormat, hours, minutes, seconds);
            case 5:
                return String.format(en_in, "%05d" + timeFormat, hours, minutes, seconds);
            case 0:
                return String.format(en_in, shortFormat, minutes, seconds);

            default:
                return String.format(en_in, "%02d" + timeFormat, hours, minutes, seconds);
        }
    }

    /**
     * Sign follows Date.compareTo; a parse failure also returns -1, the same value as date1 being
     * earlier.
     */
    public static int compareDates(String date1, String date2, String dateFormat) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(dateFormat, en_in);
        try {
            Date dat1 = simpleDateFormat.parse(date1);
            Date dat2 = simpleDateFormat.parse(date2);
            return dat1.compareTo(dat2);
        } catch (ParseException e) {
            return -1;
        }
    }

    /**
     * Only the hour of day is replaced, and minutes and seconds keep whatever the parse produced.
     * A parse failure or null input gives an empty string.
     */
    public static String reformatWithHour(String s, String oldFormat, String newFormat, int hour) {
        SimpleDateFormat inputFormat = new SimpleDateFormat(oldFormat, en_in);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(newFormat, en_in);
        String newDate = "";
        try {
            Date date = inputFormat.parse(s);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            newDate = simpleDateFormat.format(calendar.getTime());
        } catch (ParseException | NullPointerException ignored) {
        }
        return newDate;
    }

    /**
     * Tries four formats strictly in a fixed order and reformats with the first that accepts the
     * string; empty input or no match returns null.
     */
    public static String normalizeDateFormat(String dateStr, String outputFormat) {
        if (StringUtils4.isEmpty(dateStr)) {
            return null;
        }
        String detectedFormat = null;
        if (isStrictDate(dateStr, "dd-MMM-yyyy")) {
            detectedFormat = "dd-MMM-yyyy";
        }
        if (detectedFormat == null) {
            detectedFormat = null;
            if (isStrictDate(dateStr, "yyyy-MM-dd")) {
                detectedFormat = "yyyy-MM-dd";
            }
            if (detectedFormat == null) {
                detectedFormat = null;
                if (isStrictDate(dateStr, "dd-MM-yyyy")) {
                    detectedFormat = "dd-MM-yyyy";
                }

                if (detectedFormat == null) {
                    detectedFormat = null;
                    if (isStrictDate(dateStr, "dd/MM/yyyy")) {
                        detectedFormat = "dd/MM/yyyy";
                    }
                }
            }
        }
        return detectedFormat != null ? DateUtils.formatWithLocale(dateStr, detectedFormat, outputFormat) : null;
    }

    /**
     * The hour is read from timeStr and set on dateStr, which is parsed as yyyy-MM-dd at midnight,
     * so minutes and seconds in the result are 00.
     */
    public static String convertToIsoTime(String timeStr, String sourceDateFormat, String dateStr, String targetTimeFormat) {
        return DateUtils.reformatWithHour(dateStr, "yyyy-MM-dd", "yyyy-MM-dd'T'HH:mm:ss", DateUtils.hourOfDate(timeStr, sourceDateFormat));
    }

    /**
     * Input is always parsed in English. The flag only picks whether the output uses the app
     * locale or English, and neither path applies the offset shift.
     */
    public static String formatWithLocale(String date, String dateFormat, String outputFormat) {
        if (AppFlags.localizeOutput) {
            return reformatDateLocale(date, dateFormat, outputFormat, false);
        }
        return reformatDateOptionalShift(date, dateFormat, outputFormat, false);
    }

    public static String currentDate() {
        Calendar calendar = Calendar.getInstance();
        return formatDateIso(calendar);
    }

    /**
     * One formatter parses and then, after applyPattern, formats, so the output stays in English.
     * Empty input or a parse error returns null.
     */
    public static String reformatDateOptionalShift(String dateStr, String fromFormat, String toFormat, boolean applyShift) {
        if (StringUtils4.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(fromFormat, en_in);
        String formatted = null;
        try {
            Date parsed = simpleDateFormat.parse(dateStr);
            Date currentDate = applyShift ? DateUtils.shiftByOffset(parsed) : parsed;
            simpleDateFormat.applyPattern(toFormat);
            formatted = simpleDateFormat.format(currentDate);
        } catch (ParseException e) {
            Logger2.instance.logException(e);
        }
        return formatted;
    }

    public static String currentDateText() {
        Calendar calendar = Calendar.getInstance();
        return DateUtils.formatCalendarPattern(calendar, "yyyy-MM-dd");
    }

    /**
     * Same as reformatDateOptionalShift except that the output formatter uses the app locale.
     */
    public static String reformatDateLocale(String dateStr, String fromFormat, String toFormat, boolean applyShift) {
        if (StringUtils4.isEmpty(dateStr)) {
            return null;
        }
        SimpleDateFormat inputFormat = new SimpleDateFormat(fromFormat, en_in);
        SimpleDateFormat outputFormat = new SimpleDateFormat(toFormat, currentAppLocale);
        String formatted = null;
        try {
            Date parsed = inputFormat.parse(dateStr);
            Date currentDate = applyShift ? DateUtils.shiftByOffset(parsed) : parsed;
            formatted = outputFormat.format(currentDate);
        } catch (ParseException e) {
            Logger2.instance.logException(e);
        }
        return formatted;
    }

    public static String currentDateTime() {
        Calendar calendar = Calendar.getInstance();
        return DateUtils.formatCalendarPattern(calendar, "yyyy-MM-dd HH:mm:ss.SSSZ");
    }

    /**
     * Adds fixed 24-hour blocks of milliseconds rather than calendar days, so the result follows
     * elapsed time, not the local calendar; the long literal keeps days times 86,400,000 out of
     * int range. The input must be one parseCalendarAuto can parse.
     */
    public static String addDaysToDate(String baseDate, int days) {
        Calendar calendar = parseCalendarAuto(baseDate);
        long newTimeInMs = calendar.getTimeInMillis() + (86400000L * days);
        calendar.setTimeInMillis(newTimeInMs);
        return formatIso(calendar);
    }

    public static String formatNow(String format) {
        Calendar calendar = Calendar.getInstance();
        String formatted = formatCalendar(calendar, format);
        return formatted;
    }

    /**
     * Normalizes the input to dd-MM-yyyy before parsing; empty or unrecognized input returns 0.
     */
    public static int ageInYears(String source) {
        if (!StringUtils4.isEmpty(source)) {
            String formatted = normalizeDateFormat(source, "dd-MM-yyyy");
            Date parsed = DateUtils.parseDate(formatted, "dd-MM-yyyy");
            if (parsed != null) {
                return DateUtils.yearsSince(parsed);
            }
            return 0;
        }
        return 0;
    }

    /**
     * With today as the start, a difference of 0 means today and 1 means tomorrow. When isStrict
     * is set, a date one day back (difference -1) also gets the today label; any other difference
     * is formatted with toFormat. An unparsable date yields an empty string.
     */
    public static String relativeDayLabel(String dateString, String fromFormat, String toFormat, boolean isStrict) {
        Calendar calendar = Calendar.getInstance();
        Date parsed = parseDate(dateString, fromFormat);
        if (parsed == null) return "";
        calendar.setTime(parsed);
        Calendar today = Calendar.getInstance();
        int dayDifference = daysBetweenCalendars(today, calendar);
        if ((!isStrict || dayDifference != -1) && dayDifference != 0) {
            if (dayDifference == 1) {
                return ResourceUtils.getString(R.string.tomorrow);
            }
            return formatCalendar(calendar, toFormat);
        }
        return ResourceUtils.getString(R.string.today);
    }

    /**
     * Subtracts calendar years, then removes one if this year's month and day have not yet reached
     * those of pastDate: month index 5, day 10 against a current month 5, day 9 gives one year
     * less.
     */
    public static int yearsSince(Date pastDate) {
        Calendar yearCal = Calendar.getInstance();
        yearCal.setTime(pastDate);
        Calendar now = Calendar.getInstance();
        int years = now.get(Calendar.YEAR) - yearCal.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < yearCal.get(Calendar.MONTH) || (now.get(Calendar.MONTH) == yearCal.get(Calendar.MONTH) && now.get(Calendar.DAY_OF_MONTH) < yearCal.get(Calendar.DAY_OF_MONTH))) {
            --years;
        }
        return years;
    }

    public static String tomorrowDate() {
        return DateUtils.dateStringAfterDaysIso(1);
    }

    /**
     * English yyyy-MM-dd. Any exception, such as the one from a null calendar, is logged and gives
     * an empty string.
     */
    public static String formatIso(Calendar date) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", en_in);
            return format.format(date.getTime());
        } catch (Exception e) {
            Logger2.instance.logException(e);
            return "";
        }
    }

    /**
     * Field 7 is DAY_OF_WEEK, so this is the short weekday name in the app locale, or null for a
     * null calendar.
     */
    public static String weekdayName(Calendar calendar) {
        return calendar != null ? calendar.getDisplayName(7, 1, currentAppLocale) : null;
    }

    /**
     * Parses with the app locale, the same locale detectDatePattern used, so both steps accept the
     * same text.
     */
    public static Calendar parseCalendar(String dateStr) {
        if (StringUtils4.isEmpty(dateStr)) {
            return null;
        }
        String pattern = detectDatePattern(dateStr);
        if (pattern != null) {
            SimpleDateFormat formatter = new SimpleDateFormat(pattern, currentAppLocale);
            try {
                Date date = formatter.parse(dateStr);
                if (date != null) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(date);
                    return cal;
                }
            } catch (ParseException e) {
                Logger2.instance.logException(e);
            }
        }
        return null;
    }

    /**
     * Only positive offsets move the calendar, so zero or a negative offset compares against
     * today. The target must equal the current date formatted in the app locale with the same
     * pattern, character for character.
     */
    public static boolean isDateOffsetMatch(int dayOffset, String targetDate, String pattern) {
        if (StringUtils4.isEmpty(targetDate)) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        if (dayOffset > 0) {
            calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
        }
        return DateUtils.formatCalendar(calendar, pattern).equals(targetDate);
    }

    public static Calendar parseCalendarAuto(String dateStr) {
        return DateUtils.parseCalendarWithPattern(dateStr, null);
    }

    /**
     * Returns true only when today's date is later than expiryDate. Equal dates and a parse
     * failure both give false, since compareDates returns -1 on failure.
     */
    public static boolean isExpiryInFuture(String expiryDate) {
        try {
            String date = formatIso(Calendar.getInstance());
            int comparison = compareDates(date, expiryDate, "yyyy-MM-dd");
            return comparison > 0;
        } catch (Exception e) {
            Logger2.instance.logException(new RuntimeException("Expiry Date:" + expiryDate));
            return false;
        }
    }

    /**
     * A null pattern is chosen from the input: text containing T is treated as an ISO date-time,
     * anything else as yyyy-MM-dd. A parse failure is logged with the input and pattern and
     * returns null.
     */
    public static Calendar parseCalendarWithPattern(String input, String pattern) {
        if (StringUtils4.isEmpty(input)) {
            return null;
        }
        String finalPattern = pattern;
        if (finalPattern == null) {
            // String.replace swaps every T, not only the first.
            if (input.contains("T")) {
                input = input.replace("T", " ");
                // Drops the last colon so the zone offset matches the "Z" pattern.
                int index = input.lastIndexOf(":");
                // For example 10:15:30.000+01:00 becomes 10:15:30.000+0100.
                if (index != -1) {
                    input = input.substring(0, index) + input.substring(index + 1, input.length());
                }
                finalPattern = "yyyy-MM-dd HH:mm:ss.SSSZ";
            } else {
                finalPattern = "yyyy-MM-dd";
            }
        }
        SimpleDateFormat formatter = new SimpleDateFormat(finalPattern, en_in);
        Date date = null;
        try {
            date = formatter.parse(input);
        } catch (ParseException e) {
            Logger2.instance.logException(new RuntimeException("Date:" + input + e.getMessage() + "Formatting:" + finalPattern));
            return null;
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        return cal;
    }

    /**
     * Leniency is off, so out-of-range fields such as month 13 are rejected; empty input returns
     * false.
     */
    public static boolean isStrictDate(String dateStr, String format) {
        if (StringUtils4.isEmpty(dateStr)) return false;
        SimpleDateFormat formatter = new SimpleDateFormat(format, en_in);
        formatter.setLenient(false);
        try {
            formatter.parse(dateStr);
            return true;
        } catch (ParseException ignored) {
        }
        return false;
    }

    /**
     * Keeps the current time of day and moves only the date by shift days, which may be negative.
     */
    public static Date dateInDays(int shift) {
        Calendar shifted = Calendar.getInstance();
        shifted.add(Calendar.DAY_OF_MONTH, shift);
        return new Date(shifted.getTimeInMillis());
    }

    public static boolean isDateToday(String targetDate, String pattern) {
        return isDateOffsetMatch(0, targetDate, pattern);
    }

    public static int currentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static boolean isDateTomorrow(String targetDate, String pattern) {
        return isDateOffsetMatch(1, targetDate, pattern);
    }

    /**
     * Fields 5, 2 and 1 are DAY_OF_MONTH, MONTH and YEAR. The month is zero-based, and the current
     * time of day stays in the result.
     */
    public static String formatDateFields(int day, int month, int year, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(5, day);
        calendar.set(2, month);
        calendar.set(1, year);
        return formatCalendar(calendar, pattern);
    }

    /**
     * The comparison point keeps the current time of day while the parsed base date sits at
     * midnight, so an offset of 0 against today's date is already true. An unparsable base date
     * gives false.
     */
    public static boolean isBeforeOffset(String baseDateStr, int offsetDays) {
        Date baseDate = parseDate(baseDateStr, "yyyy-MM-dd");
        Date comparisonDate = dateInDays(offsetDays);
        return baseDate != null && comparisonDate.after(baseDate);
    }

    public static String formatCalendar(Calendar calendar, String pattern) {
        return formatDateWith(calendar.getTime(), pattern);
    }

    /**
     * The string holds epoch seconds and is compared with the current epoch seconds. Empty input
     * counts as expired, and a non-numeric value makes Long.valueOf throw NumberFormatException.
     */
    public static boolean isTimestampExpired(String timestampStr) {
        if (StringUtils4.isEmpty(timestampStr)) {
            return true;
        }
        long timestamp = Long.valueOf(timestampStr);
        long nowSeconds = System.currentTimeMillis() / 1000;
        return (timestamp < nowSeconds) ? true : false;
    }

    public static String formatDateWith(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, currentAppLocale);
        return formatter.format(date);
    }

    /**
     * Keeps the parsed time of day but moves it onto today's date, then checks whether that moment
     * has passed; any failure returns false.
     */
    public static boolean isTimeBeforeNow(String timeStr, String dateTimeFormat) {
        boolean isBefore = false;
        try {
            SimpleDateFormat formatter = new SimpleDateFormat(dateTimeFormat, en_in);
            Date parsedDate = formatter.parse(timeStr);
            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.setTime(parsedDate);
            target.set(now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
            if (target.getTimeInMillis() < now.getTimeInMillis()) {
                isBefore = true;
            }
        } catch (Exception ignored) {
        }
        return isBefore;
    }

    public static String dateStringAfterDaysIso(int offset) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, offset);
        return formatDateIso(calendar);
    }

    /**
     * Parses in English; empty input returns null, and a parse failure returns null after logging.
     */
    public static Date parseDate(String dateString, String dateFormat) {
        if (StringUtils4.isEmpty(dateString)) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(dateFormat, en_in);
        Date parsed = null;
        try {
            parsed = formatter.parse(dateString);
        } catch (ParseException e) {
            Logger2.instance.logException(e);
        }
        return parsed;
    }

    public static Date addDays(Date base, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(base);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    public static String formatDateLocalized(Date date, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, currentAppLocale);
        return formatter.format(date);
    }

    /**
     * Returns the today or tomorrow string for differences 0 and 1, and otherwise target formatted
     * in the app locale; a null target or empty pattern gives an empty string.
     */
    public static String formatRelative(Calendar target, String pattern) {
        if (target == null || StringUtils4.isEmpty(pattern)) {
            return "";
        }
        Calendar today = Calendar.getInstance();
        int dayDifference = daysBetweenCalendars(today, target);
        if (dayDifference == 0) {
            return ResourceUtils.getString(R.string.today);
        }
        if (dayDifference == 1) {
            return ResourceUtils.getString(R.string.tomorrow);
        }
        return formatDateLocalized(target.getTime(), pattern);
    }

    /**
     * True when AppUtils adjusts either the start or the end date.
     */
    public static boolean isChanged(String startDate, String endDate) {
        String updatedStart = AppUtils.getCheckInDateFor(startDate);
        String updatedEnd = AppUtils.getCheckOutDateFor(endDate);
        return !updatedStart.equals(startDate) || !updatedEnd.equals(endDate);
    }

    /**
     * Setting HOUR_OF_DAY rather than HOUR clears afternoon times as well.
     */
    public static void clearTime(Calendar calendar) {
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * Unlike parseDate, failures are not logged and a null string is tolerated; both cases give
     * null.
     */
    public static Date parseDateOrNull(String dateStr, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, en_in);
        Date parsed = null;
        try {
            parsed = formatter.parse(dateStr);
        } catch (ParseException | NullPointerException ignored) {
        }
        return parsed;
    }

    public static Calendar addOneDay(Calendar calendar) {
        calendar.add(Calendar.DAY_OF_MONTH, 1);
        return calendar;
    }

    /**
     * Renders the instant in English with the given pattern in the default time zone.
     */
    public static String formatMillis(long epochMillis, String pattern) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(epochMillis);
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, en_in);
        return formatter.format(calendar.getTime());
    }

    public static String formatDateIso(Calendar calendar) {
        return formatCalendarPattern(calendar, "yyyy-MM-dd");
    }

    /**
     * An empty or failed parse makes the base 0, so the result is then the offset alone.
     */
    public static Long parseAndAddOffset(String dateStr, String pattern, int hourOffset, int minuteOffset, int secondOffset) {
        long base = parseToMillis(dateStr, pattern);
        long offset = toMillisOffset(hourOffset, minuteOffset, secondOffset);
        return base + offset;
    }

    public static String formatCalendarPattern(Calendar calendar, String pattern) {
        return formatWithPattern(calendar.getTime(), pattern);
    }

    /**
     * Long literals keep each product in long: 1 hour, 2 minutes and 3 seconds give 3,723,000.
     */
    public static long toMillisOffset(int hours, int minutes, int seconds) {
        return hours * 3600000L + minutes * 60000L + seconds * 1000L;
    }

    // Names the callers use for the methods above.
    public static int daysBetween(Calendar start, Calendar end) { return daysBetweenCalendars(start, end); }
    public static int getDaysBetween(Calendar start, Calendar end) { return daysBetweenCalendars(start, end); }
    public static int nightsBetween(Calendar start, Calendar end) { return daysBetweenCalendars(start, end); }
    public static int diffDays(Calendar start, Calendar end) { return daysBetweenCalendars(start, end); }
    public static int daysBetween(String from, String to, String format) { return daysBetweenStrings(from, to, format); }
    public static String convertDateFormat(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String convertFormat(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String changeDateFormat(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String convertDate(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String convertTime(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String reformat(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String formatDate(String date, String from, String to) { return reformatDate(date, from, to); }
    public static String convertDateFormat(String date, String from, String to, int hour) { return reformatWithHour(date, from, to, hour); }
    public static String formatDate(String date, String outputFormat) { return normalizeDateFormat(date, outputFormat); }
    public static String format(String date, String outputFormat) { return normalizeDateFormat(date, outputFormat); }
    public static String formatDate(Date date, String pattern) { return formatWithPattern(date, pattern); }
    public static String format(Date date, String pattern) { return formatWithPattern(date, pattern); }
    public static String formatDate(int day, int month, int year, String pattern) { return formatDateFields(day, month, year, pattern); }
    public static String formatCalendarWithPattern(Calendar calendar, String pattern) { return formatCalendarPattern(calendar, pattern); }
    public static String formatShortDate(String isoDate, String pattern) { return formatRelativeFromIso(isoDate, pattern); }
    public static String formatDisplay(String isoDate) { return formatMonthDay(isoDate); }
    public static Date parse(String date, String format) { return parseDate(date, format); }
    public static Date parseDateQuietly(String date, String format) { return parseDateOrNull(date, format); }
    public static long parseTime(String date, String format) { return parseToMillis(date, format); }
    public static Long dateTimeMillis(String date, String format, int hours, int minutes, int seconds) { return parseAndAddOffset(date, format, hours, minutes, seconds); }
    public static Calendar toCalendar(String date) { return parseCalendar(date); }
    public static Calendar toCalendar(String date, String pattern) { return parseCalendarWithPattern(date, pattern); }
    public static void resetTime(Calendar calendar) { clearTime(calendar); }
    public static Date getNextDate(Date date) { return nextDay(date); }
    public static String today() { return currentDate(); }
    public static String getCurrentDate() { return currentDate(); }
    public static String getTodayDate() { return currentDate(); }
    public static String getTodayDateWithApiFormat() { return currentDate(); }
    public static String getCurrentDate(String format) { return formatNow(format); }
    public static String getTomorrowDate() { return tomorrowDate(); }
    public static String getFutureDateWithDaysApiFormat(int days) { return dateStringAfterDaysIso(days); }
    public static String getUserTime() { return currentDateTime(); }
    public static boolean isToday(String date, String pattern) { return isDateToday(date, pattern); }
    public static boolean isTomorrow(String date, String pattern) { return isDateTomorrow(date, pattern); }
    public static boolean isDifferentDates(String start, String end) { return isChanged(start, end); }
    public static boolean isValidTimeFormat(String date, String format) { return isStrictDate(date, format); }
    public static boolean isTimePassed(String time, String format) { return isTimeBeforeNow(time, format); }
    /**
     * isPast forwards to isExpiryInFuture, so it returns true when today is after the given date.
     */
    public static boolean isPast(String date) { return isExpiryInFuture(date); }
    public static int calculateAge(String dob) { return ageInYears(dob); }
    public static int getAgeFromDob(String dob) { return ageInYears(dob); }
    public static String getUpdatedCheckTime(String time, String sourceFormat, String date, String targetFormat) { return convertToIsoTime(time, sourceFormat, date, targetFormat); }
    public static String replaceDate(String time, String sourceFormat, String date, String targetFormat) { return convertToIsoTime(time, sourceFormat, date, targetFormat); }
    public static String formatCountdown(long millis) { return formatDuration(millis); }
    public static String formatRemainingTime(long millis) { return formatDuration(millis); }
    public static String formatTimer(long millis) { return formatDuration(millis); }
    public static String getTimeStampDifference(long millis) { return formatDuration(millis); }
}
