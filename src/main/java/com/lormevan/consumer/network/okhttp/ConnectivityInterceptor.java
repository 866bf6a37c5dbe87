/*
 * Fails an OkHttp request before it is sent when no network is available, and otherwise passes the
 * request down the chain unchanged. The failure is a NoConnectivityException, an IOException whose
 * message is the app's no-internet string, so callers receive it through the same path as any
 * other network I/O failure.
 */
package com.lormevan.consumer.network.okhttp;

import com.lormevan.consumer.R;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import unnamed.AppUtils2;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ResourceUtils;

public final class ConnectivityInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");

        if (!AppUtils2.isNetworkAvailable()) {
            throw new NoConnectivityException();
        }

        Response proceed = chain.proceed(chain.request());
        Intrinsics.checkNotNullExpressionValue(proceed, "chain.proceed(chain.request())");

        return proceed;
    }

    public static final class NoConnectivityException extends IOException {
        public NoConnectivityException() {
            super(ResourceUtils.getString(R.string.no_internet));
        }
    }
}
