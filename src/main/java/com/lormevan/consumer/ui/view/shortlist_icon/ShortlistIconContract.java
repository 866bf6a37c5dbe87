/*
 * The presenter contract for the shortlist icon. Its lifecycle methods carry OnLifecycleEvent, so
 * an implementation added as a lifecycle observer gets start on ON_CREATE, resume on ON_RESUME,
 * pause on ON_PAUSE and stop on ON_DESTROY.
 */
package com.lormevan.consumer.ui.view.shortlist_icon;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import unnamed.LifecycleComponent;

public interface ShortlistIconContract extends LifecycleComponent {

    void toggle();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    void bindHotel(int hotelId, String cityName,
                   String hotelName, String hotelAddress, int cityId, boolean shortlisted,
                   int lastActionState, boolean unsaveAllowed, int sourceCode);

    void setListingPage(String listingPage);
}
