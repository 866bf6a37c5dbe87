/*
 * Works out, from the device's current time, how many hours or seconds remain until a notification
 * clock fires, and whether that clock applies today. getHoursUntilNotification picks the
 * calculation by repeat type. Daily clocks use plain hour arithmetic, weekly ones use
 * hoursUntilWeeklyClock with weekday indexes from the shared weekdayIndex map, and custom dated
 * ones use hoursSinceDate. buildInstanceId turns that hour count into a target date and hour,
 * while the validity and today checks feed isClockActive. Most methods read the system clock
 * afresh on each call, so results depend on when they run, and date strings are handled in the
 * English dd-MM-yyyy form throughout.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.NotificationClock;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ClockTimeCalculator {

    /**
     * Shared instance through which several methods call their siblings; static initialisation
     * creates it before any call.
     */
    public static final ClockTimeCalculator INSTANCE = new ClockTimeCalculator();

    // Upper-case weekday name to its ordinal
    public static HashMap<String, Integer> weekdayIndex = new HashMap<String, Integer>();
    static {
        // Filled once at class load from every Weekday constant, keyed by its name, so getDayIndex
        // can look up an upper-cased English day name; a name with no matching constant gives
        // null.
        for (Weekday wd : Weekday.values()) {
            weekdayIndex.put(wd.name(), wd.ordinal());
        }
    }

    /**
     * Counts the current hour as fully used: at 15:40 this gives 24 - 15 = 9, so the result runs
     * from 24 just after midnight down to 1 in the last hour.
     */
    public long hoursLeftInToday() {
        return 24 - Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    /**
     * Same count for a given hour, e.g. 9 gives 15; a null hour gives 0.
     */
    public long hoursLeftInDay(final Integer clockHour) {
        if (clockHour == null) return 0;
        return 24 - clockHour;
    }

    /**
     * The two hours-left terms reduce to clockHour - currentHour on top of the
     * DateUtils.daysBetween day count: with 2 days, clock hour 9 and current hour 15 the result is
     * 48 - 15 + 9 = 42. An empty date or null hour gives null.
     */
    public Long hoursSinceDate(final String clockDate, final Integer clockHour) {
        if (!StringUtils4.isEmpty(clockDate) && clockHour != null) {
            final Date today = Calendar.getInstance().getTime();
            // Today is rendered in the same pattern passed to daysBetween, so its time of day
            // plays no part in the day count.
            SimpleDateFormat sdfFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
            final String todayStr = sdfFormatter.format(today);
            final String format = "dd-MM-yyyy";
            int daysBetween = DateUtils.daysBetween(todayStr, clockDate, format);
            final long hoursLeftInToday = hoursLeftInToday();
            // The day difference is converted to hours by multiplying by 24 before it is combined
            // with the hour counts. A negative result yields null rather than a negative count.
            long hoursPassed = daysBetween * 24L - hoursLeftInDay(clockHour) + hoursLeftInToday;
            return hoursPassed >= 0 ? hoursPassed : null;
        }
        return null;
    }

    // Hours from the current day and hour to the clock's day and hour, wrapping into the next week
    public Integer hoursUntilWeeklyClock(final Integer currentHour, final Integer currentDayIndex,
            final Integer clockHour, final Integer clockDayIndex) {
        // Any null argument, including a day name getDayIndex could not map, gives null. Only the
        // same-day branch reads currentHour; the other branches take today's remaining hours from
        // the system clock through hoursLeftInToday.
        if (currentHour != null && currentDayIndex != null && clockHour != null && clockDayIndex != null) {
            long hours;
            // Clock later this week: with today at index 1, 10:00 and the clock at index 3, hour
            // 8, this gives 14 + 48 - 16 = 46.
            if (currentDayIndex < clockDayIndex) {
                final long hoursLeftInToday = hoursLeftInToday();
                final long daysInMiddle = clockDayIndex - currentDayIndex;
                final long hoursLeftInClockDay = hoursLeftInDay(clockHour);
                hours = hoursLeftInToday + (daysInMiddle * 24) - hoursLeftInClockDay;

            } else if (Intrinsics.areEqual(currentDayIndex, clockDayIndex)) {
                // Same day and the hour has not passed yet; the exact current hour gives 0.
                if (currentHour <= clockHour) {
                    hours = clockHour - currentHour;
                } else {
                    // Hour already passed today, so the next firing is a week on: at 15:00 with
                    // clock hour 9 this gives 9 + 168 - 15 = 162.
                    final long hoursLeftInToday = hoursLeftInToday();
                    final long daysInMiddle = 7;
                    final long hoursLeftInClockDay = hoursLeftInDay(clockHour);
                    hours = hoursLeftInToday + (daysInMiddle * 24) - hoursLeftInClockDay;
                }
            } else {
                final long hoursLeftInToday = hoursLeftInToday();
                // Clock day falls earlier in the week than today, so adding 7 wraps into next
                // week: today at index 5 and clock at index 2 give 4 days.
                final long daysInMiddle = clockDayIndex - currentDayIndex + 7;
                final long hoursLeftInClockDay = hoursLeftInDay(clockHour);
                hours = hoursLeftInToday + (daysInMiddle * 24) - hoursLeftInClockDay;
            }
            return (int) hours;

        }
        return null;
    }

    /**
     * Returns null for a null clock, a null or unrecognised repeat type, or a missing field the
     * chosen branch needs.
     */
    public Long getHoursUntilNotification(final NotificationClock clock) {
        if (clock == null) return null;

        if (clock.getRepeatType() == null) {
            return null;
        } else if (Intrinsics.areEqual(clock.getRepeatType(),
                NotificationDataKeys.RepeatTypeValues.FREQUENCY.getDaily())) {
            if (clock.getHour() == null) return null;

            final Calendar calendar = Calendar.getInstance();
            final int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
            Integer clockHour = clock.getHour();
            Intrinsics.checkNotNull(clockHour);
            // Daily clocks fire at the next occurrence of their hour: clock hour 7 at 20:00 gives
            // -13, wrapped to 11.
            final long hoursLeft = clockHour - currentHour;

            return hoursLeft < 0 ? hoursLeft + 24 : hoursLeft;

        } else if (Intrinsics.areEqual(clock.getRepeatType(),
                NotificationDataKeys.RepeatTypeValues.FREQUENCY.getWeekly())) {
            if (clock.getDay() == null) return null;
            final Calendar calendar = Calendar.getInstance();
            // Today's English weekday name goes through the same map as the clock's day, so both
            // indexes follow the Weekday order.
            final String currentDay = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(calendar.getTime());
            final Integer currentDayIndex = INSTANCE.getDayIndex(currentDay);
            final Integer clockDayIndex = INSTANCE.getDayIndex(clock.getDay());
            final Integer hours = INSTANCE.hoursUntilWeeklyClock(calendar.get(Calendar.HOUR_OF_DAY), currentDayIndex,
                    clock.getHour(), clockDayIndex);
            return hours != null ? hours.longValue() : null;

        } else if (Intrinsics.areEqual(clock.getRepeatType(),
                NotificationDataKeys.RepeatTypeValues.FREQUENCY.getCustom())) {
            // Custom clocks reuse hoursSinceDate, so a negative hour count yields null here too.
            Number hours = INSTANCE.hoursSinceDate(clock.getDate(), clock.getHour());
            return hours != null ? hours.longValue() : null;
        } else {
            return null;
        }
    }

    /**
     * Starts with the notification id as returned by BooleanUtils.valueOrZero. When an hour count
     * is available, it appends the target date in dd-MM-yyyy form followed directly by its hour of
     * day, with no separator: id 5 firing at 14:00 gives "5", then the date, then "14". Otherwise
     * the id alone is returned.
     */
    public String buildInstanceId (Integer notificationId, NotificationClock clock) {
        StringBuilder instanceId = new StringBuilder();
        instanceId.append(BooleanUtils.valueOrZero(notificationId));

        final Long delay = getHoursUntilNotification(clock);
        if (delay != null) {
            final Long hoursUntilNotification = delay;
            final Calendar calendar = Calendar.getInstance();
            // Calendar.add rolls over into later days, months and years, so the date part is the
            // day the notification falls on.
            calendar.add(Calendar.HOUR, (int) hoursUntilNotification.longValue());

            final String dateString = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH).format(calendar.getTime());
            final int hour = calendar.get(Calendar.HOUR_OF_DAY);

            instanceId.append(dateString + hour);
        }
        String string = instanceId.toString();
        Intrinsics.checkNotNullExpressionValue(string, "instanceId.toString()");
        return string;
    }

    /**
     * Only custom clocks get a result, and it is negative once the moment has passed; integer
     * division drops any partial second. A null date is passed on as an empty string, and a null
     * hour, minute or second goes through BooleanUtils.valueOrZero.
     */
    public Long getSecondsUntilDate(final NotificationClock clock) {
        if (clock == null) {
            return null;
        } else if (clock.getRepeatType() == null) {
            return null;
        } else if (Intrinsics.areEqual(clock.getRepeatType(),
                NotificationDataKeys.RepeatTypeValues.FREQUENCY.getCustom())) {
            final String date = clock.getDate();
            final long dateMillis = DateUtils.dateTimeMillis(date == null ? "" : date, "dd-MM-yyyy",
                    BooleanUtils.valueOrZero(clock.getHour()),
                    BooleanUtils.valueOrZero(clock.getMinute()),
                    BooleanUtils.valueOrZero(clock.getSecs()));
            long secondsAway = (dateMillis - System.currentTimeMillis()) / 1000;

            return secondsAway;
        } else {
            return null;
        }
    }

    /**
     * Weekly gives 7; daily, null, custom and any other value keep the default of 1.
     */
    public long getRepeatIntervalDays(String repeatType) {
        long interval = 1;
        if (repeatType != null) {
            if (Intrinsics.areEqual(repeatType, NotificationDataKeys.RepeatTypeValues.FREQUENCY.getDaily())) {
                interval = 1;
            } else if (Intrinsics.areEqual(repeatType, NotificationDataKeys.RepeatTypeValues.FREQUENCY.getWeekly())) {
                interval = 7;
            }
        }
        return interval;
    }

    public boolean isWithinValidityDays(final Integer validityDays) {
        if (validityDays == null) return false;

        // Whole days since UserPrefs.getLazyAppInitLastUpdate(), truncated: 2.9 days gives 2,
        // which still passes a validity of 2 because the bound is inclusive. The per-day product,
        // 86,400,000, fits in an int.
        long dayDiff = (System.currentTimeMillis() - UserPrefs.getLazyAppInitLastUpdate()) / (1000 * 60 * 60 * 24);
        return dayDiff <= validityDays;
    }

    public boolean isFutureDate(final String clockDate) {
        if (clockDate == null) return false;
        // Today is formatted in the clock date's pattern so DateUtils compares two strings of the
        // same form.
        SimpleDateFormat sdfFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date today = Calendar.getInstance().getTime();
        final String todayStr = sdfFormatter.format(today);
        // DateUtils.compareDates is negative when the clock date lies after today.
        return DateUtils.compareDates(todayStr, clockDate, "dd-MM-yyyy") < 0;
    }

    /**
     * True only when the moment is strictly after now; null parts are treated as in
     * getSecondsUntilDate.
     */
    public boolean isFutureDateTime(final String clockDate, final Integer clockHour, final Integer clockMinute, final Integer clockSeconds) {
        final long dateMillis = DateUtils.dateTimeMillis(clockDate == null ? "" : clockDate, "dd-MM-yyyy", BooleanUtils.valueOrZero(clockHour),
                BooleanUtils.valueOrZero(clockMinute), BooleanUtils.valueOrZero(clockSeconds));
        return (dateMillis - System.currentTimeMillis()) > 0;
    }

    /**
     * Plain string equality with today's dd-MM-yyyy text, so a date written any other way, such as
     * without leading zeros, never matches. Null input gives null, not false.
     */
    public Boolean isDateToday(final String date) {
        if (date == null) return null;
        SimpleDateFormat sdfFormatter = new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH);
        Date today = Calendar.getInstance().getTime();
        return Intrinsics.areEqual(sdfFormatter.format(today), date);
    }

    /**
     * Compares today's full English weekday name ignoring case; null gives null, so isClockActive
     * can fall back to the validity result.
     */
    public Boolean isDayNameToday(final String day) {
        if (day == null) return null;
        Date today = Calendar.getInstance().getTime();
        final String todayStr = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(today);
        return StringUtils.equalsIgnoreCase(todayStr, day, true);
    }

    /**
     * Upper-cases with the English locale so lookups match the enum names whatever the device
     * locale is.
     */
    public Integer getDayIndex(final String day) {
        if (day == null) return null;
        Locale default1 = Locale.ENGLISH;
        Intrinsics.checkNotNullExpressionValue(default1, "ENGLISH");
        String uppercase = day.toUpperCase(default1);
        Intrinsics.checkNotNullExpressionValue(uppercase, "this as java.lang.String).toUpperCase(locale)");
        return weekdayIndex.get(uppercase);
    }

    /**
     * Every repeat type needs the validity window. Weekly clocks also need today to be the clock's
     * day, and custom clocks today to be its date. A null day or date leaves the validity result
     * unchanged, and daily or other types rely on validity alone.
     */
    public boolean isClockActive(final NotificationClock clock) {
        if (clock == null) return false;

        boolean active = INSTANCE.isWithinValidityDays(clock.getValidityDays());
        final String repeatType = clock.getRepeatType();
        if (Intrinsics.areEqual(repeatType, NotificationDataKeys.RepeatTypeValues.FREQUENCY.getWeekly())) {
            final Boolean dayToday = INSTANCE.isDayNameToday(clock.getDay());
            active = dayToday == null ? active : active && dayToday.booleanValue();
        } else if (Intrinsics.areEqual(repeatType, NotificationDataKeys.RepeatTypeValues.FREQUENCY.getCustom())) {
            final Boolean dateToday = INSTANCE.isDateToday(clock.getDate());
            active = dateToday == null ? active : active && dateToday.booleanValue();
        }
        return active;
    }
}
