/*
 * Receives the broadcast Android sends after the user picks a target in a share chooser. It reads
 * the chosen component from the chooser's extra, turns it into its flattened "package/class"
 * string and passes that to ClickedComponentSaver.saveClickedComponent.
 */
package com.lormevan.consumer.utils.share;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import unnamed.ClickedComponentSaver;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ShareCallbackReceiver extends BroadcastReceiver {
    public static final Companion companion = new Companion(null);

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // The chosen share target is only reported from API 22 on
        if (Build.VERSION.SDK_INT >= 22) {
            // The extra is absent when the broadcast did not come from a chooser pick, so a null
            // component is skipped and nothing is saved.
            ComponentName componentName = (ComponentName) intent.getParcelableExtra("android.intent.extra.CHOSEN_COMPONENT");
            if (componentName != null) {
                ClickedComponentSaver clickedComponentSaver = new ClickedComponentSaver();
                String flattenToString = componentName.flattenToString();
                Intrinsics.checkNotNullExpressionValue(flattenToString, "clickedComponent.flattenToString()");
                clickedComponentSaver.saveClickedComponent(flattenToString);
            }
        }
    }

    /**
     * Holds no state or methods; the synthetic constructor only delegates to the no-argument one.
     */
    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
