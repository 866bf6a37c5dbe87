/*
 * Singleton one-argument predicate that findLoginFragment passes to SearchFragmentUtils; invoke
 * casts its argument to BaseFragment and answers true only for fragments implementing
 * AuthScreenCallback.
 */
package com.lormevan.consumer.social_login.views;

import unnamed.AuthScreenCallback;
import unnamed.BaseFragment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LoginFragmentPredicate extends Lambda implements Function1 {
    public static final LoginFragmentPredicate INSTANCE = new LoginFragmentPredicate();

    public LoginFragmentPredicate() {
        super(1);
    }

    public final boolean matches(BaseFragment fragment) {
        return fragment instanceof AuthScreenCallback;
    }

    @Override
    public Object invoke(Object o) {
        return matches((BaseFragment) o);
    }
}
