/*
 * Constants for notification reminder data: the keys of its fields, count limits, a request code
 * and the repeat-type values. Each group is a final class with one shared INSTANCE whose getters
 * return the same constants, so callers can use either the getters or the static fields.
 */
package unnamed;

public interface NotificationDataKeys {

    /**
     * Shared entry point to the key constants; it is the same object as ReminderKeys.INSTANCE.
     */
    ReminderKeys KEYS = ReminderKeys.INSTANCE;

    final class ReminderKeys {

        public static final ReminderKeys INSTANCE = new ReminderKeys();

        public static final String KEY_TYPE = "type";
        public static final String KEY_HOUR = "hour";
        public static final String KEY_DAY = "day";
        public static final String KEY_DATE = "date";
        public static final String KEY_VALIDITY_DAYS = "validity_days";

        /**
         * Upper and lower count limits, also returned by getMaxCount and getMinCount.
         */
        public static final int MAX_COUNT = 10;
        public static final int MIN_COUNT = 5;

        public final String getTypeKey() {
            return KEY_TYPE;
        }

        public final String getHourKey() {
            return KEY_HOUR;
        }

        public final String getDayKey() {
            return KEY_DAY;
        }

        public final String getDateKey() {
            return KEY_DATE;
        }

        public final String getValidityDaysKey() {
            return KEY_VALIDITY_DAYS;
        }

        /** Days a clock stays valid when it names none. */
        public final int getDefaultValidityDays() {
            return 7;
        }

        /** The request code of the launcher intent a local notification opens. */
        public final int getRequestCode() {
            return 1201;
        }

        public final int getMaxCount() {
            return MAX_COUNT;
        }

        public final int getMinCount() {
            return MIN_COUNT;
        }
    }

    interface RepeatTypeValues {

        /**
         * Shared entry point to the repeat-type values.
         */
        RepeatTypeSet FREQUENCY = RepeatTypeSet.INSTANCE;

        final class RepeatTypeSet {

            public static final RepeatTypeSet INSTANCE = new RepeatTypeSet();

            public static final String DAILY = "daily";
            public static final String WEEKLY = "weekly";
            public static final String CUSTOM = "custom";
            public static final String DATE = "date";

            /**
             * getRepeatDaily and getDaily both return "daily", just as getRepeatWeekly and
             * getWeekly both return "weekly".
             */
            public final String getRepeatDaily() {
                return DAILY;
            }

            public final String getRepeatWeekly() {
                return WEEKLY;
            }

            /** A notification set once, for a date: the custom type that ClockTimeCalculator times. */
            public final String getRepeatDate() {
                // Gives the same "custom" value as getCustom; the "date" string held by DATE is a
                // separate constant.
                return CUSTOM;
            }

            public final String getDaily() {
                return DAILY;
            }

            public final String getWeekly() {
                return WEEKLY;
            }

            public final String getCustom() {
                return CUSTOM;
            }
        }
    }

}
