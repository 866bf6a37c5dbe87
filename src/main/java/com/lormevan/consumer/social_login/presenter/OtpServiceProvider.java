/*
 * Creates a new OtpService on each call; AuthOtpVerificationDialogPresenter passes the shared
 * INSTANCE to a Kotlin lazy, so each presenter builds its service on first use.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OtpService;

public final class OtpServiceProvider extends Lambda<OtpService> implements Function0<OtpService> {
    public static final OtpServiceProvider INSTANCE = new OtpServiceProvider();

    public OtpServiceProvider() {
        super(0);
    }

    @Override
    public final OtpService invoke() {
        return new OtpService();
    }
}
