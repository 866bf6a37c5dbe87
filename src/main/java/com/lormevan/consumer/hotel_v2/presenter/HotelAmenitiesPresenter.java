/*
 * Drives the hotel amenities screen. showAmenityPage stores the hotel id, stay dates, guest count
 * and hotel data, and start later reads those fields to decide whether to ask a lazily created
 * AmenitiesDetailInteractor for details on the BackgroundExecutor, with this presenter as the
 * callback. The interactor answers through onAmenitiesDetailLoaded or onError, and both post view
 * updates that hide the loaders and either show header anchors with category content or show
 * nothing. A successful load also reports a short summary of amenity names to an AmenitiesTracker.
 * showAmenityPage must run before start for any fetch to happen.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import kotlin.LazyKt;

import kotlin.Lazy;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.AmenitiesDetailDataModel;
import com.lormevan.consumer.hotel_v2.model.CategoryAmenitiesData;
import com.lormevan.consumer.hotel_v2.model.HeaderAnchorModel;
import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;
import com.lormevan.consumer.hotel_v2.model.common.HeaderAnchorable;

import java.util.List;

import unnamed.AmenitiesDetailInteractor;
import unnamed.AmenitiesTracker;
import unnamed.AmenitiesView;
import unnamed.AmenityPageView;
import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import unnamed.ResourceUtils;
import unnamed.TextHelper;

public final class HotelAmenitiesPresenter extends BasePresenter implements AmenityPageView {
    /**
     * Both delegates are Kotlin Lazy values built from the singleton factories below. The
     * interactor and tracker are created on the first getLoader() or getTracker() call and then
     * reused.
     */
    public final Lazy loader$delegate;
    public final Lazy tracker$delegate;
    public final AmenitiesView view;
    public final HotelPageNavigator navigator;
    /**
     * Request parameters are written by showAmenityPage and read when the background task runs.
     * hotelData is only passed on to tracking.
     */
    public String fromDate;
    public String toDate;
    public Integer guestCount;
    public Integer hotelId;
    public HotelDataForAmenityPage hotelData;

    public HotelAmenitiesPresenter(AmenitiesView view, HotelPageNavigator navigator) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.view = view;
        this.navigator = navigator;
        this.loader$delegate = LazyKt.lazy(AmenitiesLoaderFactory.INSTANCE);
        this.tracker$delegate = LazyKt.lazy(AmenitiesTrackerFactory.INSTANCE);
        // hotelId starts at 0, which start treats as no hotel, so nothing is fetched until
        // showAmenityPage stores a nonzero id. guestCount starts at -1 until showAmenityPage
        // replaces it.
        this.hotelId = 0;
        this.guestCount = -1;
    }

    @Override
    public void showHeader(HeaderAnchorable headerAnchorable) {
        Intrinsics.checkNotNullParameter(headerAnchorable, "headerAnchorable");
        // Each header the view reports is tracked as an event named by its header text.
        getTracker().trackEvent(headerAnchorable.getHeaderText());
    }

    /**
     * A zero-argument Function0 used only as the initializer of loader$delegate. INSTANCE is
     * shared, but each presenter's Lazy calls invoke once, so each presenter gets its own
     * interactor.
     */
    public static final class AmenitiesLoaderFactory extends Lambda<AmenitiesDetailInteractor> implements Function0<AmenitiesDetailInteractor> {
        public static final AmenitiesLoaderFactory INSTANCE = new AmenitiesLoaderFactory();

        public AmenitiesLoaderFactory() {
            super(0);
        }

        @Override
        public final AmenitiesDetailInteractor invoke() {
            return new AmenitiesDetailInteractor();
        }
    }

    /**
     * Same pattern as the loader factory, creating the AmenitiesTracker on first getTracker()
     * call.
     */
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

    public final AmenitiesTracker getTracker() {
        return (AmenitiesTracker) tracker$delegate.getValue();
    }

    public final AmenitiesDetailInteractor getLoader() {
        return (AmenitiesDetailInteractor) loader$delegate.getValue();
    }

    @Override
    public void start() {
        super.start();
        // Views are initialised and the screen view is tracked before either loading indicator is
        // shown.
        this.view.initViews();
        getTracker().trackScreenView();
        this.navigator.showLoader();
        this.view.showLoading();
        // The fetch runs unless hotelId is 0 or either date is null or empty. showAmenityPage
        // substitutes defaults for empty dates, so normally only the id decides.
        if ((this.hotelId == null || this.hotelId.intValue() != 0)
                && !TextHelper.isNullOrEmpty(this.fromDate)
                && !TextHelper.isNullOrEmpty(this.toDate)) {
            // The request is handed to BackgroundExecutor.execute so start returns at once. Its
            // result arrives later through onAmenitiesDetailLoaded or onError.
            BackgroundExecutor.getInstance().execute(() -> loadAmenities(HotelAmenitiesPresenter.this));
        } else {
            // Both the navigator loader and the view's loading state are hidden on this path.
            this.navigator.hideLoader();
            this.view.hideLoading();
        }
    }

    /**
     * Called from the lambda in start, so it reads the stored fields when the task runs, not when
     * start ran. Each field is asserted non-null with Intrinsics before being passed, together
     * with this presenter as the callback target.
     */
    public static final void loadAmenities(HotelAmenitiesPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        AmenitiesDetailInteractor loader = presenter.getLoader();
        Integer hotelId = presenter.hotelId;
        Intrinsics.checkNotNull(hotelId);
        int intValue = hotelId.intValue();
        String fromDate = presenter.fromDate;
        Intrinsics.checkNotNull(fromDate);
        String toDate = presenter.toDate;
        Intrinsics.checkNotNull(toDate);
        Integer guestCount = presenter.guestCount;
        Intrinsics.checkNotNull(guestCount);
        loader.fetchAmenitiesDetail(presenter, intValue, fromDate, toDate, guestCount);
    }

    @Override
    public void stop() {
        super.stop();
        // Stops the interactor. Because getLoader is lazy, this creates an interactor if none was
        // made before.
        getLoader().stop();
    }

    @Override
    public void onAmenitiesDetailLoaded(AmenitiesDetailDataModel data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // A null or empty content list posts showEmptyAmenities and returns, skipping both the
        // navigator hideLoader call and tracking.
        if (AppUtils.isNullOrEmptyCollection(data.getContentList())) {
            BackgroundExecutor.getInstance().post(() -> showEmptyAmenities(HotelAmenitiesPresenter.this));
            return;
        }
        // The navigator loader is hidden directly in this callback, while the content update is
        // posted. Tracking then runs immediately after the post is queued.
        this.navigator.hideLoader();
        BackgroundExecutor.getInstance().post(() -> showAmenities(HotelAmenitiesPresenter.this, data));
        List<CategoryAmenitiesData> contentList = data.getContentList();
        Intrinsics.checkNotNull(contentList);
        trackAmenities(contentList, this.hotelData);
    }

    /**
     * Posted for an empty response. It hides only the view's loading state.
     */
    public static final void showEmptyAmenities(HotelAmenitiesPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideLoading();
    }

    /**
     * Posted for a non-empty response. It hands the header anchors, the category list and the
     * R.string.amenities title to the view in one call.
     */
    public static final void showAmenities(HotelAmenitiesPresenter presenter, AmenitiesDetailDataModel amenitiesData) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(amenitiesData, "$data");
        AmenitiesView amenitiesView = presenter.view;
        List<HeaderAnchorModel> headerList = amenitiesData.getHeaderList();
        Intrinsics.checkNotNull(headerList);
        List<CategoryAmenitiesData> contentList = amenitiesData.getContentList();
        Intrinsics.checkNotNull(contentList);
        amenitiesView.showAmenitiesContent(headerList, contentList, ResourceUtils.getString(R.string.amenities));
    }

    @Override
    public void onError(int errorCode, ServerErrorModel error) {
        Intrinsics.checkNotNullParameter(error, "error");
        BackgroundExecutor.getInstance().post(() -> onAmenitiesError(HotelAmenitiesPresenter.this));
    }

    /**
     * Posted after a server error. It hides both the navigator loader and the view's loading state
     * and shows nothing else.
     */
    public static final void onAmenitiesError(HotelAmenitiesPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.navigator.hideLoader();
        presenter.view.hideLoading();
    }

    public final void trackAmenities(List<CategoryAmenitiesData> list, HotelDataForAmenityPage hotelData) {
        // Reports the stored hotelId, the hotel data given here and the comma-joined summary built
        // below.
        getTracker().trackAmenitiesView(this.hotelId, hotelData, buildAmenitiesSummary(list));
    }

    // Joins up to three amenity names, taking at most the first three of each category
    public final String buildAmenitiesSummary(List<CategoryAmenitiesData> list) {
        // Example: for categories [a1, a2] and [b1, b2, b3, b4], a1 and a2 bring count to 2, then
        // b1 brings it to 3 and the loops stop. The result is "a1,a2,b1," with a trailing comma.
        // Null categories and null amenity lists are skipped, and an empty list gives "".
        StringBuilder amenities = new StringBuilder();
        int count = 0;
        // The loop ends when three names are collected or AppUtils.isValidIndex rejects the next
        // category index.
        for (int categoryIndex = 0; count < 3 && count < 3 && AppUtils.isValidIndex(list, categoryIndex); categoryIndex++) {
            CategoryAmenitiesData category = list.get(categoryIndex);
            if (category != null) {
                List<Amenity> categoryAmenities = category.getAmenities();
                if (categoryAmenities != null) {
                    for (int amenityIndex = 0; amenityIndex < 3; amenityIndex++) {
                        if (AppUtils.isValidIndex(categoryAmenities, amenityIndex)) {
                            amenities.append(categoryAmenities.get(amenityIndex).name);
                            amenities.append(",");
                            // count is shared across categories, so this break and the outer loop
                            // condition together end both loops once the third name is appended.
                            if (++count >= 3) {
                                break;
                            }
                        }
                    }
                }
            }
        }
        String summary = amenities.toString();
        Intrinsics.checkNotNullExpressionValue(summary, "amenities.toString()");
        return summary;
    }

    @Override
    public void showAmenityPage(Integer hotelId, String fromDate,
                                String toDate, Integer guestCount,
                                HotelDataForAmenityPage hotelData) {
        // A null or 0 id hides the view's loading state and leaves every field as it was. A later
        // start then still sees the default id 0 and does not fetch.
        if (hotelId == null || hotelId.intValue() == 0) {
            this.view.hideLoading();
            return;
        }
        this.hotelId = hotelId;
        String checkIn = fromDate;
        if (TextHelper.isNullOrEmpty(checkIn)) {
            // Missing dates fall back to the default check-in and check-out from AppUtils.
            checkIn = AppUtils.getDefaultCheckIn();
        }
        this.fromDate = checkIn;
        String checkOut = toDate;
        if (TextHelper.isNullOrEmpty(checkOut)) {
            checkOut = AppUtils.getDefaultCheckOut();
        }
        this.toDate = checkOut;
        // guestCount and hotelData are stored as given, with no default substituted.
        this.guestCount = guestCount;
        this.hotelData = hotelData;
    }
}
