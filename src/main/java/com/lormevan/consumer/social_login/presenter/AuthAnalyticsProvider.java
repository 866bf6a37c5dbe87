/*
 * Supplies a new AuthAnalytics each time it is invoked, and its shared INSTANCE is the initializer
 * that AuthOptionPresenterV2 hands to a Kotlin lazy value.
 */
package com.lormevan.consumer.social_login.presenter;

import unnamed.AuthAnalytics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthAnalyticsProvider extends Lambda<AuthAnalytics> implements Function0<AuthAnalytics> {
    public static final AuthAnalyticsProvider INSTANCE = new AuthAnalyticsProvider();

    public AuthAnalyticsProvider() {
        super(0);
    }

    @Override
    public final AuthAnalytics invoke() {
        return new AuthAnalytics();
    }
}
