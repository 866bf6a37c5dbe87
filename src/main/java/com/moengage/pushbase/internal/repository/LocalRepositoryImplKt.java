/*
 * Holds the key text used to store the last notification id.
 */
package com.moengage.pushbase.internal.repository;

public final class LocalRepositoryImplKt {
    private static final String KEY_LAST_NOTIFICATION_ID = "PREF_LAST_NOTIFICATION_ID";
}
