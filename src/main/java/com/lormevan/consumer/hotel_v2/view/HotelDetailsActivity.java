/*
 * Hosts the hotel details screen: a HotelDetailFragment in the content frame and a calendar pager
 * overlay that turns date and guest choices into a room search state. onCreate resolves the
 * fragment, starts the presenter and loads the rooms config from intent extras. initContent, when
 * called, shows the fragment and wires the pager's option callback to refresh it. Each date and
 * guest selection stores its mode and guest count in fields that later calls reuse. A payment
 * presenter is made on demand, and activity results and new intents reach its status delegate only
 * once it exists.
 */
package com.lormevan.consumer.hotel_v2.view;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AuthHandlerActivity;
import com.lormevan.consumer.api.model.RoomLimitInfo;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.HotelDateGuestConfig;
import com.lormevan.consumer.hotel_v2.model.HotelDetailRefreshRequest;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.RoomOccupancy;
import com.lormevan.consumer.hotel_v2.model.vm.RoomDateVm;
import com.lormevan.consumer.hotel_v2.model.vm.RoomViewDetailVm;
import com.lormevan.consumer.hotel_v2.model.vm.SelectedRoomCategoryVm;
import com.lormevan.consumer.hotel_v2.presenter.HotelPresenter;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;

import java.util.ArrayList;
import java.util.Date;

import unnamed.BooleanUtils;
import unnamed.CalendarPagerBinding;
import androidx.databinding.DataBindingUtil;
import unnamed.DateUtils;
import unnamed.DrawableUtils;
import kotlin.jvm.functions.Function0;
import unnamed.HotelDatesGuestsListener;
import unnamed.HotelView;
import unnamed.HotelPageLoadTracker;
import unnamed.HotelReviewsFragment;
import unnamed.HotelRoomSelectionView;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.MathUtils;
import unnamed.PaymentHost;
import unnamed.PaymentPresenterKt;
import unnamed.PaymentStatusDelegate;
import unnamed.RoomOptionsListener;
import unnamed.RoomSearchState;
import unnamed.RoomSearchStateBuilder;

public final class HotelDetailsActivity extends AuthHandlerActivity implements HotelDatesGuestsListener,
        PaymentHost, HotelView {

    /**
     * Rooms config for the next room search. It is set from intent extras, replaced by the pager's
     * option callback, and built from the occupancy in startBooking only while still null.
     */
    public RoomsConfig roomsConfig;
    public DatesGuestsData datesGuestsData;
    public CalendarPagerBinding binding;
    public HotelRoomSelectionView calendarPagerPresenter;
    public HotelDetailFragment hotelDetailFragment;
    /**
     * Guest count from the last onDatesGuestsSelected call, zero before the first one. It is
     * passed to the pager's room click and to fragment refreshes.
     */
    public int guestCount;
    /**
     * The trace starts in onCreate and ends in onStop.
     */
    public final HotelPageLoadTracker lifecycleTracker = new HotelPageLoadTracker();
    /**
     * Null until ensurePaymentPresenter runs. Result and new-intent forwarding skip it while it is
     * null.
     */
    public IAttachablePaymentPresenter paymentPresenter;
    /**
     * Mode from the last selection, 5 by default. Modes 3 and 5 clear the pager's data info in
     * startBooking.
     */
    public int pageMode = 5;
    /**
     * Builds the presenter with this activity on the first getPresenter call and reuses it
     * afterwards.
     */
    public final Lazy presenterLazy = LazyKt.lazy(new HotelPresenterProvider());
    /**
     * Reads the cached max room count once, on first use, and keeps that value.
     */
    public final Lazy maxRoomCountLazy = LazyKt.lazy(MaxRoomCountProvider.INSTANCE);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The trace starts before super.onCreate, so the whole creation falls inside the measured
        // time.
        lifecycleTracker.startTrace();
        super.onCreate(savedInstanceState);
        binding = (CalendarPagerBinding) DataBindingUtil.setContentView(this,
                R.layout.activity_hotel_details);
        applyStatusBarStyle(ContextCompat.getColor(this, android.R.color.transparent), false, true);
        // Must run before anything that reads hotelDetailFragment, such as initContent or the back
        // and result handlers.
        attachFragment();
        getPresenter().start();
        readIntentExtras();
    }

    @Override
    public void onStop() {
        super.onStop();
        lifecycleTracker.endTrace();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the presenter that onCreate started.
        getPresenter().stop();
    }

    @Override
    public void onLoginSuccess(User user) {
        super.onLoginSuccess(user);
        hotelDetailFragment.setUser(user);
    }

    @Override
    public void initContent() {
        // This is the same tag attachFragment searches for. After recreation the manager finds
        // this fragment instead of a new one being made.
        replaceFragmentWithAnimation(hotelDetailFragment, R.id.contentFrame, false, false,
                "Hotel page fragment v2");
        // The pager presenter stays null until this line runs, which is why every later use checks
        // it for null.
        calendarPagerPresenter = binding.calendarPager.getCalendarPagerPresenter();
        setupRefreshListener();
    }

    @Override
    public void setStatusBarStyle(final int statusBarColor, final boolean drawableIconsWhite) {
        applyStatusBarStyle(statusBarColor, drawableIconsWhite, true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets every result. The payment delegate also gets it, but only if a payment
        // presenter already exists; none is created here.
        hotelDetailFragment.onActivityResult(requestCode, resultCode, data);
        if(paymentPresenter !=null) {
            PaymentStatusDelegate paymentSdkResponseListener = paymentPresenter.getPaymentStatusDelegate();
            if (paymentSdkResponseListener != null) {
                paymentSdkResponseListener.handleActivityResult(requestCode, resultCode, data);
            }
        }
    }


    @Override
    public void onBackPressed() {
        // An open calendar pager takes the back press and is hidden, so the screen stays open.
        if (binding.calendarPager.getVisibility() == View.VISIBLE) {
            if (calendarPagerPresenter != null) {
                calendarPagerPresenter.setVisible(false);
            }
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.contentFrame);
        // On the reviews fragment the result of shouldHandleBack is ignored, and the default back
        // handling always runs.
        if (fragment instanceof HotelReviewsFragment) {
            ((HotelReviewsFragment) fragment).shouldHandleBack();
            super.onBackPressed();
            return;
        }
        // The details fragment may consume back itself. The activity handles it only when the
        // fragment returns false.
        if (!hotelDetailFragment.shouldHandleBack()) {
            super.onBackPressed();
        }
    }

    public final void attachFragment() {
        // After recreation the manager may already hold the fragment under this tag. A new one is
        // built from the intent only when none is found.
        hotelDetailFragment = (HotelDetailFragment) getSupportFragmentManager().findFragmentByTag(
                "Hotel page fragment v2");
        if (hotelDetailFragment == null) {
            hotelDetailFragment = HotelDetailFragment.Companion.newInstance(getIntent());
        }
    }

    public final void setupRefreshListener() {
        // Does nothing while the pager presenter is null, so it must run after initContent assigns
        // it.
        if (calendarPagerPresenter != null) {
            calendarPagerPresenter.showRoomOptions(new RoomOptionsListener() {
                @Override
                public void onOptionsSelected(int checkInPosition, SearchDate checkInDate, SearchDate checkOutDate,
                                              boolean notifyDateChange, RoomsConfig roomsConfig, SelectedRoomCategoryVm selectedRoomCategoryVm) {
                    // Keeps the chosen config, so a later startBooking uses it rather than
                    // rebuilding one from the occupancy.
                    HotelDetailsActivity.this.roomsConfig = roomsConfig;
                    HotelDetailRefreshRequest hotelDetailRefreshRequest = new HotelDetailRefreshRequest(checkInPosition, checkInDate, checkOutDate, notifyDateChange, roomsConfig, selectedRoomCategoryVm);
                    // The refresh carries the guest count from the last date and guest selection.
                    hotelDetailFragment.refreshHotelDetail(hotelDetailRefreshRequest, guestCount);
                }

                // Dismissing the pager needs no action here.
                @Override
                public void onDismiss() {
                }
            });
        }
    }

    public final void readIntentExtras() {
        Intent intent = getIntent();
        // Without an intent or extras, roomsConfig stays as it was. startBooking can then build
        // one from the occupancy.
        if (intent == null) {
            return;
        }
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return;
        }
        // Starts from RoomsConfig.get() and overwrites it only when search params are present.
        // Otherwise that config is stored unchanged.
        RoomsConfig config = RoomsConfig.get();
        SearchParams params = extras.getParcelable("search_params");
        if (params != null) {
            // A missing max_allowed_rooms falls back to the cached maximum as the cap passed to
            // sanitize.
            final int maxAllowedRooms = extras.getInt("max_allowed_rooms", getMaxRoomCount());
            // When the extra is absent, both arguments to MathUtils.min are the cached maximum.
            config.set(RoomsConfig.sanitize(params.getRoomsConfig(), MathUtils.min(maxAllowedRooms, getMaxRoomCount())));
        }
        roomsConfig = config;
    }

    public final HotelPresenter getPresenter() {
        return (HotelPresenter) presenterLazy.getValue();
    }

    public final void handleDatesGuests(DatesGuestsData dates, MicroStaySlot microStaySlot) {
        // Null dates end here without opening the picker.
        if (dates == null) {
            return;
        }
        Long checkInTime, checkoutTime;
        // An empty check-in falls back to today and an empty check-out to tomorrow. Both are
        // parsed as yyyy-MM-dd strings into milliseconds.
        if (TextUtils.isEmpty(dates.getCheckinTime())) {
            checkInTime = DateUtils.parseToMillis(DateUtils.getCurrentDate(), "yyyy-MM-dd");
        } else {
            checkInTime = DateUtils.parseToMillis(dates.getCheckinTime(), "yyyy-MM-dd");
        }
        if (TextUtils.isEmpty(dates.getCheckoutTime())) {
            checkoutTime = DateUtils.parseToMillis(DateUtils.getTomorrowDate(), "yyyy-MM-dd");
        } else {
            checkoutTime = DateUtils.parseToMillis(dates.getCheckoutTime(), "yyyy-MM-dd");
        }
        HotelDateGuestConfig hotelConfig = dates.getHotelConfig();
        // Hotel config and occupancy are both required; checkNotNull throws if either is missing.
        Intrinsics.checkNotNull(hotelConfig);
        RoomOccupancy roomOccupancy = dates.getRoomOccupancy();
        Intrinsics.checkNotNull(roomOccupancy);

        // Uses the stored pageMode, which onDatesGuestsSelected sets just before calling this.
        startBooking(
                hotelConfig,
                this.pageMode,
                checkInTime,
                checkoutTime,
                roomOccupancy,
                dates.getRoomLimitInfo(),
                microStaySlot);
    }

    public final void showRoomPicker(RoomSearchState roomSearchState, int pageMode) {
        // Nothing happens while the activity is finishing or destroyed. Each pager call is also
        // skipped while the pager presenter is null.
        if (!isFinishingOrDestroyed()) {
            if (calendarPagerPresenter != null) {
                calendarPagerPresenter.showCheckInPicker(roomSearchState);
            }
            if (calendarPagerPresenter != null) {
                // Opens the room view with the given mode and the stored guest count.
                calendarPagerPresenter.onRoomClick(pageMode, guestCount, null);
            }
        }
    }

    public final void startBooking(
            HotelDateGuestConfig config,
            int pageMode,
            long checkInTime,
            long checkOutTime,
            RoomOccupancy roomOccupancy,
            RoomLimitInfo roomLimitInfo,
            MicroStaySlot microStaySlot) {

        RoomDateVm roomDateVm = new RoomDateVm();
        ArrayList<RoomViewDetailVm> roomViewDetailVms = new ArrayList<>();
        RoomViewDetailVm roomViewDetailVm = new RoomViewDetailVm();
        // With restrictions, each limit takes the config value when it is above zero and a default
        // otherwise: 1 for min guests per room, min rooms and max rooms. Max guests per room falls
        // back first to max allowed occupancy, then to 2. For example, maxGuestPerRoom 0 and
        // occupancy 4 set both visible and actual max to 4.
        if (BooleanUtils.isTrue(config.isMinMaxRestrictionAvailable())) {
            int minGuestPerRoom = BooleanUtils.unboxIntOrZero(config.getMinGuestPerRoom());
            if (minGuestPerRoom > 0) {
                roomDateVm.minGuestsPerRoom = config.getMinGuestPerRoom();
            } else {
                roomDateVm.minGuestsPerRoom = 1;
            }

            int minRooms = BooleanUtils.unboxIntOrZero(config.getMinRoom());
            if (minRooms > 0) {
                roomDateVm.minRooms = config.getMinRoom();
            } else {
                roomDateVm.minRooms = 1;
            }

            int maxGuestsPerRoom = BooleanUtils.unboxIntOrZero(config.getMaxGuestPerRoom());
            if (maxGuestsPerRoom > 0) {
                roomViewDetailVm.visibleMaxGuestsPerRoom = config.getMaxGuestPerRoom();
                roomViewDetailVm.maxGuestsPerRoom = config.getMaxGuestPerRoom();
            } else {
                int occupancy = BooleanUtils.unboxIntOrZero(config.getMaximumAllowedOccupancy());
                if (occupancy > 0) {
                    roomViewDetailVm.visibleMaxGuestsPerRoom = config.getMaximumAllowedOccupancy();
                    roomViewDetailVm.maxGuestsPerRoom = config.getMaximumAllowedOccupancy();
                } else {
                    roomViewDetailVm.visibleMaxGuestsPerRoom = 2;
                    roomViewDetailVm.maxGuestsPerRoom = 2;
                }
            }

            int maxRooms = BooleanUtils.unboxIntOrZero(config.getMaxRooms());
            if (maxRooms > 0) {
                roomDateVm.maxRooms = config.getMaxRooms();
            } else {
                roomDateVm.maxRooms = 1;
            }

            // Only this branch sets the restriction flag and the minimum limits.
            roomDateVm.isWithMinMaxRestriction = config.isMinMaxRestrictionAvailable();
        } else {
            // Without restrictions, guests per room is the allowed occupancy when above zero and 3
            // otherwise. Max rooms is the cached max room count.
            int occupancy = BooleanUtils.unboxIntOrZero(config.getMaximumAllowedOccupancy());
            if (occupancy > 0) {
                roomViewDetailVm.maxGuestsPerRoom = BooleanUtils.unboxIntOrZero(config.getMaximumAllowedOccupancy());
                roomViewDetailVm.visibleMaxGuestsPerRoom = roomViewDetailVm.maxGuestsPerRoom;
            } else { // default
                roomViewDetailVm.visibleMaxGuestsPerRoom = 3;
                roomViewDetailVm.maxGuestsPerRoom = 3;
            }
            roomDateVm.maxRooms = getMaxRoomCount();

        }

        // The list holds a single room entry, which carries the per-room guest limits.
        roomViewDetailVms.add(roomViewDetailVm);
        roomDateVm.roomViewDetailVms = roomViewDetailVms;
        roomDateVm.roomLimitInfo = roomLimitInfo;
        // Modes 3 and 5, including the default 5, clear the pager's data info before the new state
        // is shown.
        if (pageMode == 3 || pageMode == 5) {
            if (calendarPagerPresenter != null) {
                calendarPagerPresenter.showDataInfo(null);
            }
        }
        Date dateCheckIn = new Date(checkInTime);
        Date dateCheckOut = new Date(checkOutTime);

        // An existing config, from extras or the pager, takes precedence. Only when none is set is
        // one built from the occupancy's room and guest counts.
        if (roomsConfig == null) {
            roomsConfig = RoomsConfig.get(BooleanUtils.unboxIntOrZero(roomOccupancy.getRoomCount()),
                    BooleanUtils.unboxIntOrZero(roomOccupancy.getGuestCount()));
        }

        RoomSearchStateBuilder roomSearchStateBuilder = new RoomSearchStateBuilder();
        RoomSearchState roomSearchState = roomSearchStateBuilder.build(
                SearchDate.getDefaultSearchDate(dateCheckIn),
                SearchDate.getDefaultSearchDate(dateCheckOut),
                roomsConfig,
                false,
                roomDateVm,
                null,
                null,
                null,
                pageMode,
                microStaySlot
        );
        // If the builder returns null, no picker opens.
        if (roomSearchState != null) {
            showRoomPicker(roomSearchState, pageMode);
        }
    }

    public final int getMaxRoomCount() {
        // Unboxes the lazily cached Integer.
        return ((Integer) maxRoomCountLazy.getValue()).intValue();
    }

    public final void ensurePaymentPresenter() {
        // Creates the presenter once; later calls reuse the same one.
        if (paymentPresenter == null) {
            paymentPresenter = PaymentPresenterKt.createPaymentPresenter(this, true, true);
        }
    }

    @Override
    public String getSource() {
        return "Hotel page v2";
    }

    @Override
    public void onDatesGuestsSelected(DatesGuestsData datesGuestData, int mode,
                                      int guestCount, MicroStaySlot microStaySlot) {
        // The fields are stored first because handleDatesGuests reads pageMode, and showRoomPicker
        // reads guestCount.
        datesGuestsData = datesGuestData;
        pageMode = mode;
        this.guestCount = guestCount;
        handleDatesGuests(datesGuestData, microStaySlot);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // As with activity results, the intent is forwarded only when a payment presenter already
        // exists.
        if (paymentPresenter != null) {
            PaymentStatusDelegate paymentSdkResponseListener = paymentPresenter.getPaymentStatusDelegate();
            if (paymentSdkResponseListener != null) {
                paymentSdkResponseListener.handleNewIntent(intent);
            }
        }
    }

    @Override
    public IAttachablePaymentPresenter getPaymentPresenter() {
        // Unlike result forwarding, this creates the presenter on demand, so it is non-null by the
        // check below.
        ensurePaymentPresenter();
        IAttachablePaymentPresenter paymentPresenter = this.paymentPresenter;
        Intrinsics.checkNotNull(paymentPresenter);
        return paymentPresenter;
    }

    @Override
    public PaymentVerificationNotifier getPaymentVerificationNotifier() {
        // The payment presenter itself serves as the verification notifier.
        return getPaymentPresenter();
    }

    @Override
    public PaymentStatusDelegate getPaymentStatusDelegate() {
        PaymentStatusDelegate paymentSdkResponseListener = getPaymentPresenter().getPaymentStatusDelegate();
        // Throws when the presenter has no delegate, whereas result and intent forwarding simply
        // skip a null delegate.
        Intrinsics.checkNotNullExpressionValue(
                paymentSdkResponseListener,
                "getPaymentPresenter().paymentSdkResponseListener"
        );
        return paymentSdkResponseListener;
    }

    /**
     * Initializer for presenterLazy that builds the presenter with this activity as its view.
     */
    final class HotelPresenterProvider extends Lambda<HotelPresenter> implements Function0<HotelPresenter> {
        public HotelPresenterProvider() {
            super(0);
        }

        @Override
        public final HotelPresenter invoke() {
            return new HotelPresenter(HotelDetailsActivity.this);
        }
    }
}
