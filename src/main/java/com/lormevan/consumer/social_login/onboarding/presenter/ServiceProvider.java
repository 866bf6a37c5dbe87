/*
 * Supplies the presenter's lazy service. Each invoke builds a new VerificationInteractor, and the
 * lazy wrapper calls it once and keeps that first instance.
 */
package com.lormevan.consumer.social_login.onboarding.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.VerificationInteractor;

public final class ServiceProvider extends Lambda<VerificationInteractor> implements Function0<VerificationInteractor> {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    @Override
    public final VerificationInteractor invoke() {
        return new VerificationInteractor();
    }

    public ServiceProvider() {
        super(0);
    }

}
