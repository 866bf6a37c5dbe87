/*
 * Runs the bookings screen: a pager of booking categories with tabs, an empty state, an error view
 * with retry, a loading bar and a personal/corporate switch. onCreate fills the binding, then sets
 * up views, a local broadcast receiver and LiveData observers before it calls initialize() on the
 * view model. Metadata updates flow through showBookings into the pager adapter, which rebuilds
 * its pages, while the other observers write straight into the binding. The navigator, adapter and
 * view model are built lazily on first access. Any method that reads binding must run after
 * onCreate has assigned it.
 */
package com.lormevan.consumer.booking.ui;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BasePaymentAttachedActivity;
import com.lormevan.consumer.booking.BookingsListViewModel;
import com.lormevan.consumer.booking.model.BookingErrorModel;
import com.lormevan.consumer.booking.model.BookingListMetaData;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoViewPager;

import java.util.List;

import unnamed.ActivityBookingsBinding;
import unnamed.AppShortcutManager;
import unnamed.AuthCallback;
import unnamed.BaseViewModel;
import unnamed.BooleanUtils;
import unnamed.BookingsNavigator;
import unnamed.BottomNavTabResolver;
import unnamed.ConfigHelper;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.LazyKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.PartialPaymentPresenter;
import unnamed.ResourceUtils;
import unnamed.UserSession;
import unnamed.ViewExtensionsKt;
import unnamed.ViewModelFactory;

/**
 * The activity is its own click listener for the book-now and retry buttons, and its own tab
 * listener, which only reports selections.
 */
public final class BookingsListActivity extends BasePaymentAttachedActivity implements View.OnClickListener, TabLayout.OnTabSelectedListener {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Assigned once in onCreate; every read checks it and throws
     * UninitializedPropertyAccessException if it is read earlier.
     */
    public ActivityBookingsBinding binding;
    /**
     * Resolved in onCreate and read by onNavigationAssist on each resume.
     */
    public ConfigHelper bottomNavConfig;
    /**
     * Each of these Lazy holders builds its value on the first getValue() call, so the adapter is
     * created when setupViews or showBookings first asks for it.
     */
    public final Lazy pagerAdapterLazy;
    public final Lazy navigatorLazy;
    public final Lazy viewModelLazy;
    /**
     * Registered with LocalBroadcastManager in registerReceiver and unregistered in onDestroy.
     */
    public final BroadcastReceiver updateReceiver;
    /**
     * Handed to the navigator in registerUserListener; login outcomes are passed back to the
     * navigator.
     */
    public final AuthCallback userListener;

    public BookingsListActivity() {
        final class PagerAdapterInitializer extends Lambda<BookingsPagerAdapter> implements Function0<BookingsPagerAdapter> {
            public PagerAdapterInitializer() {
                super(0);
            }

            @Override
            public final BookingsPagerAdapter invoke() {
                // Uses the activity's own fragment manager, so the page fragments are hosted by
                // this activity.
                FragmentManager supportFragmentManager = BookingsListActivity.this.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                return new BookingsPagerAdapter(supportFragmentManager);
            }
        }
        pagerAdapterLazy = LazyKt.lazy(new PagerAdapterInitializer());
        final class NavigatorInitializer extends Lambda<BookingsNavigator> implements Function0<BookingsNavigator> {
            public NavigatorInitializer() {
                super(0);
            }

            @Override
            public final BookingsNavigator invoke() {
                return new BookingsNavigator(BookingsListActivity.this);
            }
        }
        navigatorLazy = LazyKt.lazy(new NavigatorInitializer());
        final class ViewModelInitializer extends Lambda<BookingsListViewModel> implements Function0<BookingsListViewModel> {
            public ViewModelInitializer() {
                super(0);
            }

            @Override
            public final BookingsListViewModel invoke() {
                BookingsListActivity activity = BookingsListActivity.this;
                BookingsListViewModelCreator creator = BookingsListViewModelCreator.INSTANCE;
                BaseViewModel viewModel;
                // INSTANCE is a static final field set at class load, so the factory branch is the
                // one normally taken; the provider returns the view model already stored for this
                // activity if there is one, which keeps it across configuration changes.
                if (creator == null) {
                    viewModel = ViewModelProviders.of(activity).get(BookingsListViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
                } else {
                    viewModel = ViewModelProviders.of(activity, new ViewModelFactory<>(creator)).get(BookingsListViewModel.class);
                    Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa\u2026ator)).get(T::class.java)");
                }
                return (BookingsListViewModel) viewModel;
            }
        }
        viewModelLazy = LazyKt.lazy(new ViewModelInitializer());
        updateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Broadcasts that arrive while the activity is finishing or destroyed are dropped,
                // so refresh() is never called for a closing screen.
                if (BookingsListActivity.this.isFinishingOrDestroyed()) {
                    return;
                }
                if (intent == null || intent.getAction() == null) {
                    return;
                }
                String action = intent.getAction();
                if ("action_booking_update".equals(action)) {
                    // A booking update refreshes only when it carries a booking id; the other two
                    // actions always refresh.
                    if (intent.hasExtra("booking_id")) {
                        viewModelOf(BookingsListActivity.this).refresh();
                    }
                } else if ("unprocessed_booking_created".equals(action)
                        || "bookingChangedSuccessfully".equals(action)) {
                    viewModelOf(BookingsListActivity.this).refresh();
                }
            }
        };
        userListener = new AuthCallback() {
            @Override
            public void onLoginSuccess(User user) {
                Intrinsics.checkNotNullParameter(user, "user");
                navigatorOf(BookingsListActivity.this).handleLoginSuccess();
            }

            @Override
            public void onLoginClosed() {
                navigatorOf(BookingsListActivity.this).handleLoginCancelled();
            }

            // Nothing to do while login is still running.
            @Override
            public void onLoginInProgress() {
            }
        };
    }

    /**
     * Static accessors that let the receiver, the login listener and the lambdas reach the lazy
     * members.
     */
    public static final BookingsNavigator navigatorOf(BookingsListActivity activity) {
        return activity.getNavigator();
    }

    public static final BookingsListViewModel viewModelOf(BookingsListActivity activity) {
        return activity.getViewModel();
    }

    /**
     * Posted by selectFirstTabIfRtl; when there are no tabs, getTabAt(0) returns null and nothing
     * is selected.
     */
    public static final void selectFirstTab(BookingsListActivity bookingsListActivity) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        ActivityBookingsBinding activityBookingsBinding = bookingsListActivity.binding;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        TabLayout.Tab tab = activityBookingsBinding.tabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    public final BookingsNavigator getNavigator() {
        return (BookingsNavigator) this.navigatorLazy.getValue();
    }

    public final BookingsPagerAdapter getPagerAdapter() {
        return (BookingsPagerAdapter) this.pagerAdapterLazy.getValue();
    }

    public final BookingsListViewModel getViewModel() {
        return (BookingsListViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Layout direction exists only from API 17, so older devices count as left-to-right; direction
     * 1 is View.LAYOUT_DIRECTION_RTL.
     */
    public final boolean isRtl() {
        ActivityBookingsBinding activityBookingsBinding = null;
        if (Build.VERSION.SDK_INT < 17) {
            return false;
        }
        ActivityBookingsBinding activityBookingsBinding2 = this.binding;
        if (activityBookingsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding = activityBookingsBinding2;
        }
        if (activityBookingsBinding.tabLayout.getLayoutDirection() == 1) {
            return true;
        }
        return false;
    }

    /**
     * The switch listener forwards every change of checked state to the view model, whether the
     * user toggled it or setChecked did.
     */
    public static final void onCorporateCheckedChanged(BookingsListActivity bookingsListActivity, CompoundButton compoundButton, boolean isChecked) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        bookingsListActivity.getViewModel().onPastBookingsToggled(isChecked);
    }

    public static final void onCorporateLabelChanged(BookingsListActivity bookingsListActivity, Boolean isCorporate) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        ActivityBookingsBinding activityBookingsBinding = bookingsListActivity.binding;
        ActivityBookingsBinding activityBookingsBinding2 = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        // When the state changes, setChecked fires the listener set in setupViews, which calls
        // onPastBookingsToggled with the new value.
        SwitchCompat switchCompat = activityBookingsBinding.modeSwitch;
        // A null toggle value throws here instead of updating the switch.
        Intrinsics.checkNotNullExpressionValue(isCorporate, "it");
        switchCompat.setChecked(isCorporate.booleanValue());
        ActivityBookingsBinding activityBookingsBinding3 = bookingsListActivity.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding2 = activityBookingsBinding3;
        }
        // True shows the corporate label, false the personal one.
        activityBookingsBinding2.modeLabel.setText(isCorporate.booleanValue() ? R.string.corporate : R.string.personal);
    }

    public static final void onErrorChanged(BookingsListActivity bookingsListActivity, BookingErrorModel bookingErrorModel) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        ActivityBookingsBinding activityBookingsBinding = bookingsListActivity.binding;
        ActivityBookingsBinding activityBookingsBinding2 = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        // A null model clears the text, and its null flag goes through orFalse before it sets the
        // error view's visibility.
        activityBookingsBinding.errorText.setText(bookingErrorModel == null ? null : bookingErrorModel.getErrorMessage());
        ActivityBookingsBinding activityBookingsBinding3 = bookingsListActivity.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding2 = activityBookingsBinding3;
        }
        ViewExtensionsKt.setVisible(activityBookingsBinding2.errorView, BooleanUtils.orFalse(bookingErrorModel == null ? null : bookingErrorModel.getShowErrorView()));
    }

    public static final void onLoadingChanged(BookingsListActivity bookingsListActivity, Boolean isLoading) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        ActivityBookingsBinding activityBookingsBinding = bookingsListActivity.binding;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        OyoProgressBar oyoProgressBar = activityBookingsBinding.loadingView;
        // A null loading value throws here instead of hiding the bar.
        Intrinsics.checkNotNullExpressionValue(isLoading, "it");
        ViewExtensionsKt.setVisible(oyoProgressBar, isLoading.booleanValue());
    }

    public static final void onMetaDataChanged(BookingsListActivity bookingsListActivity, BookingListMetaData bookingListMetaData) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        bookingsListActivity.showBookings(bookingListMetaData);
    }

    public static final void onSwitchVisibilityChanged(BookingsListActivity bookingsListActivity, Boolean isVisible) {
        Intrinsics.checkNotNullParameter(bookingsListActivity, "this$0");
        ActivityBookingsBinding activityBookingsBinding = bookingsListActivity.binding;
        ActivityBookingsBinding activityBookingsBinding2 = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        OyoSwitch oyoSwitch = activityBookingsBinding.modeSwitch;
        boolean showLabel = false;
        Intrinsics.checkNotNullExpressionValue(isVisible, "it");
        ViewExtensionsKt.setVisible(oyoSwitch, isVisible.booleanValue());
        ActivityBookingsBinding activityBookingsBinding3 = bookingsListActivity.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding2 = activityBookingsBinding3;
        }
        // The label's visibility always follows the switch's.
        if (isVisible.booleanValue()) {
            showLabel = true;
        }
        ViewExtensionsKt.setVisible(activityBookingsBinding2.modeLabel, showLabel);
    }

    /**
     * Observers are bound to this activity's lifecycle, so values arrive only while it is started,
     * and the observers are removed on destroy.
     */
    public final void observeViewModel() {
        BookingsListActivity activity = this;
        getViewModel().getMetaDataLiveData().observe(this, data -> onMetaDataChanged(activity, data));
        getViewModel().getLoadingLiveData().observe(this, loading -> onLoadingChanged(activity, loading));
        getViewModel().getErrorLiveData().observe(this, error -> onErrorChanged(activity, error));
        getViewModel().getFeatureFlagLiveData().observe(this, visible -> onSwitchVisibilityChanged(activity, visible));
        getViewModel().getToggleState().observe(this, checked -> onCorporateLabelChanged(activity, checked));
    }

    /**
     * Listens for the same three actions that updateReceiver handles.
     */
    public final void registerReceiver() {
        LocalBroadcastManager instance = LocalBroadcastManager.getInstance(this);
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance(this)");
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action_booking_update");
        intentFilter.addAction("unprocessed_booking_created");
        intentFilter.addAction("bookingChangedSuccessfully");
        instance.registerReceiver(this.updateReceiver, intentFilter);
    }

    public final void registerUserListener() {
        getNavigator().addUserListener(this.userListener);
    }

    /**
     * The selection is posted, not done at once. showBookings calls this before setBookings, and
     * the posted task runs after the current call returns, by which time notifyDataSetChanged has
     * rebuilt the tabs through setupWithViewPager.
     */
    public final void selectFirstTabIfRtl() {
        if (isRtl()) {
            ActivityBookingsBinding activityBookingsBinding = this.binding;
            if (activityBookingsBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                activityBookingsBinding = null;
            }
            BookingsListActivity activity = this;
            activityBookingsBinding.tabLayout.post(() -> selectFirstTab(activity));
        }
    }

    /**
     * Swiping is turned off, so pages change only through the tabs or back; the navigation view
     * and the tabs start hidden until metadata shows them.
     */
    public final void setupViews() {
        setToolbarTitleRes(R.string.title_bookings);
        ActivityBookingsBinding activityBookingsBinding = this.binding;
        ActivityBookingsBinding activityBookingsBinding2 = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        activityBookingsBinding.viewPager.setSwipable(false);
        ViewExtensionsKt.setVisible(activityBookingsBinding.navigationView, false);
        ViewExtensionsKt.setVisible(activityBookingsBinding.tabLayout, false);
        activityBookingsBinding.viewPager.setAdapter(getPagerAdapter());
        activityBookingsBinding.viewPager.setPageMargin(ResourceUtils.getDimen(R.dimen.margin_dp_12));
        TabLayout tabLayout = activityBookingsBinding.tabLayout;
        ActivityBookingsBinding activityBookingsBinding3 = this.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding3 = null;
        }
        tabLayout.setupWithViewPager(activityBookingsBinding3.viewPager);
        BookingsListActivity activity = this;
        activityBookingsBinding.modeSwitch.setOnCheckedChangeListener((button, isChecked) -> onCorporateCheckedChanged(activity, button, isChecked));
        activityBookingsBinding.emptyView.bookNowButton.setOnClickListener(this);
        activityBookingsBinding.retryButton.setOnClickListener(this);
        activityBookingsBinding.tabLayout.addOnTabSelectedListener(this);
        // The same source string that getSource returns; each page fragment receives it in
        // getItem.
        getPagerAdapter().setUserQuery("My bookings");
        // Keeps up to two pages on each side of the current one alive.
        activityBookingsBinding.viewPager.setOffscreenPageLimit(2);
        activityBookingsBinding.viewPager.setAdapter(getPagerAdapter());
        TabLayout tabLayout2 = activityBookingsBinding.tabLayout;
        ActivityBookingsBinding activityBookingsBinding4 = this.binding;
        if (activityBookingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding2 = activityBookingsBinding4;
        }
        tabLayout2.setupWithViewPager(activityBookingsBinding2.viewPager);
    }

    /**
     * Shows the pager and tabs only when the category count is above zero, and the empty container
     * only when it is zero. A null metadata object or list gives a null count, which goes through
     * orZero before the comparison. For example, 3 categories show the pager and tabs and hide the
     * empty view, while an empty list shows only the empty view.
     */
    public final void showBookings(BookingListMetaData bookingListMetaData) {
        ActivityBookingsBinding activityBookingsBinding = this.binding;
        List bookings = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        OyoViewPager oyoViewPager = activityBookingsBinding.viewPager;
        List<BookingListMetaData.BookingMetaData> metaDataList;
        Integer valueOf = (bookingListMetaData == null || (metaDataList = bookingListMetaData.metaDataList) == null) ? null : Integer.valueOf(metaDataList.size());
        boolean showEmptyView = true;
        ViewExtensionsKt.setVisible(oyoViewPager, BooleanUtils.orZero(valueOf) > 0);
        ActivityBookingsBinding activityBookingsBinding3 = this.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding3 = null;
        }
        TabLayout tabLayout = activityBookingsBinding3.tabLayout;
        List<BookingListMetaData.BookingMetaData> metaDataList2;
        Integer valueOf2 = (bookingListMetaData == null || (metaDataList2 = bookingListMetaData.metaDataList) == null) ? null : Integer.valueOf(metaDataList2.size());
        ViewExtensionsKt.setVisible(tabLayout, BooleanUtils.orZero(valueOf2) > 0);
        ActivityBookingsBinding activityBookingsBinding4 = this.binding;
        if (activityBookingsBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding4 = null;
        }
        LinearLayout linearLayout = activityBookingsBinding4.emptyView.emptyContainer;
        List<BookingListMetaData.BookingMetaData> metaDataList3;
        Integer valueOf3 = (bookingListMetaData == null || (metaDataList3 = bookingListMetaData.metaDataList) == null) ? null : Integer.valueOf(metaDataList3.size());
        if (BooleanUtils.orZero(valueOf3) != 0) {
            showEmptyView = false;
        }
        ViewExtensionsKt.setVisible(linearLayout, showEmptyView);
        // Runs on every metadata update, so in right-to-left layouts the first tab is selected
        // again each time.
        selectFirstTabIfRtl();
        BookingsPagerAdapter pagerAdapter = getPagerAdapter();
        if (bookingListMetaData != null) {
            bookings = bookingListMetaData.metaDataList;
        }
        pagerAdapter.setBookings(bookings);
    }

    public final void onToolbarBackPressed() {
        onBackPressed();
    }

    @Override
    public void onRefresh() {
        onToolbarBackPressed();
    }

    @Override
    public boolean isTransitionEnabled() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 1024 is handled here, and resultCode -1 is Activity.RESULT_OK. The list is
        // refreshed first, then the returned id is looked up and shown.
        if (requestCode == 1024) {
            if (resultCode == -1 && data != null && data.getBooleanExtra("should_reset", false)) {
                String stringExtra = data.getStringExtra("booking_id");
                getViewModel().refresh();
                if (stringExtra != null) {
                    // A booking id that is not numeric makes parseInt throw NumberFormatException.
                    getNavigator().showBooking(getViewModel().getBooking(Integer.parseInt(stringExtra)));
                }
            }
        } else {
            // Other requests go to the base class first and then to the navigator.
            super.onActivityResult(requestCode, resultCode, data);
            getNavigator().handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        ActivityBookingsBinding activityBookingsBinding = this.binding;
        ActivityBookingsBinding activityBookingsBinding2 = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        // Page 0 uses the default back handling. From any other page, back smooth-scrolls to page
        // 0, so from page 2 the first press goes to page 0 and the second leaves.
        if (activityBookingsBinding.viewPager.getCurrentItem() == 0) {
            super.onBackPressed();
            return;
        }
        ActivityBookingsBinding activityBookingsBinding3 = this.binding;
        if (activityBookingsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            activityBookingsBinding2 = activityBookingsBinding3;
        }
        activityBookingsBinding2.viewPager.setCurrentItem(0, true);
    }

    @Override
    public void onClick(View view) {
        // A null view, or an id that is neither button, is ignored.
        Integer valueOf = view == null ? null : Integer.valueOf(view.getId());
        if (valueOf != null) {
            int intValue = valueOf.intValue();
            if (intValue == R.id.tv_book_now) {
                // The click is tracked before navigation starts.
                getViewModel().trackBookNowClicked();
                getNavigator().onBookNow();
            } else if (intValue == R.id.tv_retry) {
                getViewModel().retry();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be assigned first, because every later step reads it.
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_bookings);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.layout.activity_bookings)");
        this.binding = (ActivityBookingsBinding) contentView;
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, R.color.status_bar_grey), false);
        // Resolved before the session check, so onResume finds bottomNavConfig set on every path
        // through onCreate.
        ConfigHelper config = new BottomNavTabResolver().resolveBottomNavTab(this);
        Intrinsics.checkNotNullExpressionValue(config, "BottomNavigationConfigProvider().getConfig(this)");
        this.bottomNavConfig = config;
        if (UserSession.getInstance().isRegistered()) {
            registerUserListener();
            return;
        }
        setupViews();
        registerReceiver();
        // Each onCreate from a shortcut intent is tracked, including a recreation that keeps the
        // same intent.
        if (getIntent().getBooleanExtra("from_shortcut", false)) {
            new AppShortcutManager().trackClick("my booking");
        }
        observeViewModel();
        getViewModel().onFilterSelected(new PartialPaymentPresenter(this));
        getViewModel().initialize();
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.updateReceiver);
        super.onDestroy();
    }

    /**
     * Shows the bottom navigation menu from the resolved config; reading bottomNavConfig before
     * onCreate throws.
     */
    @Override
    public void onNavigationAssist() {
        ActivityBookingsBinding activityBookingsBinding = this.binding;
        ConfigHelper configHelper = null;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        OyoBottomNavigationView oyoBottomNavigationView = activityBookingsBinding.navigationView;
        ConfigHelper configHelper2 = this.bottomNavConfig;
        if (configHelper2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mConfig");
        } else {
            configHelper = configHelper2;
        }
        oyoBottomNavigationView.showMenu(configHelper, true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the bottom menu again on every resume.
        onNavigationAssist();
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Only selection is tracked, by tab position; reselect and unselect do nothing.
        getViewModel().trackCategorySelected(tab.getPosition());
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    /**
     * Gives the base activity the main content container; it needs binding to be set.
     */
    @Override
    public View getContentView() {
        ActivityBookingsBinding activityBookingsBinding = this.binding;
        if (activityBookingsBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            activityBookingsBinding = null;
        }
        LinearLayout linearLayout = activityBookingsBinding.mainContent;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.mainContent");
        return linearLayout;
    }

    @Override
    public String getSource() {
        return "My bookings";
    }

    /**
     * Category pager with one page per metadata entry, each a BookingsListFragment built from the
     * position, the user query and the entry's name. Behavior 1,
     * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, keeps only the visible page resumed.
     */
    public static final class BookingsPagerAdapter extends FragmentPagerAdapter {
        public List<? extends BookingListMetaData.BookingMetaData> bookings;
        public String userQuery;

        public BookingsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager, 1);
            Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        }

        @Override
        public int getCount() {
            List<? extends BookingListMetaData.BookingMetaData> list = this.bookings;
            // A null list passes a null size to orZero.
            return BooleanUtils.orZero(list == null ? null : Integer.valueOf(list.size()));
        }

        @Override
        public Fragment getItem(int position) {
            BookingsListFragment.Companion factory = BookingsListFragment.Companion;
            String query = this.userQuery;
            List<? extends BookingListMetaData.BookingMetaData> list = this.bookings;
            String name = null;
            if (list != null) {
                // A position must be below the list size that getCount() reported, otherwise get()
                // throws.
                BookingListMetaData.BookingMetaData bookingMetaData = list.get(position);
                if (bookingMetaData != null) {
                    name = bookingMetaData.name;
                }
            }
            return factory.newInstance(position, query, name);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // A missing list or a null entry gives no title; otherwise the title is the entry's
            // name, the same name the page fragment receives.
            List<? extends BookingListMetaData.BookingMetaData> list = this.bookings;
            if (list == null) {
                return null;
            }
            // get() throws when position is not below the list size.
            BookingListMetaData.BookingMetaData bookingMetaData = list.get(position);
            if (bookingMetaData == null) {
                return null;
            }
            return bookingMetaData.name;
        }

        // Always report the item as changed so pages are rebuilt on data updates
        @Override
        public int getItemPosition(Object object) {
            Intrinsics.checkNotNullParameter(object, "any");
            return -2;
        }

        public final void setBookings(List<? extends BookingListMetaData.BookingMetaData> bookings) {
            this.bookings = bookings;
            // This notifies the pager. Together with getItemPosition() returning POSITION_NONE (-2), every page
            // is recreated on each update.
            notifyDataSetChanged();
        }

        /**
         * Set in setupViews before any bookings arrive; a later change affects only pages built
         * after it.
         */
        public final void setUserQuery(String userQuery) {
            this.userQuery = userQuery;
        }
    }

    /**
     * Holds no members.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
