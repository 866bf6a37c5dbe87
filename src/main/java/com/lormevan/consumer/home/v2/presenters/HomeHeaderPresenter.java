/*
 * Drives the home screen header. A pushed header config supplies the background image, logo,
 * search bar, menu and notification icons and gradient, and each is applied to the header view
 * only when the config provides it. User actions from the view come back as callbacks that
 * navigate and record analytics events, with search and voice search gated by a flag. Showing the
 * notification icon also subscribes to the notification center, whose count updates become a badge
 * label; stop() shuts the notification center down.
 */
package com.lormevan.consumer.home.v2.presenters;

import android.view.Gravity;

import com.lormevan.consumer.R;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.home.v2.model.GradientData;
import com.lormevan.consumer.home.v2.model.HomeHeaderData;
import com.lormevan.consumer.home.v2.model.IconActionCta;
import com.lormevan.consumer.home.v2.model.SearchData;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.notification_center.NotificationCenterInteractor;

import unnamed.HomePageTracker;
import unnamed.HeaderPresenter;
import unnamed.HeaderView;
import unnamed.IdNamePair;
import unnamed.StringUtils;
import unnamed.UserSession;
import unnamed.TabSelectionListener;
import unnamed.ResourceUtils;
import unnamed.ActivityNavigator;

public class HomeHeaderPresenter extends BasePresenter implements HeaderPresenter {

    public final NotificationCenterInteractor notificationCenter;
    public final HeaderView homeHeaderView;
    public final ActivityNavigator homeTracker;
    public final HomePageTracker eventTracker;
    /**
     * Holds the last applied config, so an identical one can be skipped.
     */
    public HomeHeaderWidgetConfig headerConfig;
    public TabSelectionListener headerView;
    /**
     * Gates only onSearchClicked and onSpeechClick; menu, logo and notification clicks ignore it.
     */
    public boolean searchEnabled = true;

    public HomeHeaderPresenter(final NotificationCenterInteractor notificationCenter,
                               final HeaderView homeHeaderView,
                               final ActivityNavigator homeTracker,
                               final HomePageTracker eventTracker) {
        this.notificationCenter = notificationCenter;
        this.homeHeaderView = homeHeaderView;
        this.homeTracker = homeTracker;
        this.eventTracker = eventTracker;
    }

    @Override
    public void setTabSelectionListener(final TabSelectionListener headerView) {
        this.headerView = headerView;
    }

    @Override
    public void setHeaderConfig(final HomeHeaderWidgetConfig headerConfig) {
        // An equal config is ignored and the view is not touched again. A null config is stored
        // but draws nothing.
        if (this.headerConfig != null && this.headerConfig.equals(headerConfig)) {
            return;
        }
        this.headerConfig = headerConfig;
        if (headerConfig != null && headerConfig.getData() != null) {
            HomeHeaderData data = headerConfig.getData();
            populateBackgroundUrl(data.getBgImageUrl());
            populateLogoUrl(data.getLogoUrl());
            populateSearchData(data.getSearchData());
            // The left icon is set up only when it is present with a non-zero icon code; otherwise
            // the menu icon is left as it was.
            if (hasIcon(data.getLeftIcon())) {
                populateLeftIconData(data.getLeftIcon());
            }
            // Without a usable right icon the notification button is hidden, and no notification
            // listener is attached.
            if (hasIcon(data.getRightIcon())) {
                populateRightIconData(data.getRightIcon());
            } else {
                homeHeaderView.hideNotificationButton();
            }

            if (data.getBgGradient() != null) {
                populateBgGradient(data.getBgGradient());
            }
        }
    }

    public final boolean hasIcon(IconActionCta cta) {
        // An icon code of 0 counts as no icon.
        return cta != null && cta.getIconCode() != 0;
    }

    @Override
    public void onHeaderHidden() {

    }

    @Override
    public void onLogoClicked() {
        homeTracker.openHomePage();
        eventTracker.trackLogoClicked("Home Page");
    }

    @Override
    public void onMenuClicked() {
        // The menu opens the drawer by selecting the START gravity side.
        headerView.onPositionSelected(Gravity.START);
        eventTracker.trackMenuClicked();
    }

    @Override
    public void onNotificationCountUpdated(final int count, final int type) {
        final String countText;
        // Badge text: zero or a negative count gives an empty label, 1 to 9 gives the digit
        // itself, and 10 or more gives the nine_plus string. For example, 12 shows nine_plus while
        // the pair still carries 12.
        if (count <= 0) {
            countText = "";
        } else if (count > 0 && count <= 9) {
            countText = String.valueOf(count);
        } else {
            countText = ResourceUtils.getString(R.string.nine_plus);
        }
        IdNamePair notifCount = new IdNamePair(count, countText);
        homeHeaderView.setNotificationDot(notifCount);
    }

    private void populateBackgroundUrl(final String url) {
        if (!StringUtils.isEmpty(url)) {
            homeHeaderView.setBackgroundImage(url, R.drawable.ic_home_header_bg);
        }
    }

    private void populateLogoUrl(final String logoUrl) {
        if (!StringUtils.isEmpty(logoUrl)) {
            homeHeaderView.setLogoImage(logoUrl, R.drawable.ic_oyo_logo);
        }
    }

    private void populateSearchData(final SearchData searchData) {
        // The search bar is set only for non-empty text. Its last argument is false for a
        // corporate user in corporate mode.
        if (searchData == null) {
            return;
        }
        if (!StringUtils.isEmpty(searchData.getText())) {
            UserSession userSession = UserSession.getInstance();
            boolean isCorporateUser = userSession.isCorporateUser() && userSession.isCorporateMode();
            homeHeaderView.setSearchBar(searchData.getText(), searchData.getIconCode(), !isCorporateUser);
        }
    }

    private void populateLeftIconData(final IconActionCta iconData) {
        homeHeaderView.setupMenuIcon(iconData);
    }

    private void populateRightIconData(final IconActionCta iconData) {
        homeHeaderView.setupNotificationIcon(iconData);
        // Count updates from the notification center come back through onNotificationCountUpdated.
        notificationCenter.attachListener(this::onNotificationCountUpdated);
    }

    private void populateBgGradient(GradientData gradient) {
        homeHeaderView.setBgGradient(gradient);

    }

    @Override
    public void stop() {
        super.stop();
        // Stops the notification center after the base presenter has stopped.
        notificationCenter.stop();
    }

    @Override
    public void onSearchClicked(final String text) {
        if (!searchEnabled) {
            return;
        }
        homeTracker.openSearchBar();
        eventTracker.trackSearchBarClicked();
    }

    @Override
    public void onSpeechClick() {
        if (!searchEnabled) {
            return;
        }
        homeTracker.openVoiceSearch("Home Page");
    }

    @Override
    public void setSearchEnabled(boolean enabled) {
        searchEnabled = enabled;
    }

    @Override
    public void onNotificationClicked() {
        eventTracker.trackNotificationClicked();
        homeTracker.openNotificationCenter();
    }

    @Override
    public void onOffersAvailabilityChanged(final boolean isOffersAvailable) {
        homeHeaderView.updateOffersIndicator(!isOffersAvailable);
    }
}
