/*
 * Immutable pairing of an Activity and a MoEInAppCampaign, both required at construction; it is
 * the argument type of the InAppLifeCycleListener callbacks.
 */
package com.moengage.inapp.model;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class InAppData {

    @NotNull
    private final Activity activity;
    @NotNull
    private final MoEInAppCampaign inAppCampaign;

    public InAppData(@NotNull Activity activity, @NotNull MoEInAppCampaign inAppCampaign) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(inAppCampaign, "inAppCampaign");
        this.activity = activity;
        this.inAppCampaign = inAppCampaign;
    }

    @NotNull
    public final Activity getActivity() {
        return activity;
    }

    @NotNull
    public final MoEInAppCampaign getInAppCampaign() {
        return inAppCampaign;
    }

    @NotNull
    @Override
    public String toString() {
        // Prints only the activity's simple class name, not the Activity object itself, next to
        // the campaign's full description.
        return "activity: '" + activity.getClass().getSimpleName() + "', inAppCampaign: " + inAppCampaign;
    }
}
