/*
 * A zero-argument function that builds a new empty Intent on each call; UserFeedbackActivity gives
 * its shared INSTANCE to a lazy delegate, so the activity keeps one result Intent.
 */
package com.lormevan.consumer.userrating;

import android.content.Intent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultIntentFactory extends Lambda<Intent> implements Function0<Intent> {
    public static final ResultIntentFactory INSTANCE = new ResultIntentFactory();

    public ResultIntentFactory() {
        super(0);
    }

    @Override
    public final Intent invoke() {
        return new Intent();
    }
}
