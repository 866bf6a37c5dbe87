/*
 * Matches fragments that implement AuthView; AuthActivityV2 passes it to FragmentFinder to locate
 * the current auth fragment.
 */
package com.lormevan.consumer.social_login.views;

import unnamed.AuthView;
import unnamed.BaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AuthFragmentPredicate
        extends Lambda<Boolean>
        implements Function1<BaseFragment, Boolean> {

    /**
     * One shared instance, since the predicate holds no state.
     */
    public static final AuthFragmentPredicate INSTANCE =
            new AuthFragmentPredicate();

    @Override
    public final Boolean invoke(BaseFragment fragment) {
        return fragment instanceof AuthView;
    }

    public AuthFragmentPredicate() {
        // Passes arity 1 to Kotlin's Lambda base.
        super(1);
    }
}
