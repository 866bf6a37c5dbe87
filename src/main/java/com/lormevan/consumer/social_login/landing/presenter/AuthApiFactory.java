/*
 * Zero-argument function that builds a new AuthApi on each call; the OTP login presenter wraps its
 * singleton in a lazy holder.
 */
package com.lormevan.consumer.social_login.landing.presenter;

import unnamed.AuthApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AuthApiFactory extends Lambda<AuthApi> implements Function0<AuthApi> {
    public static final AuthApiFactory INSTANCE = new AuthApiFactory();

    public AuthApiFactory() {
        super(0);
    }

    @Override
    public final AuthApi invoke() {
        return new AuthApi();
    }
}
