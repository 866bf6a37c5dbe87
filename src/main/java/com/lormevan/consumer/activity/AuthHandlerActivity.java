/*
 * Lets a screen ask for login on demand and run a follow-up action once login succeeds.
 * requestLogin builds and starts a LoginInterceptor that reports back through the LoginHost
 * methods below, and results delivered to the activity are passed on to that interceptor. A
 * resumed flag records whether the screen is currently in the foreground.
 */
package com.lormevan.consumer.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.core.api.model.User;

import unnamed.AuthMessageFactory;
import unnamed.LoginHost;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public abstract class AuthHandlerActivity extends BaseSidebarActivity implements LoginHost {
    /**
     * Stored by requestLogin and run on success. It can be null, so onLoginSuccess checks it
     * first.
     */
    public Function0<Unit> successCallback;
    public LoginInterceptor loginInterceptor;
    /**
     * Handed to the next interceptor built by requestLogin and cleared straight after, so each
     * value is used for at most one login attempt.
     */
    public Uri pendingUri;

    public boolean resumed;

    @Override
    public void requestLogin(Function0<Unit> successCallback) {
        this.successCallback = successCallback;

        loginInterceptor = new LoginInterceptor.Builder()
                .setActivity(this)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createScreenModel(getSource()))
                .setAuthMode(2)
                .setCallback(this)
                .setIntentData(pendingUri)
                .build();
        // Cleared once the builder holds it, so a later requestLogin does not pass the same data
        // again.
        pendingUri = null;
        loginInterceptor.start();
    }

    @Override
    public void onLoginSuccess(User user) {
        if (successCallback != null) {
            successCallback.invoke();
        }

        // Runs whether or not a callback was set, so a loading dialog opened through
        // onLoginInProgress is always closed.
        dismissProgressDialog();
    }

    @Override
    public void onLoginClosed() {
        dismissProgressDialog();
    }

    @Override
    public void onLoginInProgress() {
        showDefaultLoadingDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Stays null until the first requestLogin, so results that arrive before any login request
        // are ignored here.
        if (loginInterceptor != null) {
            loginInterceptor.onActivityResult(resultCode, requestCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set here as well as in onResume, so isResumed already reports true between onCreate and
        // the first onResume.
        resumed = true;
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public boolean isActivityResumed() {
        return resumed;
    }
}
