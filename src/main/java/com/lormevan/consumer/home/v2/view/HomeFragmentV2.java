/*
 * Home screen fragment: it inflates the home layout, builds a home presenter and a drawer
 * presenter, and draws whatever the presenter pushes back through the feed-listener callbacks.
 * That output includes widget config lists for a RecyclerView adapter, one of two headers, one of
 * several sticky bottom bars, bottom sheets, dialogs and an in-stay feedback bar. Setup order
 * matters: onCreateView binds views, creates the presenter, registers the local broadcast receiver
 * and creates the app-update helper, and onViewCreated then wires scrolling, the drawer, the list
 * and the booking bottom sheet. Local broadcasts, lifecycle callbacks and scroll changes are
 * turned into presenter calls, and visible scroll ranges reach the presenter on a background
 * executor. onDestroy removes the receiver, the lifecycle observer and the update listener.
 */
package com.lormevan.consumer.home.v2.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;
import com.lormevan.consumer.R;
import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomShimmerSnackBarConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomSnackBarConfig;
import com.lormevan.consumer.home.v2.model.configs.BottomWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.CancelDialogModel;
import com.lormevan.consumer.home.v2.model.configs.DiscoverPopupConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeHeaderWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.HomeUpcomingSnackbarWidgetV2Config;
import com.lormevan.consumer.home.v2.model.configs.UnprocessedBookingsConfig;
import com.lormevan.consumer.home.v2.presenters.HomeFragmentPresenterV2;
import com.lormevan.consumer.home.v2.presenters.HomeNavBarPresenter;
import com.lormevan.consumer.home.v2.presenters.NavigationDrawerInteractor;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.referral.nudge.domain.model.HomeReferralNudgeConfig;
import com.lormevan.consumer.sos.presenter.SosPresenterImpl;
import com.lormevan.consumer.sos.ui.SosButtonView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.List;

import unnamed.AbConfigManager;
import unnamed.ActivityNavigator;
import unnamed.AppDataInteractor;
import com.google.android.play.core.appupdate.AppUpdateManager;
import unnamed.AppUpdateHelper;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.BaseFragment;
import unnamed.BottomNavTabResolver;
import unnamed.BundleUpdateCallback;
import unnamed.CacheManager;
import unnamed.ConfigHelper;
import unnamed.DebugLogger2;
import unnamed.DividerItemDecoration;
import unnamed.DrawableUtils;
import unnamed.FileStorage;
import unnamed.HomeBottomSheetFragment;
import unnamed.HomeFeedListener;
import unnamed.HomePageTracker;
import unnamed.HomePresenter;
import unnamed.HotelShortlistManager;
import unnamed.InStayFeedbackState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import unnamed.ListWidgetView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.NavigationDrawerAdapter;
import unnamed.HomeWidgetAdapter;
import unnamed.ReferralNudgeSheet;
import unnamed.ResourceUtils;
import unnamed.SosInteractor;
import unnamed.SosPresenter;
import unnamed.SosUiController;
import unnamed.TabSelectionListener;
import unnamed.UrlIntentBuilder;
import unnamed.UserPrefs;
import unnamed.ViewPaddingUtils;
import unnamed.WebActionListener;

public class HomeFragmentV2 extends BaseFragment implements HomeFeedListener, TabSelectionListener {

    /**
     * Tag passed to the debug logger in this class.
     */
    public static final String TAG = HomeFragmentV2.class.getSimpleName();
    /**
     * Duration in milliseconds for the update-downloaded snackbar. Because setDuration runs after
     * Snackbar.make, this 8000 ms replaces the LENGTH_INDEFINITE given at creation.
     */
    public static int snackbarDuration = 8000;
    /**
     * Created in setupPresenters and passed to both the home presenter and the drawer presenter.
     * setupPresenters runs in onCreateView, so it is set before setupNavigationDrawer reads it in
     * onViewCreated.
     */
    public FileStorage dataProvider;
    public View rootView;
    /**
     * Declared as HomePresenter but always built as HomeFragmentPresenterV2, which reloadFeed
     * relies on when it casts. It is also added as a lifecycle observer of this fragment.
     */
    public HomePresenter homePresenter;
    public DrawerLayout drawerLayout;
    public OyoShimmerLayout shimmerLayout;
    public LinearLayout retryLayout;
    /**
     * Built from the unprocessed-booking view in setupBottomSheet and handed to that same view in
     * showUnprocessedBookings.
     */
    public BottomSheetBehavior<UnprocessedBookingWidgetView> unprocessedBookingSheet;
    public OyoTextView instayTitleView;
    public OyoTextView instaySubtitleView;
    public OyoLinearLayout instayBottomView;
    /**
     * Holds the last nudge sheet that was shown, so that a new nudge can dismiss it first if it is
     * still added.
     */
    public ReferralNudgeSheet referralNudgeDialog;
    public HomeWidgetAdapter widgetAdapter;
    /**
     * A single instance created in bindViews and reused: each showBottomWidget call replaces its
     * arguments and shows it again.
     */
    public HomeBottomSheetFragment bottomWidgetDialog;
    /**
     * Resolved once in bindViews; updateBottomNav rebinds the bottom navigation with it on every
     * resume.
     */
    public ConfigHelper bottomNavConfig;
    public RecyclerView recyclerView;
    /**
     * Two header variants share the top slot, and showHeader makes exactly one of them visible.
     * Scroll events, corporate toggles and snackbar clicks only touch this older one.
     */
    public HomeHeaderView oldHeaderView;
    public HomeHeaderViewV2 headerView;
    public OyoBottomNavigationView bottomNavigationView;
    public LinearLayoutManager layoutManager;
    public BottomSnackBarWidgetView bottomSnackBarWidget;
    public BottomShimmerSnackBarWidgetView bottomShimmerSnackBarWidget;

    public SosPresenter sosPresenter;
    /**
     * Typed as ListWidgetView but holds the HomeNavBarPresenter made in setupNavigationDrawer. It
     * is null until onViewCreated runs.
     */
    public ListWidgetView navBarPresenter;
    /**
     * Last visible item range sent to the presenter. -1 means no range has been recorded, which is
     * also the value LinearLayoutManager reports when nothing is laid out.
     */
    public int firstVisiblePosition = -1;
    public int lastVisiblePosition = -1;
    public HomeUpcomingSnackbarWidgetView upcomingSnackBarWidget;
    public HomeUpcomingSnackbarV2WidgetView upcomingSnackBarV2Widget;
    public PopupWidgetDialog discoverPopupDialog;
    public UnprocessedBookingWidgetView unprocessedBookingWidget;
    /**
     * Created in onCreateView after registerActionReceiver and before attachListeners, which needs
     * it in order to register the install listener.
     */
    public AppUpdateHelper appUpdateManager;

    /**
     * Refreshes the home data once if an unprocessed booking was created.
     */
    public void refreshOnResumeIfFlagged() {
        // The flag is consumed: it is cleared before the reload, so later resumes skip the reload
        // until something sets the flag again.
        if (UserPrefs.isUnprocessedBookingCreated()) {
            UserPrefs.setUnprocessedBookingCreated(false);
            homePresenter.loadHomePage();
        }
    }


    /**
     * Registered in registerActionReceiver for local broadcasts. It ignores every broadcast while
     * the fragment is not active, dispatches on the action string, and lets several actions share
     * one handler by falling through. Actions with no case do nothing.
     */
    public final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent data) {
            if (isNotActive()) return;
            if (data != null && data.getAction() != null) {
                switch (data.getAction()) {

                    case "property_viewed":
                        homePresenter.notifyChannelTwo();
                        break;
                    case "action_refresh_version_info":
                        // Re-runs the update check against the lazy-init response currently held
                        // in the cache.
                        appUpdateManager.checkForUpdate(CacheManager.getInstance().getLazyInitResponse());
                        break;
                    case "version_api_response":
                        homePresenter.loadHomePage();
                        // After a version response the page is reloaded, and the bottom navigation
                        // is reset before its call-to-action is refreshed.
                        bottomNavigationView.reset();
                        bottomNavigationView.refreshCta();
                        break;
                    case "action_refresh_cities":
                        homePresenter.notifyChannelThree();
                        break;
                    case "action_refresh_search_widget":
                        homePresenter.notifyChannelSeven();
                        break;
                    case "lazy_init_response":
                        navBarPresenter.refresh();
                        // The drawer is refreshed first, then the presenter is asked for lazy-init
                        // work, and the update check re-runs with the newly cached response.
                        homePresenter.requestLazyInit();
                        appUpdateManager.checkForUpdate(CacheManager.getInstance().getLazyInitResponse());
                        break;
                    case "action_corporate_toggle":
                        // A missing extra is treated as corporate mode off; corporate mode turns
                        // the header's search off.
                        oldHeaderView.setSearchEnabled(!data.getBooleanExtra("corporate_mode",
                                false));
                        refreshAfterCorporateToggle();
                        break;
                    case "action_hotel_shortlist_state_changed":
                        // Missing extras arrive as -1 and are passed to the presenter unchanged.
                        int hotelId = data.getIntExtra("hotel_id", -1);
                        int shortlistState = data.getIntExtra("shortlist_state", -1);
                        onShortlistStateChanged(hotelId, shortlistState);
                        break;
                    case "whatsapp_optin_status_change":
                    case "wizard_membership_update":
                        navBarPresenter.refresh();
                        break;
                    case "action_refresh_deal":
                    case "bookingChangedSuccessfully":
                    case "unprocessed_booking_created":
                    case "action_booking_update":
                        homePresenter.loadHomePage();
                        break;
                    case "instay_feedback_submitted":
                        homePresenter.showInStayFeedback(null, false);
                        break;
                    case "language_changed": {
                        homePresenter.notifyChannelSix();
                        break;
                    }
                    case "refresh_home_page": {
                        homePresenter.loadHomePage();
                        break;
                    }
                    case "ACTION_LOGIN_SUCCESS": {
                        ((HomeActivityV2) baseActivity).onUserReady();
                        break;
                    }
                    case "location_received": {
                        homePresenter.loadHomePage();
                        break;
                    }
                }
            }
        }
    };

    /**
     * Registered in attachListeners and unregistered in onDestroy. Only the DOWNLOADED status is
     * acted on. A recommended upgrade is checked first and passes false, then shows the install
     * snackbar. Otherwise a forced upgrade passes true and shows no snackbar. If neither flag is
     * set, nothing happens.
     */
    public InstallStateUpdatedListener appUpdateListener = new InstallStateUpdatedListener() {
        @Override
        public void onStateUpdate(InstallState state) {
            LazyInitResponse response = CacheManager.getInstance().getLazyInitResponse();
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                if (response.recommendedUpgrade) {
                    appUpdateManager.onUpdateDownloaded(false);
                    showUpdateSnackbar(appUpdateManager.getUpdateController());
                } else if (response.forceUpgrade) {
                    appUpdateManager.onUpdateDownloaded(true);
                }
            }
        }
    };

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Home Page";
    }

    @Override
    public void onDestroy() {
        // Undoes, in turn, the receiver registration, the lifecycle observer from setupPresenters
        // and the install listener from attachListeners. The listener is removed through the same
        // controller it was registered with.
        LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(actionReceiver);
        getLifecycle().removeObserver(homePresenter);
        appUpdateManager.getUpdateController().unregisterListener(appUpdateListener);
        super.onDestroy();
    }

    public void onShortlistStateChanged(int hotelId, int shortlistState) {
        homePresenter.onHotelShortlistChanged(hotelId, shortlistState);
    }

    /**
     * Click handler given to both upcoming-booking snackbars. It collapses the older header, opens
     * the URL through an intent built by UrlIntentBuilder, and then tells the presenter that
     * widgets were requested.
     */
    public WebActionListener snackBarClickListener = new WebActionListener() {
        @Override
        public void onActionClicked(String url) {
            oldHeaderView.collapseHeader();
            UrlIntentBuilder builder = new UrlIntentBuilder(baseActivity);
            builder.setUrl(url);
            startActivity(builder.build());
            homePresenter.markWidgetsRequested();
        }

        @Override
        public boolean canHandleClick() {
            // Whether a snackbar click is handled here is left to the presenter's
            // shouldAutoOpenHce.
            return homePresenter.shouldAutoOpenHce();
        }

    };

    @Override
    public void onPause() {
        super.onPause();
        // The drawer is shut on pause, so the screen comes back with it closed.
        closeDrawer();
        homePresenter.pause();
        homePresenter.markWidgetsRequested();
        navBarPresenter.setRefreshing(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The bottom navigation is rebound before the one-time reload check and before the
        // presenter's popup, shown and resume callbacks run.
        updateBottomNav();
        refreshOnResumeIfFlagged();
        homePresenter.showPendingPopup();
        homePresenter.onShown();
        homePresenter.resume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view.
        rootView = inflater.inflate(R.layout.fragment_home_v2, container, false);
        // bindViews must run before setupPresenters, because setupPresenters hands the presenter
        // the SOS presenter that bindViews creates.
        bindViews();
        setupPresenters();
        registerActionReceiver();
        // Must exist before attachListeners, which registers the install listener and starts the
        // first update check through it.
        appUpdateManager = new AppUpdateHelper(baseActivity);

        attachListeners();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupNavigationDrawer creates the drawer presenter here, so that presenter is only
        // available after onViewCreated.
        setupScrollListener();
        setupNavigationDrawer();
        setupRecyclerView();
        setupBottomSheet();
    }

    @Override
    public void showCancelBookingDialog(CancelDialogModel cancelDialogModel) {
        unprocessedBookingWidget.showCancelDialog(cancelDialogModel);
    }

    @Override
    public void onPositionSelected(int position) {
        // The position from the header is passed to openDrawer as its gravity argument.
        drawerLayout.openDrawer(position);
    }


    /**
     * Binds all views from the root view.
     */
    public final void bindViews() {
        drawerLayout = (DrawerLayout) rootView.findViewById(R.id.dl_fh_drawer);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_fh_content);
        oldHeaderView = (HomeHeaderView) rootView.findViewById(R.id.hhv_fh_header_widget);
        headerView = (HomeHeaderViewV2) rootView.findViewById(R.id.hhv_fh_header_widgetV2);
        bottomSnackBarWidget = (BottomSnackBarWidgetView) rootView.findViewById(R.id.sticky_bottom_snackbar);
        bottomShimmerSnackBarWidget = (BottomShimmerSnackBarWidgetView) rootView.findViewById(R.id.sticky_bottom_shimmer_snackbar);
        upcomingSnackBarWidget = (HomeUpcomingSnackbarWidgetView) rootView.findViewById(R.id.upcoming_sticky_bottom_snackbar);
        upcomingSnackBarV2Widget = (HomeUpcomingSnackbarV2WidgetView) rootView.findViewById(R.id.upcoming_sticky_bottom_snackbar_v2);

        bottomNavigationView = (OyoBottomNavigationView) rootView.findViewById(R.id.ha_bnv_bottom_navigation);
        unprocessedBookingWidget = (UnprocessedBookingWidgetView) rootView.findViewById(R.id.unprocessedBooking);
        // An A/B flag picks which shimmer layout is bound, and every later show or hide acts only
        // on that one.
        if (AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
            shimmerLayout = (OyoShimmerLayout) rootView.findViewById(R.id.shimmer_v2);
        } else {
            shimmerLayout = (OyoShimmerLayout) rootView.findViewById(R.id.shimmer);
        }
        OyoTextView retryButton = (OyoTextView) rootView.findViewById(R.id.home_retry_button);
        retryLayout = (LinearLayout) rootView.findViewById(R.id.home_retry_layout);
        SosButtonView sosButtonView = (SosButtonView) rootView.findViewById(R.id.btn_sos);
        instayBottomView = (OyoLinearLayout) rootView.findViewById(R.id.instay_bottom_view);
        // Title and subtitle are looked up inside the in-stay bar rather than the root view.
        instayTitleView = instayBottomView.findViewById(R.id.instay_title);
        instaySubtitleView = instayBottomView.findViewById(R.id.instay_subtitle);
        bottomWidgetDialog = HomeBottomSheetFragment.newInstance();
        // Created here because setupPresenters passes it to the home presenter right after
        // bindViews returns.
        sosPresenter = new SosPresenterImpl(new SosInteractor(), new SosUiController(baseActivity));
        sosButtonView.setPresenter(sosPresenter);
        instayBottomView.setOnClickListener(this::onInstayClicked);
        retryButton.setOnClickListener(this::onRetryClicked);
        // The retry button gets a rounded red drawable built from the red color, a 1 dp value and
        // four 4 dp values, all converted with dpToPx.
        AppUtils2.setViewBackground(retryButton, DrawableUtils.createRoundedDrawable(ResourceUtils.getColor(R.color
                .red), AppUtils2.dpToPx(1), ResourceUtils.getColor(R.color.red), AppUtils2.dpToPx(4), AppUtils2.dpToPx(4), AppUtils2.dpToPx
                (4), AppUtils2.dpToPx(4)));
        // The screen starts in the loading state; initWidgets or showRetryView later replaces it.
        showShimmerLoading();
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) recyclerView.getItemAnimator();
        // Turning off change animations stops RecyclerView from cross-fading an item each time it
        // is updated in place.
        itemAnimator.setSupportsChangeAnimations(false);
        bottomNavConfig = new BottomNavTabResolver().resolveBottomNavTab(baseActivity);
    }

    public final void setupPresenters() {
        ActivityNavigator navigator = new ActivityNavigator(baseActivity);
        AppDataInteractor interactor = new AppDataInteractor(baseActivity);
        dataProvider = new BundleUpdateCallback(baseActivity);
        homePresenter = new HomeFragmentPresenterV2(navigator, interactor, this, new HomePageTracker(), dataProvider);
        // Adding the presenter as a lifecycle observer lets it follow this fragment's lifecycle;
        // onDestroy removes it.
        getLifecycle().addObserver(this.homePresenter);
        homePresenter.setBookingView(sosPresenter);
    }

    public final void setupRecyclerView() {
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        // The list size is declared not to depend on adapter contents, so adapter changes don't
        // force the RecyclerView itself to be re-measured.
        recyclerView.setHasFixedSize(true);
        DividerItemDecoration divider = new DividerItemDecoration(baseActivity, 1);
        // Each item gap is a transparent divider drawable created with a size argument of 12, so
        // the gap is empty space.
        divider.setDrawable(DrawableUtils.createDividerDrawable(baseActivity, 12, R.color.transparent));
        recyclerView.addItemDecoration(divider);
        widgetAdapter = new HomeWidgetAdapter(context);
        recyclerView.setAdapter(widgetAdapter);
    }

    public final void setupBottomSheet() {
        // BottomSheetBehavior.from throws IllegalArgumentException unless the view's layout params
        // are CoordinatorLayout params carrying a BottomSheetBehavior.
        unprocessedBookingSheet = BottomSheetBehavior.from(unprocessedBookingWidget);
        unprocessedBookingWidget.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                homePresenter.onUnprocessedBookingCancelClicked();
            }
        });
    }


    @Override
    public void hideUnprocessedBooking() {
        unprocessedBookingWidget.setVisibility(View.GONE);
    }

    @Override
    public void showUnprocessedBookings(UnprocessedBookingsConfig unprocessedBookingsConfig) {
        // An unprocessed booking is not shown over an upcoming-booking bar; in that case only its
        // card is hidden. Otherwise the plain and shimmer bars are hidden, and two independent A/B
        // checks follow. If isUnprocessedTwo is false, the widget is bound as a bottom sheet. If
        // isUnprocessedOne is true, the sheet is toggled open. With both flags true, the sheet is
        // toggled without a new bind.
        if (isUpcomingSnackbarVisible() || isUpcomingSnackbarV2Visible()) {
            //already existing bar on screen
            unprocessedBookingWidget.hideBookingCard();
        } else {
            bottomSnackBarWidget.setVisibility(View.GONE);
            bottomShimmerSnackBarWidget.setVisibility(View.GONE);
            if (!AbConfigManager.getInstance().isUnprocessedTwo()) {
                //to show widget as bottom sheet
                unprocessedBookingWidget.setBottomSheetBehavior(unprocessedBookingSheet);
                unprocessedBookingWidget.bind(unprocessedBookingsConfig);
            }
            if (AbConfigManager.getInstance().isUnprocessedOne()) {
                //to open bottomsheet manually
                unprocessedBookingWidget.toggleBottomSheet();
            }
        }
    }

    @Override
    public void onScrollToTop() {
        scrollToTop();
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
    }

    @Override
    public void showReferralNudge(HomeReferralNudgeConfig data) {
        // Showing a DialogFragment after state is saved throws IllegalStateException, so the nudge
        // is skipped and logged until the activity is ready again.
        if (isStateSaved() || !isActive() || getActivityFragmentManager().isDestroyed()) {
            DebugLogger2.logWithTag(TAG, "Not Showing the referral nudge because activity is not ready.");
            return;
        }

        // Any nudge that is still added is dismissed, so two never stack.
        if (referralNudgeDialog != null && referralNudgeDialog.isAdded()) {
            referralNudgeDialog.dismiss();
        }
        referralNudgeDialog = ReferralNudgeSheet.newInstance(data);
        referralNudgeDialog.show(getActivityFragmentManager(), "HomeReferralNudge");
    }

    @Override
    public void showBottomWidget(BottomWidgetConfig offerWidgetData) {
        // Like the nudge, the sheet is not shown once state has been saved.
        if (isStateSaved()) {
            return;
        }
        Bundle configBundle = new Bundle();
        configBundle.putParcelable("BottomWidget", offerWidgetData);
        // The same fragment instance is reused: its arguments are replaced, an added copy is
        // dismissed, and then it is shown again with the new config.
        bottomWidgetDialog.setArguments(configBundle);
        if (bottomWidgetDialog.isAdded()) {
            bottomWidgetDialog.dismiss();
        }
        bottomWidgetDialog.show(getActivityFragmentManager(), "BottomWidget");
    }

    @Override
    public void cancelUnprocessedBooking() {
        unprocessedBookingWidget.cancelBooking();
    }

    @Override
    public void refreshBottomNavPrices() {
        bottomNavigationView.refreshCta();
    }

    @Override
    public void updateWidgetConfig(OyoWidgetConfig config) {    //Update the view when the config is already there
        widgetAdapter.updateConfig(config);
        DebugLogger2.ignoreInfo(TAG, "updateConfig: " + config);
    }


    @Override
    public void hideBottomSnackbars() {    //Hide all bottom snack view
        bottomSnackBarWidget.setVisibility(View.GONE);
        bottomShimmerSnackBarWidget.setVisibility(View.GONE);
        upcomingSnackBarWidget.setVisibility(View.GONE);
        upcomingSnackBarV2Widget.setVisibility(View.GONE);
    }

    @Override
    public void addWidgetConfig(OyoWidgetConfig config) {
        widgetAdapter.addConfig(config);
    }

    @Override
    public void scrollToItem(int itemPosition) {//Scroll the recycler view to the position
        // Negative positions, such as -1 for an item that was not found, are ignored.
        if (itemPosition >= 0) {
            recyclerView.smoothScrollToPosition(itemPosition);
        }
    }

    @Override
    public void updateWidgetConfigs(List<OyoWidgetConfig> configs) {  //set the updated configs
        // configs must not be null, since its size is read before anything else.
        DebugLogger2.ignoreInfo(TAG, "updateConfigs: \n" + configs.size());
        widgetAdapter.applyNewConfigs(configs);
        updateRecyclerPadding(configs);
    }

    @Override
    public void showHeader(HomeHeaderWidgetConfig config) {
        // The config's data flag decides which header variant is shown and bound; the other is set
        // to GONE.
        if (config.getData().shouldShowOldSearchBar()) {
            oldHeaderView.setVisibility(View.VISIBLE);
            headerView.setVisibility(View.GONE);
            oldHeaderView.setWidgetConfig(config);
        } else {
            headerView.setVisibility(View.VISIBLE);
            oldHeaderView.setVisibility(View.GONE);
            headerView.bindConfig(config);
        }
    }

    @Override
    public void initWidgets(List<OyoWidgetConfig> configs) { //Initialize the views with the first list of configs
        // First load: the list replaces the shimmer, the whole config list is set, and the visible
        // range is recorded, which also posts a visibility update to the presenter.
        showContent();
        widgetAdapter.setConfigList(configs);
        updateRecyclerPadding(configs);
        refreshScrollPosition();
    }

    @Override
    public void showInstayFeedback(InStayFeedbackState detail) {
        // With a valid state, the bar is filled and made visible, then animated after the next
        // layout pass so that its height is measured. It starts translated down by its full height
        // and slides to 0 over 500 ms, and the list gets a bottom margin equal to the sheet's
        // visible height. An invalid state hides a visible bar and resets the margin to 0; if the
        // bar is already hidden, nothing changes.
        if (detail.isValid) {
            instayTitleView.setText(HotelShortlistManager.getHotelName(detail.inStayFeedback.booking.hotel));
            instaySubtitleView.setText(detail.inStayFeedback.questionnaire.title);
            instayBottomView.setVisibility(View.VISIBLE);
            instayBottomView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the animation and margin change run
                    // only once per call.
                    AppUtils2.removeLayoutListener(instayBottomView, this);
                    AnimatorSet animatorSet = new AnimatorSet();
                    instayBottomView.setTranslationY(instayBottomView.getHeight());
                    animatorSet.play(ObjectAnimator.ofFloat(instayBottomView, "translationY", 0f).setDuration(500));
                    animatorSet.start();
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 0, 0, instayBottomView.getVisibleSheetHeight());
                    setListLayoutParams(layoutParams);
                }
            });
        } else if (instayBottomView.getVisibility() == View.VISIBLE) {
            instayBottomView.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            setListLayoutParams(layoutParams);

        }
    }

    public final void setListLayoutParams(LinearLayout.LayoutParams layoutParams) {
        recyclerView.setLayoutParams(layoutParams);
    }

    @Override
    public void showRetryView() {  //Show the retry view
        recyclerView.setVisibility(View.GONE);
        retryLayout.setVisibility(View.VISIBLE);
        shimmerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showBottomSnackbar(OyoWidgetConfig bottomWidgetConfig) {//Show the config that is marked as bottom config
        // A null config is ignored.
        if (bottomWidgetConfig == null) {
            return;
        }

        // A branch runs only when both the type string and the config class match; any other
        // combination is dropped silently. A plain bottom snackbar always clears the other bars
        // before binding.
        if ("bottom_snackbar".equals(bottomWidgetConfig.getType()) && bottomWidgetConfig instanceof BottomSnackBarConfig) {
            hideBottomSnackbars();
            bottomSnackBarWidget.onConfigReady((BottomSnackBarConfig) bottomWidgetConfig);
        } else if ("upcoming_snack_bar_v2".equals(bottomWidgetConfig.getType()) && bottomWidgetConfig instanceof HomeUpcomingSnackbarWidgetV2Config) {
            // A bar already on screen is rebound in place and keeps its click listener. Otherwise
            // the other bars are hidden, the listener is set, and the bar is bound.
            if (isUpcomingSnackbarV2Visible()) {//already existing bar on screen
                upcomingSnackBarV2Widget.bind((HomeUpcomingSnackbarWidgetV2Config) bottomWidgetConfig);
            } else {
                hideBottomSnackbars();
                upcomingSnackBarV2Widget.setClickListener(snackBarClickListener);
                upcomingSnackBarV2Widget.bind((HomeUpcomingSnackbarWidgetV2Config) bottomWidgetConfig);
            }
            // Leaving the shimmer state clears the presenter's flag and refreshes the drawer, but
            // only when the flag was set.
            if (homePresenter.isBottomShimmerShown()) {
                homePresenter.setBottomShimmerShown(false);
                navBarPresenter.refresh();
            }
        } else if ("upcoming_snack_bar".equals(bottomWidgetConfig.getType()) && bottomWidgetConfig instanceof HomeUpcomingSnackbarWidgetConfig) {
            if (isUpcomingSnackbarVisible()) {//already existing bar on screen
                upcomingSnackBarWidget.bind((HomeUpcomingSnackbarWidgetConfig) bottomWidgetConfig);
            } else {
                hideBottomSnackbars();
                upcomingSnackBarWidget.setClickListener(snackBarClickListener);
                upcomingSnackBarWidget.bind((HomeUpcomingSnackbarWidgetConfig) bottomWidgetConfig);
            }
            if (homePresenter.isBottomShimmerShown()) {
                homePresenter.setBottomShimmerShown(false);
                navBarPresenter.refresh();
            }
        } else if ("shimmer_bottom_snackbar".equals(bottomWidgetConfig.getType()) && bottomWidgetConfig instanceof BottomShimmerSnackBarConfig) {
            hideBottomSnackbars();
            // The drawer is refreshed only when the flag goes from false to true, not on each
            // repeated shimmer config.
            if (!homePresenter.isBottomShimmerShown()) {
                homePresenter.setBottomShimmerShown(true);
                navBarPresenter.refresh();
            }
            bottomShimmerSnackBarWidget.setVisibility(View.VISIBLE);
            bottomShimmerSnackBarWidget.bind((BottomShimmerSnackBarConfig) bottomWidgetConfig);
        }
    }

    // refresh home data and nav bar after corporate toggle change
    public void refreshAfterCorporateToggle() {
        homePresenter.loadHomePage();
        navBarPresenter.refresh();
    }

    @Override
    @SuppressLint("WrongConstant")
    public boolean shouldHandleBack() {
        // Back closes a drawer that is open at the start edge and consumes the event; otherwise
        // the base class decides.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }
        return super.shouldHandleBack();
    }

    public final void setupNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewSafe(R.id.nav_view);
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                navBarPresenter.start();
            }
        });
        // Drawer menu clicks go through onDrawerItemSelected.
        navigationView.setNavigationItemSelectedListener(this::onDrawerItemSelected);
        RecyclerView nearbyPlacesRecyclerView = (RecyclerView) findViewSafe(R.id.rv_npv_items);
        nearbyPlacesRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts with null items and gets its list later through bindNearbyItems.
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(getContext(), null, itemSelectedListener);
        nearbyPlacesRecyclerView.setAdapter(adapter);
        NavigationDrawerInteractor interactor = new NavigationDrawerInteractor();
        // The drawer presenter pushes its widget list into the adapter through this lambda. It is
        // started here once, and again each time the drawer opens.
        navBarPresenter = new HomeNavBarPresenter(npvWidgets -> bindNearbyItems(adapter, nearbyPlacesRecyclerView, npvWidgets), interactor, dataProvider);
        navBarPresenter.start();
    }

    private boolean onDrawerItemSelected(MenuItem menuItem) {
        // Returning true marks the item as selected in NavigationView. The drawer is closed, and
        // the drawer presenter is stopped.
        menuItem.setChecked(true);
        closeDrawer();
        navBarPresenter.stop();
        drawerLayout.closeDrawers();
        return true;
    }

    /**
     * Field initializer, so it already exists when setupNavigationDrawer passes it to the adapter.
     * Each selected id is handed to the presenter as a deep link after the drawer closes.
     */
    public StringCallback itemSelectedListener = new StringCallback() {
        @Override
        public void onItemSelected(String id) {
            closeDrawer();
            homePresenter.handleDeepLink(id);
        }
    };

    /**
     * Static and takes a raw List. After new items are set, the list is scrolled back to the top.
     */
    public static void bindNearbyItems(NavigationDrawerAdapter nearbyPlacesAdapter, RecyclerView recyclerView, List npvWidgets) {
        nearbyPlacesAdapter.setItems(npvWidgets);
        recyclerView.scrollToPosition(0);
    }

    public final void showContent() {
        recyclerView.setVisibility(View.VISIBLE);
        retryLayout.setVisibility(View.GONE);
        // The shimmer is stopped and hidden only if it is currently showing.
        if (shimmerLayout.getVisibility() == View.VISIBLE) {
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
        }
    }

    private void onInstayClicked(View view) {
        homePresenter.onInStayFeedbackClicked();
    }

    private void onRetryClicked(View view) {
        retryLoad();
    }

    /**
     * A null or empty list leaves the padding unchanged. When the first config's type is "cities"
     * (case is ignored), only the bottom gets 16 dp. For any other type, top and bottom both get
     * 16 dp.
     */
    public final void updateRecyclerPadding(List<OyoWidgetConfig> configList) {
        if (AppUtils2.isEmpty(configList)) return;
        int padding = AppUtils2.dpToPx(16);
        OyoWidgetConfig config = configList.get(0);
        if ("cities".equalsIgnoreCase(config.getType())) {
            ViewPaddingUtils.setPadding(recyclerView, 0, 0, 0, padding);
        } else {
            ViewPaddingUtils.setPadding(recyclerView, 0, padding, 0,
                    padding);
        }
    }

    /**
     * Runs on the background executor and relies on the presenter being a HomeFragmentPresenterV2.
     */
    private void reloadFeed(int start, int end) {
        ((HomeFragmentPresenterV2) homePresenter).updateWidgetVisibility(start, end);
    }

    public final void refreshScrollPosition() {
        // With no laid-out items, both finders return -1, so the recorded range is (-1, -1), the
        // same as the initial values.
        saveScrollPosition(layoutManager.findFirstVisibleItemPosition(), layoutManager.findLastVisibleItemPosition());
    }

    public final void saveScrollPosition(int start, int end) {
        // The fields are updated on the calling thread before the task is posted, so the
        // onScrolled comparison sees the new range at once.
        firstVisiblePosition = start;
        lastVisiblePosition = end;
        // The visible range is stored in fields, and each background task gets the pair passed
        // here. Two quick scrolls can both post tasks, and each task reports its own range.
        BackgroundExecutor.getInstance().execute(() -> reloadFeed(start, end));
    }

    private void refreshFeedAfterPopup() {
        homePresenter.showPendingPopup();
    }

    public final void retryLoad() {
        // Without a network connection only a toast is shown, and the current view (usually the
        // retry layout) stays.
        if (!AppUtils2.isNetworkAvailable()) {
            AppUtils2.showToast(R.string.no_internet);
            return;
        }
        showShimmerLoading();
        homePresenter.loadHomePage();
    }


    public void showShimmerLoading() {
        recyclerView.setVisibility(View.GONE);
        retryLayout.setVisibility(View.GONE);
        shimmerLayout.setVisibility(View.VISIBLE);
        // The shimmer is started in a posted runnable, so it begins after the visibility change
        // has been handled.
        shimmerLayout.post(shimmerLayout::startShimmer);
    }


    public final void closeDrawer() {
        drawerLayout.closeDrawers();
    }

    public void updateBottomNav() {
        // The scroll-to-top handler is passed to the bottom navigation along with the resolved
        // config.
        bottomNavigationView.bindMenu(bottomNavConfig, this::onScrollToTop, true);
    }

    public final void setupScrollListener() {
        // Measuring with 0 specs means MeasureSpec.UNSPECIFIED for both dimensions, so the header
        // has measured sizes before the first scroll event.
        oldHeaderView.measure(0, 0);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView rV, int dx, int dy) {
                super.onScrolled(rV, dx, dy);
                // This local shadows the field; the comparison below reads the field through
                // HomeFragmentV2.this. For example, a range that moves from 0–3 to 1–4 is saved
                // and posted, while further pixel scrolls that keep 1–4 post nothing.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                oldHeaderView.onScrollChanged(dy, firstVisiblePosition);
                int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                if ((firstVisiblePosition != HomeFragmentV2.this.firstVisiblePosition) || (lastVisiblePosition != HomeFragmentV2.this.lastVisiblePosition))
                    saveScrollPosition(firstVisiblePosition, lastVisiblePosition);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The header's scroll state is updated only when scrolling comes to rest.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    oldHeaderView.onScrollStateChange(layoutManager.findFirstVisibleItemPosition());
                }
            }
        });
    }

    public final void attachListeners() {
        // Both headers call back into this fragment as a TabSelectionListener, which opens the
        // drawer.
        oldHeaderView.setDrawerListener(this);
        headerView.setDrawerListener(this);
        // The listener is registered before the update check starts, so install state changes from
        // that check reach appUpdateListener.
        appUpdateManager.getUpdateController().registerListener(appUpdateListener);
        appUpdateManager.checkForUpdate(CacheManager.getInstance().getLazyInitResponse());
    }

    public final void showUpdateSnackbar(final AppUpdateManager updateController) {
        // getView is null once the fragment's view is gone, and then no snackbar is shown.
        View mainView = getView();

        if (mainView != null) {
            Snackbar errorSnackbar = Snackbar.make(mainView, getResources().getString(R.string.update_download_message), Snackbar.LENGTH_INDEFINITE);
            errorSnackbar.setAction((getResources().getString(R.string.install)), new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    appUpdateManager.onInstallClicked();
                    // completeUpdate on the Play Core AppUpdateManager installs the downloaded
                    // update and restarts the app.
                    updateController.completeUpdate();
                }
            });
            errorSnackbar.setDuration(snackbarDuration);
            errorSnackbar.setActionTextColor(getResources().getColor(R.color.selector_green));

            errorSnackbar.show();
        }
    }

    public final void registerActionReceiver() {
        // Every action added here has a matching case in actionReceiver, so handling a new action
        // needs both an addAction line and a case.
        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(baseActivity);
        IntentFilter filter = new IntentFilter();
        filter.addAction("action_booking_update");
        filter.addAction("action_refresh_deal");
        filter.addAction("action_refresh_version_info");
        filter.addAction("version_api_response");
        filter.addAction("lazy_init_response");
        filter.addAction("action_hotel_shortlist_state_changed");
        filter.addAction("action_refresh_cities");
        filter.addAction("action_refresh_search_widget");
        filter.addAction("refresh_home_page");
        filter.addAction("action_corporate_toggle");
        filter.addAction("instay_feedback_submitted");
        filter.addAction("wizard_membership_update");
        filter.addAction("location_received");
        filter.addAction("ACTION_LOGIN_SUCCESS");
        filter.addAction("language_changed");
        filter.addAction("whatsapp_optin_status_change");
        filter.addAction("action_corporate_toggle");
        filter.addAction("property_viewed");
        filter.addAction("bookingChangedSuccessfully");
        filter.addAction("unprocessed_booking_created");
        broadcastManager.registerReceiver(actionReceiver, filter);
    }

    @Override
    public boolean showDiscoverPopup(OyoWidgetConfig discoverPopupConfigData) {

        Context context = getContext();
        // Without a context (the fragment is detached) nothing is shown, and false tells the
        // caller so.
        if (context == null) {
            return false;
        }
        /**
         * Get the data from the passed configData object
         * Create Action Listener
         * Create object of popup
         * bind the object
         * show the object
         */
        DiscoverPopupConfig data = (DiscoverPopupConfig) discoverPopupConfigData;

        PopupWidgetDialog.OnActionListener onActionListener =
                () -> refreshFeedAfterPopup();

        discoverPopupDialog = new PopupWidgetDialog(context,
                onActionListener);

        // The window behind the popup is dimmed to 0.8 before it is bound and shown.
        discoverPopupDialog.getWindow().setDimAmount(.8f);

        discoverPopupDialog.bind(data);
        discoverPopupDialog.show();
        return true;
    }

    public final boolean isUpcomingSnackbarV2Visible() {
        // Visibility checks like this one are how the snackbar and unprocessed-booking code decide
        // that an upcoming bar is already on screen.
        return upcomingSnackBarV2Widget.getVisibility() == View.VISIBLE;
    }

    public final boolean isUpcomingSnackbarVisible() {
        return upcomingSnackBarWidget.getVisibility() == View.VISIBLE;
    }


    /**
     * Callback the drawer adapter uses to report the string id of the item that was selected.
     */
    public interface StringCallback {
        void onItemSelected(String id);
    }


}
