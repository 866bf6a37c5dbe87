/*
 * Hosts the saved-hotels screen as the OyoWidgetsView and SavedHotelActionListener for
 * SavedHotelPresenterV2. onCreate builds the presenter, the widget list, the bottom navigation and
 * a local broadcast receiver in that order, then either starts the presenter or begins login. Card
 * actions from the adapter and lifecycle callbacks are forwarded to the presenter. The presenter
 * calls back into setProgressVisible, renderWidgets, hideLoader and showErrorMessage, which swap
 * between the list and a ContentLayout used for progress, empty and error states. A
 * shortlist-change broadcast only marks a refresh as pending, and the reload happens on the next
 * resume.
 */
package com.lormevan.consumer.saved_hotels_v2.ui;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseNavActivity;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.saved_hotels_v2.model.BookingParams;
import com.lormevan.consumer.saved_hotels_v2.presenter.SavedHotelPresenterV2;
import com.lormevan.consumer.ui.custom.MultiTypefaceSpan;
import com.lormevan.consumer.ui.view.ContentLayout;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import unnamed.AbConfigManager;
import unnamed.AppShortcutManager;
import unnamed.BottomNavTabResolver;
import unnamed.ConfigHelper;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.OyoWidgetsView;
import unnamed.SavedHotelActionListener;
import unnamed.HotelNavigator;
import unnamed.SavedHotelPresenter;
import unnamed.SavedHotelsInteractor;
import unnamed.UserProfileTracker;
import unnamed.UserSession;
import unnamed.WidgetConfigAdapter4;

public class SavedHotelsActivity extends BaseNavActivity implements OyoWidgetsView, SavedHotelActionListener {

    public RecyclerView widgetList;
    public WidgetConfigAdapter4 widgetAdapter;
    public ContentLayout contentLayout;
    public View emptyView;
    public View errorView;
    public OyoSwitch corporateSwitch;
    public OyoTextView corporateLabel;
    public SavedHotelPresenter presenter;
    /**
     * Reset on every resume; onStop subtracts it to get the visible duration.
     */
    public long startTime = 0;
    public OyoBottomNavigationView bottomNav;
    /**
     * Read from the "intent_extras" bundle only in the start branch of onCreate. It stays false
     * when the bundle or the key is missing, and onNavigationAssist passes it to the bottom
     * navigation.
     */
    public boolean fromBottomNav;
    public ConfigHelper bottomNavHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_hotels);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        setToolbarTitleRes(R.string.your_saved_oyos);
        // The presenter must exist before initViews and registerShortlistReceiver, because the
        // adapter listener and the receiver both forward to it.
        initPresenter();
        initViews();
        initBottomNav();
        registerShortlistReceiver();
        checkShortcutClicked();

        // A registered session goes to login through the navigator instead of calling start. On
        // login success the activity is recreated, and closing the login finishes it.
        if (UserSession.getInstance().isRegistered()) {
            presenter.registerLoginListener();
        } else {
            Bundle bundleExtra = getIntent().getBundleExtra("intent_extras");
            fromBottomNav = bundleExtra != null && bundleExtra.getBoolean("from_bottom_nav", false);
            presenter.start();
        }
    }

    private void checkShortcutClicked() {
        // The "from_shortcut" extra defaults to false. Only when it is set is a shortcut click
        // tracked.
        boolean modalOpened = getIntent().getBooleanExtra("from_shortcut", false);
        if (modalOpened) {
            new AppShortcutManager().trackClick("saved hotel");
        }
    }

    public final void initPresenter() {
        HotelNavigator navigator = new HotelNavigator(this);
        SavedHotelsInteractor shortlistManager = new SavedHotelsInteractor();
        presenter = new SavedHotelPresenterV2(this, navigator, shortlistManager, UserSession.getInstance());
    }

    public final void initViews() {
        contentLayout = findViewById(R.id.layout_savedhotels_content);
        widgetList = findViewById(R.id.rv_savedhotels_widgets);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        widgetList.setLayoutManager(linearLayoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, 1);
        Drawable drawable = DrawableUtils.createDividerDrawable(this, 15, R.color.bg_window);
        dividerItemDecoration.setDrawable(drawable);

        widgetList.addItemDecoration(dividerItemDecoration);
        widgetAdapter = new WidgetConfigAdapter4(this);
        widgetAdapter.setListener(this);

        // The adapter header is enabled only when the AB config returns 2 for this flag.
        boolean isCorporateExperiment = (AbConfigManager.getInstance().getSavedHotelV2() == 2);
        widgetAdapter.setHasHeader(isCorporateExperiment);
        widgetList.setAdapter(widgetAdapter);

        corporateSwitch = findViewById(R.id.switch_savedhotels_corporate);
        corporateLabel = findViewById(R.id.tv_savedhotels_corporate_label);
    }


    public final void registerShortlistReceiver() {
        LocalBroadcastManager ls = LocalBroadcastManager.getInstance(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_hotel_shortlist_state_changed");
        // The receiver is unregistered in onDestroy; the registration and the unregistration use
        // the same LocalBroadcastManager instance and receiver field.
        ls.registerReceiver(shortlistReceiver, intentFilter);
    }

    public final BroadcastReceiver shortlistReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts are ignored once the activity is finishing or destroyed, so a stopped
            // presenter is not touched.
            if (isFinishingOrDestroyed()) {
                return;
            }
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();

                switch (action) {
                    case "action_hotel_shortlist_state_changed":
                        // This only marks the presenter, and the reload runs in presenter.resume
                        // on the next onResume.
                        presenter.setRefreshPending(true);
                        break;
                }
            }
        }
    };

    @Override
    public void setProgressVisible(boolean on) {
        // The ContentLayout and the list are mutually exclusive. Passing false hides the
        // ContentLayout entirely, so hideLoader and showErrorMessage must make it visible again,
        // and the presenter calls them after hiding progress.
        if (on) {
            contentLayout.showProgress();
            contentLayout.setVisibility(View.VISIBLE);
            widgetList.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.GONE);
            widgetList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showEmptyState() {
        // This method only attaches the switch listener. Each change writes the mode through the
        // presenter, reloads, and updates the label text.
        corporateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                presenter.onCorporateToggled(isChecked);
                setCorporateLabel(isChecked);
            }
        });
    }

    @Override
    public boolean hasWidgetsShown() {
        // The presenter's onError reads this to decide whether an error page may replace the
        // content.
        return widgetAdapter.getItemCount() > 0;
    }

    @Override
    public void hideLoader() {
        // The empty view is inflated and registered with the ContentLayout on the first call only;
        // later calls reuse it.
        if (emptyView == null) {
            showEmptyView();
        }
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.showEmpty();

    }

    public final void showEmptyView() {
        emptyView = LayoutInflater.from(context).inflate(R.layout.shortlist_empty_view, contentLayout, false);
        String heartIcon = getString(R.string.icon_heart);
        String fullString = getString(R.string.shortlist_empty_desc, heartIcon);
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(fullString);
        // The span covers the first occurrence of the icon string inside the formatted description
        // and draws it with the icon typeface at size 16.
        int start = stringBuilder.toString().indexOf(heartIcon);

        stringBuilder.setSpan(new MultiTypefaceSpan("", FontManager.getIconTypeface(), 16.0F),
                start,
                start + heartIcon.length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        TextView description = emptyView.findViewById(R.id.shortlist_desc);
        description.setText(stringBuilder);

        // The start-search button in the empty view leads to the presenter's search navigation and
        // browse tracking.
        emptyView.findViewById(R.id.start_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onStartSearchClicked();
            }
        });
        contentLayout.setCustomEmptyView(emptyView);
    }

    @Override
    public void showErrorMessage(String errorMessage) {
        // The error view is inflated once. Retry calls loadSavedHotels, which shows progress again
        // and hides this view along with the whole ContentLayout.
        if (errorView == null) {
            errorView = LayoutInflater.from(this).inflate(R.layout.shortlist_error_layout, contentLayout, false);
            OyoTextView retryButton = errorView.findViewById(R.id.retry_button);
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.loadSavedHotels();
                }
            });
            contentLayout.setCustomErrorView(errorView);
        }
        contentLayout.setVisibility(View.VISIBLE);
        contentLayout.showError(errorMessage);
    }

    @Override
    public void setButtonsEnabled(boolean trackButtons, boolean corporateSelected) {
        corporateSwitch.setChecked(corporateSelected);
        corporateSwitch.setVisibility(trackButtons ? View.VISIBLE : View.GONE);

        setCorporateLabel(corporateSelected);
        corporateLabel.setVisibility(trackButtons ? View.VISIBLE : View.GONE);
    }

    public final void setCorporateLabel(boolean isChecked) {
        corporateLabel.setText(isChecked ? R.string.corporate : R.string.personal);
    }

    @Override
    public void renderWidgets(List<OyoWidgetConfig> widgets) {
        // The presenter passes the already converted list, and the adapter's item count then
        // drives hasWidgetsShown.
        widgetAdapter.updateItems(widgets);
    }

    @Override
    public void onSearchParamsChanged(String hotelId, String city, int cityId, int hotelCount) {
        presenter.onSearchParamsChanged(hotelId, city, cityId, hotelCount);
    }

    @Override
    public void onHotelClicked(Hotel hotel, int position, int pageType) {
        presenter.onHotelClicked(hotel, position, pageType);

    }

    @Override
    public void onPageChanged(int pageType) {
        presenter.onPageChanged(pageType);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        // The presenter is stopped first so late interactor callbacks are ignored. The receiver is
        // then unregistered before the base teardown.
        presenter.stop();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(shortlistReceiver);
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // resume may reload according to the presenter's checks. After that the bottom navigation
        // is refreshed and the visible-time clock restarts.
        presenter.resume();
        onNavigationAssist();
        startTime = System.currentTimeMillis();
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public void onStop() {
        super.onStop();
        // Elapsed milliseconds are divided by 1000 to three decimals, so 12 345 ms is reported as
        // 12.345 seconds.
        if (UserProfileTracker.getInstance().isTrackingEnabled()) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            double elapsedSeconds = new BigDecimal(elapsedTime).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).doubleValue();
            UserProfileTracker.getInstance().trackPageView("收藏页", elapsedSeconds);
        }
    }

    @Override
    public String getSource() {
        return "Saved Hotels";
    }

    @Override
    public void onBookingRequested(Hotel hotel, BookingParams bookingParams) {
        presenter.onBookingRequested(hotel, bookingParams);
    }

    public final void initBottomNav() {
        bottomNav = (OyoBottomNavigationView) findViewById(R.id.sh_bnv_bottom_navigation);
        // The resolved tab config is kept for onNavigationAssist; onCreate sets it before the
        // first onResume uses it.
        bottomNavHelper = new BottomNavTabResolver().resolveBottomNavTab(this);
    }

    @Override
    public void onNavigationAssist() {
        bottomNav.showMenu(bottomNavHelper, fromBottomNav);
    }
}
