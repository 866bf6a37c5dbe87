/*
 * Defines the presenter behind ReferralWidgetAdapter. It fetches widgets and the share link
 * asynchronously, returning a Subscription, and answers the adapter's count, view type and bind
 * calls. Its lifecycle methods are annotated so that an observing lifecycle owner drives them.
 */
package com.lormevan.consumer.referral.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.BaseWidgetViewHolder;
import unnamed.DisposableObserver2;
import unnamed.LifecycleComponent;
import unnamed.Subscription;

public interface ReferralWidgetPresenter extends LifecycleComponent {
    /**
     * Each fetch returns a Subscription, which callers can keep so that they can dispose of it.
     */
    Subscription fetchWidgets(DisposableObserver2 observer);
    void bindViewHolder(BaseWidgetViewHolder holder, int position);
    int getWidgetViewType(int position);
    int getWidgetCount();
    Subscription fetchShareLink(DisposableObserver2<String> nextAction);

    void handlePermissionResult(int requestCode, int[] grantResults);

    ReferralWidgetAdapter.WidgetClickListener getAdapterListener();
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    /**
     * Bound to ON_DESTROY, so this runs when the owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
