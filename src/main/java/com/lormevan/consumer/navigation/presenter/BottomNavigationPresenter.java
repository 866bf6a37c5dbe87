/*
 * Turns bottom-navigation events from the view into tab handling, analytics and CTA dispatch. Menu
 * loading and rendering are delegated to a BottomNavMenuPresenter built with this object as its
 * CtaListener. showResult must run first: it stores the selection that handleReselect and
 * showRetryCount read, binds the menu presenter and records the repository's update time. Each
 * fixed-tab method asks handleReselect about its tab id, and only for a tab other than the current
 * screen's does it notify the handler and log the tab's label. On resume, the stored time decides
 * between refetching menus and only reapplying the selection.
 */
package com.lormevan.consumer.navigation.presenter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;

import unnamed.BottomNavHandler;
import unnamed.BottomNavRepository;
import unnamed.BottomNavTracker;
import unnamed.BottomNavView;
import unnamed.ConfigHelper;
import unnamed.LifecycleObserverHolder;
import unnamed.ReselectListener;
import unnamed.ScreenLifecycleView;

public class BottomNavigationPresenter extends BasePresenter implements ScreenLifecycleView, LifecycleObserverHolder, BottomNavContract.CtaListener {

    public final BottomNavView view;
    public final BottomNavRepository preferences;
    public final BottomNavHandler analytics;
    public final BottomNavTracker navigator;
    public final BottomNavContract menuPresenter;
    public ReselectListener listener;
    public ConfigHelper selection;
    public long lastActiveTime;

    public BottomNavigationPresenter(
            BottomNavHandler analytics, BottomNavTracker navigator,
            BottomNavRepository preferences, BottomNavView view) {
        this.analytics = analytics;
        this.navigator = navigator;
        this.view = view;
        this.preferences = preferences;
        this.analytics.attach(this);
        // Shares the view, repository and tracker with the menu presenter, and menu CTAs come back
        // through onCtaSelected.
        this.menuPresenter = new BottomNavMenuPresenter(view, preferences, navigator, this);
    }

    @Override
    public void showRetryCount(int selection) {
        // Reached for ids outside the fixed tabs. The screen's own id is ignored. Otherwise the
        // item's repository position is marked seen before the menu presenter reports the click.
        if (this.selection.selectedId == selection) {
            return;
        }
        scrollToPosition(preferences.getPosition(selection));
        menuPresenter.onItemChosen(selection);
    }

    @Override
    public void scrollToPosition(int position) {
        // Despite its name, this only marks the position as seen in the repository. The view calls
        // it when it removes a badge.
        preferences.markItemSeen(position);
    }

    @Override
    public void hideLoading() {
        if (handleReselect(R.id.action_bnm_saved)) {
            return;
        }
        analytics.onSavedTabSelected();
        navigator.trackBottomNavClick("Saved Hotel");
    }

    @Override
    public void showResult(ConfigHelper selection, ReselectListener listener) {
        // Stays hidden until the menu presenter renders or resumes and calls setVisible(true).
        view.setVisible(false);
        this.selection = selection;
        navigator.setScreenName2(selection.screenName);
        this.listener = listener;
        menuPresenter.bind(selection);
        // Baseline that onActivityResume compares against to detect a newer menu configuration.
        lastActiveTime = preferences.getLastUpdatedTime();
    }

    @Override
    public void showEmptyState() {
        menuPresenter.refresh();
    }

    @Override
    public void refreshList() {
        if (handleReselect(R.id.action_bnm_you)) {
            return;
        }
        analytics.onYouTabSelected();
        navigator.trackBottomNavClick("You");
    }

    @Override
    public void showError() {
        if (handleReselect(R.id.action_bnm_booking)) {
            return;
        }
        analytics.onBookingsTabSelected();
        navigator.trackBottomNavClick("Bookings");
    }

    @Override
    public void onCtaSelected(String cta) {
        analytics.handleCta(cta);
    }

    @Override
    public void dismissDialog() {
        if (handleReselect(R.id.action_bnm_referral)) {
            return;
        }
        analytics.onReferralTabSelected();
        navigator.trackBottomNavClick("Referral");
    }

    @Override
    public void showProgress() {
        if (handleReselect(R.id.action_bnm_home)) {
            return;
        }
        analytics.onHomeTabSelected();
        navigator.trackBottomNavClick("Home");
    }

    @Override
    public void clearInput() {
        menuPresenter.flushPendingCta();
    }

    @Override
    public void showContent() {
        if (handleReselect(R.id.action_bnm_offer)) {
            return;
        }
        analytics.onOffersTabSelected();
        navigator.trackBottomNavClick("Offers");
    }

    public final boolean handleReselect(int selection) {
        // True whenever the tapped tab is the current screen's, e.g. action_bnm_home on the home
        // screen, so callers skip analytics. The listener is only told when the repository allows
        // it and a listener was given.
        if (this.selection.selectedId == selection) {
            if (preferences.shouldNotifyReselect() && listener != null) {
                listener.onTabReselected();
            }
            return true;
        }
        return false;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onActivityPause() {
        analytics.onPause();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onActivityResume() {
        // Example: repository time 5000 against stored 4000 refetches the menus, while 4000
        // against 4000 only reapplies the selection.
        final boolean reloadConfig = preferences.getLastUpdatedTime() > lastActiveTime;
        if (reloadConfig) {
            menuPresenter.refresh();
            // Stamps the device clock rather than the repository's time, so any later repository
            // time beyond now triggers another refetch.
            lastActiveTime = System.currentTimeMillis();
        } else {
            menuPresenter.onResume();
        }
    }

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void stop() {
        // The menu presenter's stop clears any queued CTA and hides the bar.
        super.stop();
        menuPresenter.stop();
    }
}
