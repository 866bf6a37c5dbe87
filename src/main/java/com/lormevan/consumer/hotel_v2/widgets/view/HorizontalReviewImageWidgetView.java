package com.lormevan.consumer.hotel_v2.widgets.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.HotelImageReviewReportConfig;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportData;
import com.lormevan.consumer.hotel_v2.model.ImageReviewReportViewAllData;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

import java.util.ArrayList;

import unnamed.AppUtils2;
import unnamed.BindableView;
import unnamed.HotelPageNavigator;
import unnamed.ImageMapper;
import unnamed.ReviewImageConfigMapper;
import unnamed.ReviewImagesAdapter;
import kotlin.Triple;

/**
 * One row of review images under the hotel page's ratings; a tap opens the review detail list at
 * that review and image.
 */
public final class HorizontalReviewImageWidgetView extends FrameLayout
        implements BindableView<HotelImageReviewReportConfig> {
    public final RecyclerView recyclerView;
    public final ReviewImagesAdapter adapter;
    public final ReviewImageConfigMapper reviewImageMapper = new ReviewImageConfigMapper();
    public final ImageMapper imageMapper = new ImageMapper();
    public final ArrayList<ReviewData> reviews = new ArrayList<>();
    public ReportData reportData;
    public Integer hotelId;

    public HorizontalReviewImageWidgetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ReviewImagesAdapter(context, (position, reviewId, reviewImageId) -> {
            int[] positions = imageMapper.map(new Triple<>(reviews, reviewImageId, reviewId));
            new HotelPageNavigator((BaseActivity) getContext()).openReviewDetailList(new ArrayList<>(reviews),
                    positions[0], positions[1], reportData, "horizontal_review_images", reviews.size(), hotelId);
        }, null);
        // Three images across, as in the grid of all review images.
        adapter.setItemWidth((AppUtils2.getScreenWidth(context) - AppUtils2.dpToPx(16)) / 3);
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setPageName(String pageName) {
        adapter.setPageName(pageName);
    }

    @Override
    public void bind(HotelImageReviewReportConfig config) {
        if (config == null) {
            return;
        }
        ImageReviewReportViewAllData data = config.getData();
        ImageReviewReportData report = data == null ? null : data.getImageReviewReportData();
        hotelId = data == null ? null : data.getHotelId();
        adapter.setHotelId(hotelId);
        reportData = new ReportData(report == null ? null : report.getReportSheetData(),
                report == null ? null : report.getReportCta(), report == null ? null : report.getReportedCta());
        reviews.clear();
        if (report != null && report.getReviews() != null) {
            reviews.addAll(report.getReviews());
        }
        adapter.setConfigId(config.getId());
        adapter.submitItems(reviewImageMapper.toReviewImageConfigs(config), true);
    }
}
