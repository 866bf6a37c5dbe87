/*
 * Defines the presenter contract for the referral screen. Implementations load share apps, observe
 * referral, contact, widget and error data through LiveEvent streams, and drive the loading,
 * empty, error and refresh states. The four lifecycle overrides carry @OnLifecycleEvent, so when
 * an implementation is registered as an observer, a lifecycle owner calls them on the matching
 * events.
 */
package com.lormevan.consumer.referral.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.Booking;

import java.util.ArrayList;

import unnamed.BasePresenter;
import unnamed.ContactStats;
import unnamed.LifecycleComponent;
import unnamed.LiveEvent;
import unnamed.ReferralError;
import unnamed.ShareOption;
import unnamed.WalletData;

public interface ReferralView extends BasePresenter, LifecycleComponent {
    void hideLoading();
    ArrayList<AppInfo> getShareApps(int Id);
    void setLoading(boolean loading);
    void handlePermissionResult(int requestCode, int[] grantResults);
    ArrayList<AppInfo> getAllShareApps();
    void showShareMessage(String shareMessage,String finalSharedLink);
    LiveEvent<ContactStats> observeReferralInfo();
    void refreshReferral();
    void copyReferralCode();
    void showBookingReferral(Booking booking);
    LiveEvent<ShareOption> observeWidgets();
    void showShareDialog(String mediumText, String socialText);
    void setSelectedIds(ArrayList<Integer> ids);
    LiveEvent<WalletData> observeContacts();
    LiveEvent<ReferralError> observeAppList();
    void showEmptyView();
    void showErrorView();
    void setSwipeEnabled(boolean enabled);
    void setRefreshing(boolean refreshing);
    void setShareListener(AppReferralView.ReferralResponseListener shareListener);

    /**
     * stop is bound to ON_DESTROY, not ON_STOP, so cleanup waits until the owner is destroyed.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is bound to ON_CREATE, not ON_START.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();
}
