/*
 * Holds key strings for action JSON data, such as custom payload, extras, tag, uri, screen, value,
 * track and reminder keys. Only NAME and VALUE are public. Every other constant is private to this
 * class.
 */
package com.moengage.pushbase.internal.repository;

public final class ActionParserKt {
    private static final String KEY_ACTION_CUSTOM_ACTION = "custom_payload";

    private static final String KEY_ACTION_EXTRAS = "extras";

    private static final String KEY_ACTION_TAG = "action_tag";

    private static final String KEY_ACTION_URI = "uri";

    private static final String KEY_ACTION_SCREEN = "screen";

    private static final String KEY_ACTION_SET = "set";

    private static final String KEY_ACTION_VALUE = "value";

    /**
     * Has the same text as VALUE_OF, so the two name one key.
     */
    private static final String KEY_ACTION_VALUE_OF = "valueOf";

    private static final String KEY_ACTION_VALUE_TODAY = "value_today";

    private static final String KEY_ACTION_VALUE_TOMORROW = "value_tomorrow";

    private static final String KEY_ACTION_CONTENT = "content";

    private static final String KEY_ACTION_TRACK = "track";

    private static final String KV_PAIR = "kvPairs";

    /**
     * Equal to KEY_ACTION_VALUE_OF.
     */
    private static final String VALUE_OF = "valueOf";

    /**
     * Key names for reminder settings given in hours, or as a time on the next day.
     */
    private static final String REMIND_AFTER = "remindAfterHours";

    private static final String TOMORROW_AT = "remindTomorrowAt";

    public static final String NAME = "name";

    private static final String TYPE = "type";

    /**
     * Has the same text as the private KEY_ACTION_VALUE.
     */
    public static final String VALUE = "value";
}
