/*
 * Shows review images in a three-column grid and opens the review detail list when an image is
 * tapped. The constructor inflates the layout into this view, creates the adapter with the click
 * callback and sizes the cells from the screen width. Each bind rebuilds the report data, maps the
 * config to image items for the adapter and appends mapped reviews to the reviews list. The click
 * callback later passes that list, with positions from imageMapper, to the navigator. hotelId,
 * paginationPage and reportData are shared with the callback, so setters and binds that run before
 * a tap change what the detail screen receives.
 */
package com.lormevan.consumer.hotel_v2.widgets.view;

import kotlin.Lazy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.GridAllReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportData;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.ReviewImagesConfig;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppUtils;
import unnamed.BindableView;
import unnamed.BooleanUtils;
import kotlin.jvm.functions.Function0;
import unnamed.GridSpacingItemDecoration;
import unnamed.HotelPageNavigator;
import unnamed.ImageMapper;
import unnamed.IndexChangeListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import unnamed.ReviewImagesAdapter;
import unnamed.ReviewImagesWidgetBinding;
import unnamed.ReviewImageConfigMapper;
import unnamed.ReviewMapper;
import kotlin.Triple;

public final class GridAllReviewImagesWidgetView extends ConstraintLayout
        implements BindableView<GridAllReviewImagesConfig> {
    public final ReviewImagesWidgetBinding binding;
    public int paginationPage;
    public Integer hotelId;
    public ReportData reportData;
    public ReviewImagesAdapter adapter;
    public final ReviewImagesAdapter.ClickListener clickCallback;

    public int itemWidth;

    /**
     * Lazy, so the context is cast to BaseActivity only at the first image tap; a context of
     * another type fails there, not at construction.
     */
    public final Lazy<HotelPageNavigator> hotelNavigator;

    public final ReviewImageConfigMapper reviewImageMapper = new ReviewImageConfigMapper();

    public final ReviewMapper reviewMapper = new ReviewMapper();

    public final ImageMapper imageMapper = new ImageMapper();

    /**
     * Grows with every bind and is never cleared in this class, so after several binds it holds
     * the reviews of all of them, in bind order.
     */
    public ArrayList<ReviewData> reviews = new ArrayList<>();

    private final HotelPageNavigator getHotelNavigator() {
        return hotelNavigator.getValue();
    }

    /**
     * Stores the id for the click callback and forwards it to the adapter when one exists.
     */
    public final void setHotelId(Integer hotelId) {
        this.hotelId = hotelId;
        ReviewImagesAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setHotelId(hotelId);
        }
    }

    public final void setPageName(String pageName) {
        ReviewImagesAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.setPageName(pageName);
        }
    }
    /**
     * The page is kept so that image taps can pass it on to the detail list.
     */
    public final void enablePagination(int paginationPage, IndexChangeListener paginationListener) {
        Intrinsics.checkNotNullParameter(paginationListener, "paginationListener");
        this.paginationPage = paginationPage;
        binding.recyclerView.enableItemPagination(paginationPage, paginationListener, 0);
    }

    public GridAllReviewImagesWidgetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        ReviewImagesWidgetBinding inflate =
                ReviewImagesWidgetBinding.inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(
                inflate,
                "inflate(LayoutInflater.from(context), this, true)"
        );
        this.binding = inflate;

        hotelNavigator = LazyKt.lazy(new Function0<HotelPageNavigator>() {
            @Override
            public final HotelPageNavigator invoke() {
                return new HotelPageNavigator((BaseActivity) context);
            }
        });

        // Stays -1 until setHotelId runs; taps before that pass -1 to the navigator.
        hotelId = -1;
        clickCallback = new ReviewImagesAdapter.ClickListener() {
            @Override
            public void onImageClick(int position, Integer reviewId, Integer reviewImageId) {
                // imageMapper turns the reviews, image id and review id into an int array whose
                // first two entries go to the navigator as positions.
                int[] addedPositions =
                        imageMapper.map(new Triple<>(reviews, reviewImageId, reviewId));
                getHotelNavigator().openReviewDetailList(
                        reviews,
                        addedPositions[0],
                        addedPositions[1],
                        reportData,
                        "grid_review_images",
                        paginationPage,
                        hotelId
                );
            }
        };
        adapter = new ReviewImagesAdapter(context, clickCallback, null, 4, null);
        // Full screen width in pixels; the cell width below is derived from it.
        itemWidth = AppUtils.getScreenWidth(context);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(context,
                3, GridLayoutManager.VERTICAL, false));
        binding.recyclerView.setAdapter(adapter);
        ReviewImagesAdapter adapter = this.adapter;
        if (adapter != null) {
            // Three cells share the width minus 16dp; for example with a 1080px screen where 16dp
            // is 48px, each cell is (1080 - 48) / 3 = 344px.
            adapter.setItemWidth(
                    (itemWidth - AppUtils.dpToPx(16)) / 3);
        }
        binding.recyclerView.addItemDecoration(
                new GridSpacingItemDecoration(3, AppUtils.dpToPx(8))
        );
    }

    public GridAllReviewImagesWidgetView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void bind(GridAllReviewImagesConfig bindData) {
        if (bindData != null) {
            ImageReviewReportData reviewReport = bindData.getData();
            // Missing data gives a ReportData with all three parts null rather than keeping the
            // previous one.
            reportData =
                    new ReportData(
                            reviewReport == null ? null : reviewReport.getReportSheetData(),
                            reviewReport == null ? null : reviewReport.getReportCta(),
                            reviewReport != null ? reviewReport.getReportedCta() : null
                    );

            List<ReviewImagesConfig> images = reviewImageMapper.toReviewImageConfigs(bindData.getData());
            // Passes the number of mapped images to the list.
            binding.recyclerView.addItemOffset(BooleanUtils.orDefault(images.size(), -1));
            ReviewImagesAdapter adapter = this.adapter;
            if (adapter != null) {
                // The config id reaches the adapter before the items are submitted.
                adapter.setConfigId(bindData.getId());
            }
            ReviewImagesAdapter adapter2 = this.adapter;
            if (adapter2 != null) {
                adapter2.submitItems(images, true);
            }
            // reviewMapper reads the whole config, separately from the image mapping above.
            List<ReviewData> reviewDataCollection = reviewMapper.map(bindData);
            this.reviews.addAll(reviewDataCollection);
        }
    }

    @Override
    public void bindWithPayload(GridAllReviewImagesConfig bindData, Object payload) {
        // The payload is ignored, so this runs a full bind, including appending the reviews again.
        bind(bindData);
    }
}
