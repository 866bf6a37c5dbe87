/*
 * One-shot listener: the first time targetView is attached, it unregisters itself from that view
 * and moves the container's lifecycle to STARTED. Detaches are ignored.
 */
package com.lormevan.consumer.payament.v2.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachStartListener implements View.OnAttachStateChangeListener {
    public final PayLaterOptionContainerView container;
    public final View targetView;
    public ViewAttachStartListener(View view, PayLaterOptionContainerView payLaterOptionContainerView) {
        this.targetView = view;
        this.container = payLaterOptionContainerView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // Removed before the event is sent, so later attaches of targetView do not repeat it.
        this.targetView.removeOnAttachStateChangeListener(this);
        PayLaterOptionContainerView.getLifecycleRegistry(this.container).handleLifecycleEvent(Lifecycle.Event.ON_START);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

    }
}
