/*
 * Supplies the factory for the presenter's lazy interactor delegate: a single shared instance
 * whose invoke builds a new OtpInteractor on every call.
 */
package com.lormevan.consumer.social_login.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OtpInteractor;

public final class InteractorProvider extends Lambda<OtpInteractor> implements Function0<OtpInteractor> {
    public static final InteractorProvider INSTANCE = new InteractorProvider();

    @Override
    public final OtpInteractor invoke() {
        return new OtpInteractor();
    }

    public InteractorProvider() {
        super(0);
    }
}
