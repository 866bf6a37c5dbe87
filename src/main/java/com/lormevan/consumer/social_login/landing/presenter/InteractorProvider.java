/*
 * Supplies a new LoginOtpInteractor on each invoke(); its shared INSTANCE is the factory behind
 * the base landing presenter's lazy interactor.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import unnamed.LoginOtpInteractor;
import kotlin.jvm.internal.Lambda;
import unnamed.ResultProducer;

public final class InteractorProvider extends Lambda<LoginOtpInteractor> implements ResultProducer<LoginOtpInteractor> {
    public static final InteractorProvider INSTANCE = new InteractorProvider();

    public InteractorProvider() {
        super(0);
    }

    @Override
    public final LoginOtpInteractor invoke() {
        return new LoginOtpInteractor();
    }
}
