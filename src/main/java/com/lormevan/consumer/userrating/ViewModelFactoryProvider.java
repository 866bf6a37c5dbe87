/*
 * Supplies the ViewModelFactory for the activity's lazy view model lookup, using the launching
 * intent's extras as default arguments.
 */
package com.lormevan.consumer.userrating;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public final ComponentActivity activity;

    public ViewModelFactoryProvider(ComponentActivity componentActivity) {
        super(0);
        this.activity = componentActivity;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ComponentActivity componentActivity = this.activity;
        Bundle extras = componentActivity.getIntent().getExtras();
        // An intent without extras still gets an empty Bundle, so the factory always receives
        // non-null default arguments.
        if (extras == null) {
            extras = new Bundle();
        }
        return new ViewModelFactory(componentActivity, extras);
    }
}
