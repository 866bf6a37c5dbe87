/*
 * Supplies the factory for the presenter's lazy tracker delegate: one shared stateless instance
 * whose invoke returns a fresh OtpAnalyticsTracker every time it is called.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OtpAnalyticsTracker;

public final class LoggerProvider extends Lambda<OtpAnalyticsTracker> implements Function0<OtpAnalyticsTracker> {
    public static final LoggerProvider INSTANCE = new LoggerProvider();

    @Override
    public final OtpAnalyticsTracker invoke() {
        return new OtpAnalyticsTracker();
    }

    public LoggerProvider() {
        super(0);
    }
}
