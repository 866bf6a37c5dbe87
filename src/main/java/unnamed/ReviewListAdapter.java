/*
 * Shows a diffed list of reviews. Each row pairs a large image with a horizontal strip of
 * thumbnails, the reviewer's details and rating, and a report button for the image on show.
 * updateReviews and addReviews append to one growing list and submit it. onCreateHolder inflates a
 * row and onBindHolder passes each review to ReviewViewHolder.bind. Holders share three adapter
 * fields through static accessors. imagePosition picks the image a row opens on and goes back to 0
 * after each bind. reportData gives the report button its text, icons and sheet data.
 * reviewPosition labels the analytics events.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.OyoIcon;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.ReportSheetData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;
import com.lormevan.consumer.ui.view.IconTextView;

import java.util.ArrayList;
import java.util.List;

public final class ReviewListAdapter extends BaseDiffAdapter<ReviewData, ReviewListAdapter.ReviewViewHolder> {
    public final EcommerceAnalytics analytics;
    /**
     * The image a row opens on. updateReviews or a review's own initial position sets it, and bind
     * resets it to 0.
     */
    public int imagePosition;
    public final ReportClickListener listener;
    /**
     * Null until updateReviews runs. Report buttons then get a null title and icon, and the
     * listener gets null sheet data.
     */
    public ReportData reportData;
    public ArrayList<ReviewData> reviews;
    /**
     * Used only as the analytics label. String.valueOf turns it into "-1" at the start, or "null"
     * if it is set to null.
     */
    public Integer reviewPosition;

    public interface ReportClickListener {
        void onReportClick(ReportSheetData reportSheetData, ReviewData reviewData, int imagePosition, int adapterPosition);
    }

    public ReviewListAdapter(Context context, ReportClickListener reportClickListener, ItemDiffCallback diffCallback, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // A constructor with default arguments. If bit 4 of mask is set, the diff callback passed
        // in is ignored and a new ItemDiffCallback is used. For example, mask 4 uses a new
        // callback and mask 0 keeps the one given.
        this(context, reportClickListener, (mask & 4) != 0 ? new ItemDiffCallback() : diffCallback);
    }

    public ReviewListAdapter(Context context, ReportClickListener reportClickListener, ItemDiffCallback<ReviewData> diffCallback) {
        super(context, diffCallback);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(reportClickListener, "listener");
        Intrinsics.checkNotNullParameter(diffCallback, "diffUtils");
        this.listener = reportClickListener;
        this.reviews = new ArrayList<>();
        // Starts at -1 and stays there until updateReviews or a review's initial position changes
        // it.
        this.imagePosition = -1;
        this.analytics = new EcommerceAnalytics();
        this.reviewPosition = -1;
    }

    // Static accessors used by the view holder and its listeners.
    public static final EcommerceAnalytics getAnalytics(ReviewListAdapter adapter) {
        return adapter.analytics;
    }

    public static final Integer getReviewPosition(ReviewListAdapter adapter) {
        return adapter.reviewPosition;
    }

    public static final int getImagePosition(ReviewListAdapter adapter) {
        return adapter.imagePosition;
    }

    public static final ReportData getReportData(ReviewListAdapter adapter) {
        return adapter.reportData;
    }

    public static final void setImagePosition(ReviewListAdapter adapter, int position) {
        adapter.imagePosition = position;
    }

    public final ReportClickListener getListener() {
        return this.listener;
    }

    public final void setReviewPosition(Integer reviewPosition) {
        this.reviewPosition = reviewPosition;
    }

    /**
     * Appends to reviews and does not clear them, so calling this twice shows both lists. It also
     * sets the opening image and the report data. The same ArrayList instance is submitted every
     * time.
     */
    public final void updateReviews(List<? extends ReviewData> reviewList, int imagePosition, ReportData reportData) {
        Intrinsics.checkNotNullParameter(reviewList, "reviewList");
        this.imagePosition = imagePosition;
        this.reviews.addAll(reviewList);
        this.reportData = reportData;
        submitList(this.reviews);
    }

    /**
     * Appends only. imagePosition and reportData keep their current values.
     */
    public final void addReviews(List<? extends ReviewData> reviewList) {
        Intrinsics.checkNotNullParameter(reviewList, "reviewList");
        this.reviews.addAll(reviewList);
        submitList(this.reviews);
    }

    @Override
    public void onBindHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Any other holder type is skipped without being bound.
        if (holder instanceof ReviewViewHolder) {
            ReviewData item = getItem(position);
            ReviewViewHolder reviewViewHolder = (ReviewViewHolder) holder;
            Intrinsics.checkNotNullExpressionValue(item, "it");
            reviewViewHolder.bind(item, position);
        }
    }

    public final class ReviewViewHolder extends RecyclerView.ViewHolder {
        public final ReviewImageDetailsBinding binding;

        public ReviewViewHolder(ReviewImageDetailsBinding reviewImageDetailsBinding) {
            super(reviewImageDetailsBinding.getRoot());
            Intrinsics.checkNotNullParameter(reviewImageDetailsBinding, "binding");
            this.binding = reviewImageDetailsBinding;
            // On ACTION_DOWN (0) the thumbnail strip asks its parent not to intercept the gesture,
            // so an enclosing scroller does not take horizontal swipes. Returning false leaves the
            // touch to the strip's own handling.
            reviewImageDetailsBinding.reviewImagesRecycler.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
                @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    Intrinsics.checkNotNullParameter(recyclerView, "rv");
                    Intrinsics.checkNotNullParameter(motionEvent, "e");
                }

                @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
                public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
                }

                @Override // androidx.recyclerview.widget.RecyclerView.OnItemTouchListener
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
                    Intrinsics.checkNotNullParameter(recyclerView, "rv");
                    Intrinsics.checkNotNullParameter(motionEvent, "e");
                    if (motionEvent.getAction() == 0) {
                        recyclerView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    return false;
                }
            });
        }

        public final ReviewImageDetailsBinding getBinding() {
            return this.binding;
        }

        public final void bind(final ReviewData reviewData, final int i) {
            Intrinsics.checkNotNullParameter(reviewData, "reviewData");
            final ReviewImageDetailsBinding reviewImageDetailsBinding = this.binding;
            final ReviewListAdapter reviewListAdapter = ReviewListAdapter.this;
            // A review's own initial position overrides the adapter-wide value before the strip is
            // built.
            Number initialImageDisplayPosition = reviewData.getInitialImageDisplayPosition();
            if (initialImageDisplayPosition != null) {
                ReviewListAdapter.setImagePosition(reviewListAdapter, initialImageDisplayPosition.intValue());
            }
            // Runs when a thumbnail is selected. It loads that image into the large view, marks it
            // selected in the strip and rebinds the report button for it. It then sends "Image
            // Clicked" with the review position as label, plus the image id and review id.
            final ReviewImageAdapter.OnImageSelectedListener onImageSelectedListener = new ReviewImageAdapter.OnImageSelectedListener() {
                @Override
                public void onImageSelected(int i2, int selectedPosition) {
                    List<ReviewImageItem> images;
                    ReviewImageItem reviewImageItem;
                    // With null images, or a null item at that index, the URL is null and the
                    // placeholder is used.
                    ImageRequestBuilder.with(reviewListAdapter.getContext()).url(((images = reviewData.getImages()) == null || (reviewImageItem = images.get(selectedPosition)) == null) ? null : reviewImageItem.getUrl()).imageView(ReviewViewHolder.this.getBinding().hotelImageView).placeholderRes(R.drawable.img_hotel_placeholder).into();
                    RecyclerView.Adapter adapter = reviewImageDetailsBinding.reviewImagesRecycler.getAdapter();
                    // The instanceof check also covers a null adapter, which happens when the
                    // review had no images.
                    ReviewImageAdapter reviewImageAdapter = adapter instanceof ReviewImageAdapter ? (ReviewImageAdapter) adapter : null;
                    if (reviewImageAdapter != null) {
                        reviewImageAdapter.setSelectedPosition(selectedPosition);
                    }
                    // Uses the adapter position i captured when this row was bound.
                    ReviewViewHolder.refreshImage(ReviewViewHolder.this, reviewData, selectedPosition, i);
                    EcommerceAnalytics analytics = ReviewListAdapter.getAnalytics(reviewListAdapter);
                    String valueOf = String.valueOf(ReviewListAdapter.getReviewPosition(reviewListAdapter));
                    GaDimensionMap gaDimensionMap = new GaDimensionMap();
                    ReviewData reviewData2 = reviewData;
                    Integer imageId = null;
                    List<ReviewImageItem> images2 = reviewData2.getImages();
                    if (images2 != null) {
                        ReviewImageItem reviewImageItem2 = images2.get(selectedPosition);
                        if (reviewImageItem2 != null) {
                            imageId = reviewImageItem2.getImageId();
                        }
                    }
                    gaDimensionMap.putNonNullValue(107, imageId);
                    gaDimensionMap.putNonNullValue(152, reviewData2.getReviewId());
                    analytics.sendEvent("Review Detail Page", "Image Clicked", valueOf, gaDimensionMap);
                }
            };
            RecyclerView recyclerView = reviewImageDetailsBinding.reviewImagesRecycler;
            // Orientation 0 is LinearLayoutManager.HORIZONTAL, so the thumbnails scroll sideways.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            List<ReviewImageItem> images = reviewData.getImages();
            // A new ReviewImageAdapter is built on every bind, with the current imagePosition as
            // its selected item. Reviews without images get no adapter.
            recyclerView.setAdapter(images != null ? new ReviewImageAdapter(images, onImageSelectedListener, ReviewListAdapter.getImagePosition(reviewListAdapter)) : null);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // Scrolls the strip so the selected thumbnail is in view.
                layoutManager.scrollToPosition(ReviewListAdapter.getImagePosition(reviewListAdapter));
            }
            ReviewListAdapter reviewListAdapter2 = ReviewListAdapter.this;
            List<ReviewImageItem> images3 = reviewData.getImages();
            // The image count falls back to -1 when images is null, so the check fails for any
            // position of -1 or more. For example, with 3 images, position 2 loads image 2 and
            // position 3 skips the block.
            if (ReviewListAdapter.getImagePosition(reviewListAdapter2) < BooleanUtils.getOrDefault(images3 == null ? null : Integer.valueOf(images3.size()), -1)) {
                ImageRequestBuilder imageRequestBuilder = ImageRequestBuilder.with(reviewListAdapter2.getContext());
                List<ReviewImageItem> images4 = reviewData.getImages();
                ReviewImageItem reviewImageItem;
                String url;
                if (images4 != null && (reviewImageItem = images4.get(ReviewListAdapter.getImagePosition(reviewListAdapter2))) != null) {
                    url = reviewImageItem.getUrl();
                } else {
                    url = null;
                }
                imageRequestBuilder.url(url).imageView(getBinding().hotelImageView).placeholderRes(R.drawable.img_hotel_placeholder).into();
                // The report button is bound only inside this branch, for the image just loaded.
                bindReportCta(reviewData, ReviewListAdapter.getImagePosition(reviewListAdapter2), i);
            }
            reviewImageDetailsBinding.titleView.setText(reviewData.getDate());
            reviewImageDetailsBinding.priceView.setText(reviewData.getUserName());
            reviewImageDetailsBinding.subtitleView.setText(reviewData.getReviewText());
            RatingBar ratingBar = reviewImageDetailsBinding.ratingBar;
            Intrinsics.checkNotNullExpressionValue(ratingBar, "userRatingBar");
            RatingsData ratings = reviewData.getRating();
            // The rating bar takes its value from the rating's title string, or null when there is
            // no rating.
            ViewExtensionsKt.setRatingFromString(ratingBar, ratings != null ? ratings.getTitle() : null);
            // An empty review title hides the title row, and a present one shows it with its icon.
            if (TextHelper.isEmpty(reviewData.getReviewTitle())) {
                reviewImageDetailsBinding.reviewIconView.setVisibility(View.GONE);
            } else {
                reviewImageDetailsBinding.reviewIconView.setVisibility(View.VISIBLE);
                reviewImageDetailsBinding.reviewIconView.setIcons(IconUtils.getIcon(reviewData.getTitleIcon()), null, null, null);
                reviewImageDetailsBinding.reviewIconView.setText(reviewData.getReviewTitle());
            }
            // Applies pending binding changes now instead of on the next frame, so a recycled row
            // draws the new review straight away.
            reviewImageDetailsBinding.executePendingBindings();
            // Reset after every bind, so the opening position applies only to the row bound at
            // that time. For example, after updateReviews(list, 2, data) the first row bound opens
            // on image 2 and later rows open on image 0, unless they set their own initial
            // position.
            ReviewListAdapter.setImagePosition(ReviewListAdapter.this, 0);
        }

        // Shows the "reported" label or the report button for the image at the given position.
        public final void bindReportCta(ReviewData reviewData, int imagePosition, int adapterPosition) {
            // Hidden first, then shown by whichever branch applies. A null image list or null
            // status counts as not reported and shows the report button.
            this.binding.iconView.setVisibility(View.GONE);
            List<ReviewImageItem> images = reviewData.getImages();
            Boolean reportStatus;
            ReviewImageItem reviewImageItem;
            if (images != null && (reviewImageItem = images.get(imagePosition)) != null) {
                reportStatus = reviewImageItem.getReportStatus();
            } else {
                reportStatus = null;
            }
            if (BooleanUtils.isTrue(reportStatus)) {
                IconTextView reportCtaView = this.binding.iconView;
                ReviewListAdapter reviewListAdapter = ReviewListAdapter.this;
                reportCtaView.setVisibility(View.VISIBLE);
                ViewHelper.prepare(reportCtaView);
                ReportData reportData = ReviewListAdapter.getReportData(reviewListAdapter);
                String title;
                CTA reportedCta;
                if (reportData != null && (reportedCta = reportData.getReportedCta()) != null) {
                    title = reportedCta.getTitle();
                } else {
                    title = null;
                }
                reportCtaView.setText(title);
                // A reported image gets a white, 30% opacity stroke and the reportedCta title and
                // icon.
                reportCtaView.setStrokeColor(ResourceUtils.getColor(reportCtaView.getContext(), R.color.white_with_opacity_30));
                ReportData reportData2 = ReviewListAdapter.getReportData(reviewListAdapter);
                OyoIcon icon;
                CTA reportedCta2;
                Number iconCode;
                if (reportData2 != null && (reportedCta2 = reportData2.getReportedCta()) != null
                        && (iconCode = reportedCta2.getIconCode()) != null) {
                    icon = IconUtils.getIcon(iconCode.intValue());
                } else {
                    icon = null;
                }
                reportCtaView.setIcons(icon, null, null, null);
                // The click listener is cleared, so a recycled view no longer opens the report
                // sheet once its image is reported.
                reportCtaView.setOnClickListener(null);
            } else {
                List<ReviewImageItem> images2 = reviewData.getImages();
                Boolean reportStatus2;
                ReviewImageItem reviewImageItem2;
                if (images2 != null && (reviewImageItem2 = images2.get(imagePosition)) != null) {
                    reportStatus2 = reviewImageItem2.getReportStatus();
                } else {
                    reportStatus2 = null;
                }
                if (!BooleanUtils.isTrue(reportStatus2)) {
                    IconTextView reportCtaView = this.binding.iconView;
                    ReviewListAdapter reviewListAdapter = ReviewListAdapter.this;
                    reportCtaView.setVisibility(View.VISIBLE);
                    ViewHelper.prepare(reportCtaView);
                    ReportData reportData = ReviewListAdapter.getReportData(reviewListAdapter);
                    String title;
                    CTA reportCta;
                    if (reportData != null && (reportCta = reportData.getReportCta()) != null) {
                        title = reportCta.getTitle();
                    } else {
                        title = null;
                    }
                    reportCtaView.setText(title);
                    // An unreported image gets a black, 30% opacity stroke and the reportCta title
                    // and icon.
                    reportCtaView.setStrokeColor(ResourceUtils.getColor(reportCtaView.getContext(), R.color.black_with_opacity_30));
                    ReportData reportData2 = ReviewListAdapter.getReportData(reviewListAdapter);
                    OyoIcon icon;
                    CTA reportCta2;
                    Number iconCode;
                    if (reportData2 != null && (reportCta2 = reportData2.getReportCta()) != null
                            && (iconCode = reportCta2.getIconCode()) != null) {
                        icon = IconUtils.getIcon(iconCode.intValue());
                    } else {
                        icon = null;
                    }
                    reportCtaView.setIcons(icon, null, null, null);
                    // The lambda captures the image index and adapter position from this bind. A
                    // tap reports those values, even if the row has since moved.
                    reportCtaView.setOnClickListener(view -> onReportCtaClicked(reviewListAdapter, reviewData, imagePosition, adapterPosition, view));
                }
            }
        }

        /**
         * The static path used by the image-selected listener to rebind the report button for a
         * newly selected image.
         */
        public static final void refreshImage(ReviewViewHolder holder, ReviewData reviewData, int imagePosition, int adapterPosition) {
            holder.bindReportCta(reviewData, imagePosition, adapterPosition);
        }

        /**
         * Calls the ReportClickListener first, with null sheet data when reportData is unset. It
         * then sends "Report Clicked" with the same label and dimensions as the image event.
         */
        public static final void onReportCtaClicked(ReviewListAdapter reviewListAdapter, ReviewData reviewData, int imagePosition, int adapterPosition, View view) {
            Intrinsics.checkNotNullParameter(reviewListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(reviewData, "$reviewData");
            ReportClickListener listener = reviewListAdapter.getListener();
            ReportData reportData = ReviewListAdapter.getReportData(reviewListAdapter);
            listener.onReportClick(reportData != null ? reportData.getReportSheetData() : null, reviewData, imagePosition, adapterPosition);
            EcommerceAnalytics analytics = ReviewListAdapter.getAnalytics(reviewListAdapter);
            String valueOf = String.valueOf(ReviewListAdapter.getReviewPosition(reviewListAdapter));
            GaDimensionMap gaDimensionMap = new GaDimensionMap();
            List<ReviewImageItem> images = reviewData.getImages();
            ReviewImageItem reviewImageItem;
            gaDimensionMap.putNonNullValue(107, (images == null || (reviewImageItem = images.get(imagePosition)) == null) ? null : reviewImageItem.getImageId());
            gaDimensionMap.putNonNullValue(152, reviewData.getReviewId());
            analytics.sendEvent("Review Detail Page", "Report Clicked", valueOf, gaDimensionMap);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself.
        ReviewImageDetailsBinding binding = ReviewImageDetailsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f….context), parent, false)");
        return new ReviewViewHolder(binding);
    }
}
