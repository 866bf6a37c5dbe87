/*
 * Carries one typed phone number from PhoneFieldView's text watcher to the onboarding callback
 * when the delayed post runs, adding the field's country code, row index and verification flag.
 */
package com.lormevan.consumer.social_login.onboarding.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OnBoardingViewCallback;
import kotlin.Unit;

public final class PhoneNumberCheckAction extends Lambda implements Function0 {
    public final PhoneFieldView fieldView;
    public final String phone;

    public PhoneNumberCheckAction(PhoneFieldView fieldView,
                                  String phone) {
        super(0);
        this.fieldView = fieldView;
        this.phone = phone;
    }

    @Override
    public Object invoke() {
        dispatchPhoneCheck();
        return Unit.INSTANCE;
    }

    public final void dispatchPhoneCheck() {
        OnBoardingViewCallback onBoardingViewCallback = fieldView.getOnBoardingViewCallback();
        if (onBoardingViewCallback != null) {
            // The code and flag are read when the action runs, not when it was created; with no
            // callback nothing happens.
            onBoardingViewCallback.onPhoneChecked(phone, PhoneFieldView.countyCodeOf(fieldView), fieldView.getPosition(), PhoneFieldView.checkPhoneRequired(fieldView));
        }
    }
}
