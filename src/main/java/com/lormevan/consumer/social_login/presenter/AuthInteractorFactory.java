/*
 * Supplies a new LoginOtpInteractor each time invoke runs; AuthOptionPresenterV2 passes the shared
 * INSTANCE to its lazy holder, so each presenter gets one, built on first use.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.jvm.internal.Lambda;
import unnamed.LoginOtpInteractor;
import unnamed.ResultProducer;

public final class AuthInteractorFactory extends Lambda<LoginOtpInteractor> implements ResultProducer<LoginOtpInteractor> {
    public static final AuthInteractorFactory INSTANCE = new AuthInteractorFactory();

    @Override
    public final LoginOtpInteractor invoke() {
        return new LoginOtpInteractor();
    }

    public AuthInteractorFactory() {
        super(0);
    }
}
