/*
 * Creates a new OtpAnalytics on each call; the OTP dialog presenter hands the shared INSTANCE to a
 * Kotlin lazy, so its analytics object is built on first use.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OtpAnalytics;

public final class ProgressLoaderProvider extends Lambda<OtpAnalytics> implements Function0<OtpAnalytics> {
    public static final ProgressLoaderProvider INSTANCE = new ProgressLoaderProvider();

    public ProgressLoaderProvider() {
        super(0);
    }

    @Override
    public final OtpAnalytics invoke() {
        return new OtpAnalytics();
    }
}
