/*
 * Drives a second amenities screen. It takes a hotel id, a guest query string and hotel data
 * through setArguments, and on start asks a lazily created AmenitiesDetailLoader to fetch details
 * using only the guest query. Results come back through onAmenitiesLoaded or onLoadFailed, which
 * post navigator and view updates through BackgroundExecutor. On missing arguments, empty data or
 * a failure it calls the view's onBackPressed instead of showing content. Amenity views are
 * tracked with the hotel id and hotel data but no summary.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailData;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailDataModelV2;
import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData;
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;

import java.util.List;

import unnamed.AmenitiesDetailCallback;
import unnamed.AmenitiesDetailContract;
import unnamed.AmenitiesDetailLoader;
import unnamed.AmenitiesTracker;
import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.BooleanUtils;
import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils;

public final class HotelAmenitiesPresenterV2 extends BasePresenter implements AmenitiesDetailContract {

    public final AmenitiesDetailCallback view;

    public final HotelPageNavigator navigator;

    public final Lazy loader$delegate;

    public final Lazy tracker$delegate;
    /**
     * Set by setArguments. start fetches only when guestQuery is non-null and hotelId is not 0.
     */
    public String guestQuery;
    public Integer hotelId;
    public HotelDataForAmenityPage hotelData;

    public HotelAmenitiesPresenterV2(AmenitiesDetailCallback view, HotelPageNavigator navigator) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
        this.navigator = navigator;
        this.loader$delegate = LazyKt.lazy(HotelAmenitiesPresenterV2.AmenitiesLoaderFactory.INSTANCE);
        this.tracker$delegate = LazyKt.lazy(HotelAmenitiesPresenterV2.AmenitiesTrackerFactory.INSTANCE);
        // hotelId starts at 0, so start takes the onBackPressed branch until setArguments stores
        // another id.
        this.hotelId = 0;
    }

    @Override
    public void onEventTracked(String data) {
        // Null event data is dropped rather than tracked.
        if (data != null) {
            getTracker().trackEvent(data);
        }
    }

    public final AmenitiesTracker getTracker() {
        return (AmenitiesTracker) this.tracker$delegate.getValue();
    }

    public final AmenitiesDetailLoader getLoader() {
        return (AmenitiesDetailLoader) this.loader$delegate.getValue();
    }

    @Override
    public void start() {
        super.start();
        getTracker().trackScreenView();
        this.navigator.showLoader();
        // onDismissRequested is called on every start, before the argument check, whichever branch
        // follows.
        this.view.onDismissRequested();
        // Only a null guestQuery blocks the fetch; an empty string still passes.
        if ((this.hotelId == null || this.hotelId.intValue() != 0)
                && this.guestQuery != null) {
            BackgroundExecutor.getInstance().execute(() -> loadAmenities(HotelAmenitiesPresenterV2.this));
        } else {
            this.navigator.hideLoader();
            // When arguments are missing, the navigator loader is hidden and the view is asked to
            // go back.
            this.view.onBackPressed();
        }
    }

    public static final void loadAmenities(HotelAmenitiesPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        // Reads guestQuery when the task runs. hotelId is not sent to the loader; it only gates
        // start and feeds tracking.
        presenter.getLoader().fetchAmenitiesDetail(presenter, presenter.guestQuery);
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the loader. getLoader is lazy, so this creates a loader if none existed yet.
        getLoader().stop();
    }

    @Override
    public void onLoadFailed(int errorCode, ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BackgroundExecutor.getInstance().post(() -> onAmenitiesError(HotelAmenitiesPresenterV2.this));
    }

    public static final void onAmenitiesError(HotelAmenitiesPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.navigator.hideLoader();
        // After a failure the navigator loader is hidden and the view is asked to go back.
        presenter.view.onBackPressed();
    }

    @Override
    public void onAmenitiesLoaded(AmenitiesDetailData amenitiesDetailData) {
        Intrinsics.checkNotNullParameter(amenitiesDetailData, "amenitiesDetailData");
        // Null or empty data posts only onEmptyAmenities, which calls onBackPressed without hiding
        // the navigator loader, and skips tracking.
        if (AppUtils.isNullOrEmptyCollection(amenitiesDetailData.getData())) {
            BackgroundExecutor.getInstance().post(() -> HotelAmenitiesPresenterV2.onEmptyAmenities(HotelAmenitiesPresenterV2.this));
            return;
        }
        // Hiding the loader and showing the content are posted as two separate tasks.
        BackgroundExecutor.getInstance().post(() -> HotelAmenitiesPresenterV2.dismissLoader(HotelAmenitiesPresenterV2.this));
        BackgroundExecutor.getInstance().post(() -> HotelAmenitiesPresenterV2.showAmenitiesDetail(HotelAmenitiesPresenterV2.this, amenitiesDetailData));
        List<AmenitiesDetailDataModelV2> data = amenitiesDetailData.getData();
        List<CategoryAmenitiesData> contentList = null;
        if (data != null) {
            // Tracking looks only at the first model's content list. The emptiness check above has
            // already returned when the list holds nothing.
            AmenitiesDetailDataModelV2 firstModel = data.get(0);
            if (firstModel != null) {
                contentList = firstModel.getContentList();
            }
        }
        trackAmenities(contentList, this.hotelData);
    }

    public static final void showAmenitiesDetail(HotelAmenitiesPresenterV2 presenter, AmenitiesDetailData amenitiesDetailData) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(amenitiesDetailData, "$amenitiesDetailData");
        // Passes the whole list of detail models and the R.string.amenities title to the view.
        presenter.view.showAmenities(amenitiesDetailData.getData(), ResourceUtils.getString(R.string.amenities));
    }

    public static final void dismissLoader(HotelAmenitiesPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.navigator.hideLoader();
    }

    public static final void onEmptyAmenities(HotelAmenitiesPresenterV2 presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.onBackPressed();
    }

    public final void trackAmenities(List<CategoryAmenitiesData> list, HotelDataForAmenityPage hotelData) {
        // Sends the stored hotelId and the given hotel data with a null summary, so list does not
        // reach the tracker.
        getTracker().trackAmenitiesView(this.hotelId, hotelData, null);
    }

    @Override
    public void setArguments(Integer hotelId, String guestQuery, HotelDataForAmenityPage hotelData) {
        // Only an explicit id of 0 calls onBackPressed and returns. A null id is stored with the
        // other arguments and passes start's hotelId test.
        if (hotelId != null && BooleanUtils.unboxIntOrZero(hotelId) == 0) {
            this.view.onBackPressed();
            return;
        }
        this.guestQuery = guestQuery;
        this.hotelId = hotelId;
        this.hotelData = hotelData;
    }

    /**
     * A zero-argument Function0 used only as the initializer of loader$delegate. Each presenter's
     * Lazy calls invoke once to get its own AmenitiesDetailLoader.
     */
    public static final class AmenitiesLoaderFactory extends Lambda<AmenitiesDetailLoader> implements Function0<AmenitiesDetailLoader> {
        public static final AmenitiesLoaderFactory INSTANCE = new AmenitiesLoaderFactory();

        public AmenitiesLoaderFactory() {
            super(0);
        }

        @Override
        public final AmenitiesDetailLoader invoke() {
            return new AmenitiesDetailLoader();
        }
    }

    public static final class AmenitiesTrackerFactory extends Lambda<AmenitiesTracker> implements Function0<AmenitiesTracker> {
        public static final AmenitiesTrackerFactory INSTANCE = new AmenitiesTrackerFactory();

        public AmenitiesTrackerFactory() {
            super(0);
        }

        @Override
        public final AmenitiesTracker invoke() {
            return new AmenitiesTracker();
        }
    }

}
