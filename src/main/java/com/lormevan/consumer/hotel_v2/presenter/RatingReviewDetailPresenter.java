/*
 * Drives a paged list of hotel ratings and reviews. The constructor reads the hotel id, sort
 * option and review category from the launch Intent, and start shows loading and requests a page
 * from RatingReviewDetailInteractor with this presenter as the callback. Each onDetailLoaded
 * response sets offset and hasMore for the next onLoadMore. Changing the sort or the source filter
 * resets pagination, clears the list and fetches again. Requests go out only for a positive hotel
 * id, and analytics events are sent for page open, sort actions and review image clicks.
 */
package com.lormevan.consumer.hotel_v2.presenter;

import android.content.Intent;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.util.List;

import unnamed.BooleanUtils;
import unnamed.HotelDetailsAnalytics;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import unnamed.RatingReviewDetailInteractor;
import unnamed.RatingReviewDetailView;
import unnamed.RatingReviewContract;

public final class RatingReviewDetailPresenter extends BasePresenter implements RatingReviewContract {

    public final RatingReviewDetailView view;
    public final RatingReviewDetailInteractor interactor;
    public final HotelPageNavigator navigator;
    public Integer hotelId;
    public String sortOption;
    /**
     * pageSize is fixed at 20. offset is where the next request starts, taken from the last
     * response. initialOffset is never assigned, so it holds Java's default 0, which is where
     * resets return.
     */
    public int pageSize;
    public int offset;
    public int initialOffset;
    /**
     * Once false, onLoadMore does nothing until resetPagination sets it back to true.
     */
    public boolean hasMore;
    public final HotelDetailsAnalytics analytics;

    public int reviewSource;        // Source of the reviews: 0 oyo, 1 all, 2 google
    /**
     * Defaults to "review" and is sent with every request. A category extra from the Intent can
     * replace it.
     */
    public String reviewType;

    public RatingReviewDetailPresenter(RatingReviewDetailView view, RatingReviewDetailInteractor interactor,
                                       HotelPageNavigator navigator, Intent intent) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(navigator, "navigator");

        this.view = view;
        this.interactor = interactor;
        this.navigator = navigator;
        this.pageSize = 20;
        // offset starts at initialOffset, so the first request from start begins at 0.
        offset = initialOffset;
        hasMore = true;
        analytics = new HotelDetailsAnalytics(null, 1, null);
        reviewSource = 1;
        reviewType = "review";
        // readIntent runs after all defaults are set, so its values override them. It also needs
        // navigator, which is assigned above.
        readIntent(intent);
    }

    public final void readIntent(Intent intent) {
        // Without a hotel_id extra a server error is shown and hotelId stays null, so
        // requestReviews never sends a request.
        if (intent == null || !intent.hasExtra("hotel_id")) {
            navigator.showServerError();
            return;
        }

        // If the extra is present but not an int, getIntExtra returns -1, which the positive-id
        // check in requestReviews rejects.
        hotelId = intent.getIntExtra("hotel_id", -1);
        sortOption = intent.getStringExtra("REVIEW_SORT_OPTION");

        // The category extra passes through emptyToNull and, when non-null, replaces the default
        // reviewType.
        String category = BooleanUtils.emptyToNull(intent.getStringExtra("category_review_gmb"));
        if (category != null) {
            reviewType = category;
        }
    }

    @Override
    public void start() {
        super.start();
        view.showLoading();
        // The first request uses the current offset and the sort option from the Intent, which may
        // be null.
        requestReviews();
        analytics.sendRrPageOpen();
    }

    @Override
    public void onSortClicked() {
        analytics.sendRrSortClicked();
    }

    /*
    * Stores the new sort option, resets the offset and then fetches reviews again
    * */
    @Override
    public void onSortSelected(String sortOption) {
        Intrinsics.checkNotNullParameter(sortOption, "sortOption");
        this.sortOption = sortOption;
        // The list is cleared here, as on a filter change.
        resetPagination();
        requestReviews();
        analytics.sendSortSelected(sortOption);
    }

    /*
    * Requests the next reviews, starting at the offset taken from the last response.
    * */
    @Override
    public void onLoadMore() {
        // Nothing is fetched once the last page has been loaded.
        if (!hasMore) {
            return;
        }
        requestReviews();
    }

    @Override
    public void onDetailLoaded(RatingReviewDetailData data) {
        // A null response is ignored and the paging state stays as it was.
        if (data != null) {
            // hasMore is set from isLast(), so it is false when the response reports the last page;
            // a null value unboxes through BooleanUtils.
            hasMore = !BooleanUtils.unboxBoolean(data.isLast());
            // Example: a response with isLast false and nextOffset 20 sets hasMore true and offset
            // 20, so the next onLoadMore requests from 20. A response with isLast true stops
            // further loads.
            offset = BooleanUtils.unboxIntOrZero(data.getNextOffset());
            getView().onDataLoaded(data);
        }
    }

    public final void resetPagination() {
        offset = initialOffset;
        hasMore = true;
        // Paging state is reset before the view clears its list, so the following requestReviews
        // starts from offset 0.
        view.clearReviews();
    }

    public void fetchReviews(int hotelId, int offset, int pageSize, String sortOption,
                                 int reviewSource) {
        // Every request carries the fixed tag "hotel_review_detail_api_call_tag" and the current
        // reviewType string.
        interactor.fetchRatingReviewDetail(this, hotelId, offset, pageSize, sortOption, "hotel_review_detail_api_call_tag", reviewSource, reviewType);
    }

    public final void requestReviews() {
        // Ids that are null, 0 or negative, including the -1 fallback, send nothing.
        if (BooleanUtils.unboxIntOrZero(hotelId) > 0) {
            Integer hotelId = this.hotelId;
            Intrinsics.checkNotNull(hotelId);
            fetchReviews(hotelId, offset, pageSize, sortOption, reviewSource);
        }
    }

    @Override
    public void onReviewClicked(ReviewData reviewData, int pos, ReportData reportData) {
        Intrinsics.checkNotNullParameter(reviewData, "review");
        List<ReviewImageItem> imageList = reviewData.getImages();
        if (imageList != null) {
            // pos must be a valid index into this review's image list. The image click is tracked
            // only when the review has images and the item at pos is non-null.
            ReviewImageItem reviewImageItem = imageList.get(pos);
            if (reviewImageItem != null) {
                HotelDetailsAnalytics analytics = this.analytics;
                if (analytics != null)
                    analytics.sendReviewImageClicked("Hotel Details R&R page", reviewImageItem);
            }
        }
        // The review detail opens whether or not an image event was tracked.
        this.navigator.openReviewDetail(reviewData, pos, reportData);
    }

    @Override
    public void onReviewFilterChanged(String source) {
        if (source == null) {
            return;
        }
        int reviewType = -1;
        // The local int reviewType holds the source code that is stored in reviewSource. The
        // String field reviewType is not changed here.
        switch (source) {
            case "google":
                reviewType = 2;
                break;
            case "all":
                reviewType = 1;
                break;
            case "oyo":
                reviewType = 0;
                break;
        }

        // An unrecognised source changes nothing: there is no reset and no request.
        if (reviewType == -1) {
            return;
        }

        this.reviewSource = reviewType;
        resetPagination();
        requestReviews();
    }

    @Override
    public void onError(ServerErrorModel error, Integer errorCode) {
        Intrinsics.checkNotNullParameter(error, "error");
        // Paging state is left unchanged, so a later onLoadMore retries the same offset.
        view.showError();
    }

    public final RatingReviewDetailView getView() {
        return view;
    }
}
