/*
 * Matches fragments that are OnBoardingFragment instances; AuthActivityV2 uses it to find the
 * onboarding fragment that receives activity results.
 */
package com.lormevan.consumer.social_login.views;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import unnamed.OnBoardingFragment;

public final class SocialLoginFragmentPredicate
        extends Lambda<Boolean>
        implements Function1<Fragment, Boolean> {

    /**
     * One stateless shared instance, reused for every lookup.
     */
    public static final SocialLoginFragmentPredicate INSTANCE =
            new SocialLoginFragmentPredicate();

    @Override
    public final Boolean invoke(Fragment fragment) {
        return fragment instanceof OnBoardingFragment;
    }

    public SocialLoginFragmentPredicate() {
        // Passes arity 1 to the Kotlin Lambda base.
        super(1);
    }
}
