/*
 * Builds the LoginOtpInteractor behind PhoneOtpLoginPresenter's lazy interactor. Each invoke
 * creates a new one, but the lazy invokes it once, so each presenter keeps a single interactor.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.LoginOtpInteractor;

public final class PhoneOtpLoginPresenter$InteractorFactory extends Lambda<LoginOtpInteractor> implements Function0<LoginOtpInteractor> {
    public static final PhoneOtpLoginPresenter$InteractorFactory INSTANCE = new PhoneOtpLoginPresenter$InteractorFactory();

    @Override
    public final LoginOtpInteractor invoke() {
        return new LoginOtpInteractor();
    }

    public PhoneOtpLoginPresenter$InteractorFactory() {
        super(0);
    }
}
