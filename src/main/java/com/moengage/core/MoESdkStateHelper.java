/*
 * Static entry points that switch Android ID tracking off or on by delegating to a fresh
 * ComplianceHelper on each call.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.internal.ComplianceHelper;

import org.jetbrains.annotations.NotNull;

public final class MoESdkStateHelper {

    public static final void disableAndroidIdTracking(@NotNull Context context) {
        new ComplianceHelper().disableAndroidIdTracking$core_release(context);
    }

    public static final void enableAndroidIdTracking(@NotNull Context context) {
        new ComplianceHelper().enableAndroidIdTracking$core_release(context);
    }
}
