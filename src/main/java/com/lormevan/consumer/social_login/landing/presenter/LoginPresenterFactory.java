/*
 * Supplies the factory function for a presenter's lazy OptionsRepository: each invoke constructs a
 * new repository, and LazyKt.lazy calls it at most once per presenter.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.OptionsRepository;

public final class LoginPresenterFactory extends Lambda<OptionsRepository> implements Function0<OptionsRepository> {

    /**
     * One shared instance is passed to LazyKt.lazy by every presenter.
     */
    public static final LoginPresenterFactory INSTANCE = new LoginPresenterFactory();

    public LoginPresenterFactory() {
        super(0);
    }

    @Override
    public final OptionsRepository invoke() {
        return new OptionsRepository();
    }
}
