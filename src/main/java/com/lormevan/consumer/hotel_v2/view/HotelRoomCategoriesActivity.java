/*
 * Shows a list of room categories fetched with a URL and request body taken from the launching
 * intent, and returns the selection config to the caller when the screen finishes. onCreate checks
 * the extras, gets the view model through a factory, and builds the presenter and adapter from the
 * passed config. initViews then wires the list and starts the load. Three view-model streams
 * (loading, error message and categories) are observed and routed to the static handle methods,
 * which drive the lazily built navigator, the adapter and the title. Launcher.createIntent builds
 * the intent with the three extras that onCreate expects.
 */
package com.lormevan.consumer.hotel_v2.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.RoomCategoriesPageConfig;
import com.lormevan.consumer.hotel_v2.model.HotelMrcConfig;
import com.lormevan.consumer.hotel_v2.model.MrcData;
import com.lormevan.consumer.hotel_v2.model.MrcItem;
import com.lormevan.consumer.hotel_v2.model.RoomCategoriesPageResponse;

import java.util.List;

import unnamed.ActivityHotelRoomCategoriesBinding;
import unnamed.BaseViewModelFactory;
import unnamed.BooleanUtils;
import androidx.databinding.DataBindingUtil;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DeepLinkRouter;
import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import unnamed.HotelRoomCategoriesViewModel;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.MrcAdapter;
import unnamed.RoomCategoriesPresenter;
import androidx.lifecycle.ViewModel;

public final class HotelRoomCategoriesActivity  extends BaseActivity{
    /**
     * Shared entry point for building the launch intent; the marker constructor only delegates to
     * the no-argument one.
     */
    public static final Launcher launcher = new Launcher(null);
    /** The same launcher under the name Kotlin callers use for a companion. */
    public static final Launcher Companion = launcher;
    /**
     * Holds the HotelPageNavigator until getPresenter first asks for it; it is then created once
     * with this activity and reused for loader, message and back handling.
     */
    public final Lazy presenterLazy;
    /**
     * Set in onCreate right after setContentView; every accessor path throws an
     * uninitialized-property exception if it is read before that.
     */
    public ActivityHotelRoomCategoriesBinding viewBinding;
    public HotelRoomCategoriesViewModel viewModel;
    /**
     * Created only when the intent carries a room categories config; initViews attaches it to the
     * list and each categories response refills it.
     */
    public MrcAdapter roomCategoriesAdapter;

    public HotelRoomCategoriesActivity() {
        // Creates the navigator lazily, bound to this activity
        final class NavigatorProvider extends Lambda<HotelPageNavigator> implements Function0<HotelPageNavigator> {
            public NavigatorProvider() {
                super(0);
            }

            @Override
            public final HotelPageNavigator invoke() {
                return new HotelPageNavigator(HotelRoomCategoriesActivity.this);
            }
        }
        // The navigator is not built here but on first use, when the activity already exists and
        // can serve as its context.
        presenterLazy = LazyKt.lazy(new NavigatorProvider());
    }

    public final HotelPageNavigator getPresenter() {
        return (HotelPageNavigator) presenterLazy.getValue();
    }
    /**
     * Throws instead of returning null when onCreate stopped before creating the presenter, so
     * code that can run in that state reads the field directly, as finish does.
     */
    public final RoomCategoriesPresenter getEventListener() {
        RoomCategoriesPresenter roomCategoriesPresenter = this.eventListener;
        if (roomCategoriesPresenter != null) {
            return roomCategoriesPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("eventListener");
        return null;
    }
    public final void setEventListener(RoomCategoriesPresenter q) {
        Intrinsics.checkNotNullParameter(q, "<set-?>");
        this.eventListener = q;
    }
    public RoomCategoriesPresenter eventListener;

    /**
     * Back button handler; goes through goBack, so any back handling defined in this class is
     * skipped.
     */
    public static final void handleBackClick(HotelRoomCategoriesActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.goBack();
    }

    /**
     * Only a value that BooleanUtils.isTrue accepts shows the loader; every other value hides it.
     */
    public static final void handleLoadingState(HotelRoomCategoriesActivity this$0, Boolean loading) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (BooleanUtils.isTrue(loading)) {
            this$0.getPresenter().showLoader();
        } else {
            this$0.getPresenter().hideLoader();
        }
    }

    /**
     * Handles the error message stream: the message is shown through the navigator and the screen
     * closes, and finish still returns the current config.
     */
    public static final void handleSelectionResult(HotelRoomCategoriesActivity this$0, String id) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getPresenter().showMessage(id);
        this$0.onBackPressed();
    }

    /**
     * Sends the same item list to the adapter for display and to the presenter, then sets the
     * title. Each nested level of the response may be null. If data is present but its inner data
     * is null, both the adapter and the presenter get a null list, while the title still comes
     * from data.getTitle(). If there is no data at all, the title is set to null.
     */
    public static final void handleCategoriesResponse(HotelRoomCategoriesActivity this$0, RoomCategoriesPageResponse response) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        MrcAdapter roomCategoriesAdapter = this$0.roomCategoriesAdapter;
        String fallbackTitle = null;
        if (roomCategoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomCategoriesAdapter");
            roomCategoriesAdapter = null;
        }
        HotelMrcConfig data = response.getData();
        List<MrcItem> mrcList;
        MrcData mrcData;
        if (data != null && (mrcData = data.getData()) != null) {
            mrcList = mrcData.getMrcList();
        } else {
            mrcList = null;
        }
        roomCategoriesAdapter.setItems(mrcList, false);
        RoomCategoriesPresenter roomCategoriesPresenter = this$0.getEventListener();
        HotelMrcConfig data2 = response.getData();
        List<MrcItem> mrcList2;
        MrcData mrcData2;
        if (data2 != null && (mrcData2 = data2.getData()) != null) {
            mrcList2 = mrcData2.getMrcList();
        } else {
            mrcList2 = null;
        }
        roomCategoriesPresenter.setMrcItems(mrcList2);
        ActivityHotelRoomCategoriesBinding activityHotelRoomCategoriesBinding = this$0.viewBinding;
        if (activityHotelRoomCategoriesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            activityHotelRoomCategoriesBinding = null;
        }
        TextView titleView = activityHotelRoomCategoriesBinding.titleText;
        HotelMrcConfig data3 = response.getData();
        titleView.setText(data3 != null ? data3.getTitle() : fallbackTitle);
    }

    /**
     * Binds the three view-model streams with this activity as lifecycle owner; viewModel must
     * already be set when this runs.
     */
    public final void observeViewModel() {
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel = this.viewModel;
        if (hotelRoomCategoriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hotelRoomCategoriesViewModel = null;
        }
        hotelRoomCategoriesViewModel.getLoading().observe(this, loading -> handleLoadingState(this, loading));
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel2 = this.viewModel;
        if (hotelRoomCategoriesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hotelRoomCategoriesViewModel2 = null;
        }
        hotelRoomCategoriesViewModel2.getErrorMessage().observe(this, message -> handleSelectionResult(this, message));
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel3 = this.viewModel;
        if (hotelRoomCategoriesViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hotelRoomCategoriesViewModel3 = null;
        }
        hotelRoomCategoriesViewModel3.getRoomCategories().observe(this, response -> handleCategoriesResponse(this, response));
    }
    public void initViews() {
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel;
        // The loader is shown before the request starts and is hidden only when the loading stream
        // reports a value that is not true.
        getPresenter().showLoader();
        ActivityHotelRoomCategoriesBinding activityHotelRoomCategoriesBinding = this.viewBinding;
        if (activityHotelRoomCategoriesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            activityHotelRoomCategoriesBinding = null;
        }
        RecyclerView recyclerView = activityHotelRoomCategoriesBinding.recyclerView;
        MrcAdapter roomCategoriesAdapter = this.roomCategoriesAdapter;
        if (roomCategoriesAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("roomCategoriesAdapter");
            roomCategoriesAdapter = null;
        }
        recyclerView.setAdapter(roomCategoriesAdapter);
        // Vertical, non-reversed list; the divider decoration comes from the shared router helper.
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 1, false));
        DeepLinkRouter deepLinkRouter = DeepLinkRouter.INSTANCE;
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        recyclerView.addItemDecoration(deepLinkRouter.createDividerDecoration(context));
        ActivityHotelRoomCategoriesBinding activityHotelRoomCategoriesBinding2 = this.viewBinding;
        if (activityHotelRoomCategoriesBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            activityHotelRoomCategoriesBinding2 = null;
        }
        activityHotelRoomCategoriesBinding2.backButton.setOnClickListener(view -> handleBackClick(this, view));
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel2 = this.viewModel;
        if (hotelRoomCategoriesViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hotelRoomCategoriesViewModel = null;
        } else {
            hotelRoomCategoriesViewModel = hotelRoomCategoriesViewModel2;
        }
        // onCreate has already rejected missing extras, so the empty-string defaults only matter
        // for other callers of initViews.
        String stringExtra = getIntent().getStringExtra("request_url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        String stringExtra2 = getIntent().getStringExtra("request_body");
        if (stringExtra2 == null) {
            stringExtra2 = "";
        }
        // The load and the observers must come after the adapter and event listener are set up,
        // because the response handler uses both.
        hotelRoomCategoriesViewModel.loadRoomCategories(stringExtra, stringExtra2);
        observeViewModel();
    }

    public void goBack() {
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // Returns the current selection config to the caller
        Intent intent = new Intent();
        // eventListener is read directly because the getter would throw when onCreate returned
        // before creating it; in that case the result carries no config.
        if (this.eventListener != null) {
            intent.putExtra("room_categories_config", getEventListener().getConfig());
        }
        // Result code 1041 is set on every finish, including the early exit for missing extras.
        setResult(1041, intent);
        super.finish();
    }

    @Override 
    public void onCreate(Bundle savedInstanceState) {
        ViewModel roomCategoriesViewModel;
        super.onCreate(savedInstanceState);
        ViewDataBinding contentView = DataBindingUtil.setContentView(this, R.layout.activity_hotel_room_categories);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(this, R.l\u2026ty_hotel_room_categories)");
        this.viewBinding = (ActivityHotelRoomCategoriesBinding) contentView;
        // Both the URL and the body extra are required; without either one the screen closes at
        // once and no view model is created.
        if (getIntent() == null || getIntent().getStringExtra("request_url") == null || getIntent().getStringExtra("request_body") == null) {
            finish();
            return;
        }
        // instance is assigned when ViewModelCreator is initialized, so the factory branch is the
        // one taken; the fallback relies on the default provider creating the view model itself.
        ViewModelCreator viewModelCreator = ViewModelCreator.instance;
        if (viewModelCreator == null) {
            ViewModel providedViewModel = ViewModelProviders.of(this).get(HotelRoomCategoriesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(providedViewModel, "of(this).get(T::class.java)");
            roomCategoriesViewModel = providedViewModel;
        } else {
            ViewModel factoryViewModel = ViewModelProviders.of(this, new BaseViewModelFactory<>(viewModelCreator)).get(HotelRoomCategoriesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(factoryViewModel, "of(this, BaseViewModelFa\u2026ator)).get(T::class.java)");
            roomCategoriesViewModel = factoryViewModel;
        }
        this.viewModel = (HotelRoomCategoriesViewModel) roomCategoriesViewModel;
        RoomCategoriesPageConfig parcelableExtra = (RoomCategoriesPageConfig) getIntent().getParcelableExtra("room_categories_config");
        // Without a config the method stops here: no presenter, adapter or view setup happens, and
        // the list never loads.
        if (parcelableExtra == null) {
            return;
        }
        HotelPageNavigator presenter = getPresenter();
        HotelRoomCategoriesViewModel hotelRoomCategoriesViewModel = this.viewModel;
        if (hotelRoomCategoriesViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            hotelRoomCategoriesViewModel = null;
        }
        // The presenter gets the config, the navigator and the view model, and the adapter is
        // built around this same presenter object, which finish later asks for the config.
        setEventListener(new RoomCategoriesPresenter(parcelableExtra, presenter, hotelRoomCategoriesViewModel));
        this.roomCategoriesAdapter = new MrcAdapter(getEventListener());
        initViews();
    }

    @Override 
    public String getSource() {
        return "Hotel Room Categories Activity";
    }
    public static final class Launcher {
        public Launcher() {
        }

        public Launcher(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * url and body are not null-checked here, but onCreate finishes at once if either is null;
         * config is checked and is needed for the list to load.
         */
        public final Intent createIntent(Context context, String url, String body, RoomCategoriesPageConfig config) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(config, "config");
            Intent intent = new Intent(context, HotelRoomCategoriesActivity.class);
            intent.putExtra("request_url", url);
            intent.putExtra("request_body", body);
            intent.putExtra("room_categories_config", config);
            return intent;
        }
    }
}
