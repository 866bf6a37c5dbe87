/*
 * Supplies the single factory that OnBoardingPresenter passes to LazyKt.lazy. Each invoke builds a
 * new OnboardingInteractor, and the lazy delegate keeps only the first one.
 */
package com.lormevan.consumer.social_login.onboarding.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnboardingInteractor;

public final class OnBoardingPresenterInteractorFactory extends Lambda<OnboardingInteractor> implements Function0<OnboardingInteractor> {
    public static final OnBoardingPresenterInteractorFactory INSTANCE = new OnBoardingPresenterInteractorFactory();

    @Override
    public final OnboardingInteractor invoke() {
        return new OnboardingInteractor();
    }

    public OnBoardingPresenterInteractorFactory() {
        super(0);
    }
}
