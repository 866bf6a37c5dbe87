/*
 * One-shot counterpart of the start listener: on the first detach of targetView it unregisters
 * itself and sends ON_STOP, which moves the container's lifecycle back to CREATED. Attaches are
 * ignored.
 */
package com.lormevan.consumer.payament.v2.view;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAttachStopListener implements View.OnAttachStateChangeListener {
    public final PayLaterOptionContainerView container;
    public final View targetView;
    public ViewAttachStopListener(View view, PayLaterOptionContainerView payLaterOptionContainerView) {
        this.targetView = view;
        this.container = payLaterOptionContainerView;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        Intrinsics.checkParameterIsNotNull(view, "view");

        // Removed first so only one ON_STOP is sent, however often the view is detached later.
        this.targetView.removeOnAttachStateChangeListener(this);
        PayLaterOptionContainerView.getLifecycleRegistry(this.container).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
    }
}
