/*
 * One review row. It inflates a data-bound layout, and bindReviewData fills it from a ReviewData:
 * the title with its icon, the rating bar, a horizontal image strip, and the source name and logo.
 * Each part is shown or hidden depending on whether its data is present. The bound review and
 * report are kept in fields so the image tap callback can pass them, with the tapped index, to the
 * ReviewImageClickListener set through setListener. bindReview is a shortcut that calls
 * bindReviewData with both flags false.
 */
package com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewImageItem;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.ReviewImageClickListener;
import unnamed.ViewExtensionsKt;
import unnamed.StringUtils3;
import kotlin.jvm.internal.Intrinsics;
import unnamed.IconUtils;
import unnamed.ReviewImageAdapter;
import unnamed.ReviewItemBinding2;
import androidx.databinding.DataBindingUtil;

public final class RatingReviewRowView extends ConstraintLayout {
    public ReviewItemBinding2 binding;
    public ReviewImageClickListener listener;
    /**
     * Replaced on each bind and passed back unchanged with image clicks; it may be null.
     */
    public ReportData reportData;
    /**
     * Null until the first bind, and image taps are dropped while it is null.
     */
    public ReviewData reviewData;

    /**
     * Handed to every ReviewImageAdapter created in bindReviewData. totalCount is ignored and only
     * selectedIndex is forwarded.
     */
    public final ReviewImageAdapter.OnImageSelectedListener imageClickListener = new ReviewImageAdapter.OnImageSelectedListener() {
        @Override
        public void onImageSelected(int totalCount, int selectedIndex) {
            ReviewData review = RatingReviewRowView.this.reviewData;
            if (review == null) {
                return;
            }
            RatingReviewRowView ratingReviewRowView = RatingReviewRowView.this;
            ReviewImageClickListener listener = ratingReviewRowView.getListener();
            if (listener == null) {
                return;
            }
            // reportData is read at tap time, so it reflects the latest bind rather than the bind
            // that created the adapter.
            listener.onImageClick(review, selectedIndex, ratingReviewRowView.reportData);
        }
    };

    public RatingReviewRowView(Context context) {
        this(context, null, 0);
    }

    // Default-argument constructor: mask bit 2 drops attributeSet, mask bit 4 drops defStyleAttr.
    public RatingReviewRowView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void inflateBinding() {
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
        setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        ViewDataBinding inflate = DataBindingUtil.inflate(
                LayoutInflater.from(getContext()), R.layout.rating_review_row_item, this, true);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, R.layo\u2026iew_row_item, this, true)");
        this.binding = (ReviewItemBinding2) inflate;
    }

    @SuppressLint({"DefaultLocale"})
    public final void setReviewSourceLogo(ImageView view, String reviewSource) {
        // Lowercased with the default locale, which is why the lint warning is suppressed. This
        // makes the match below case-insensitive.
        String lowerSource = reviewSource == null ? null : reviewSource.toLowerCase();
        // Any source other than the two recognised strings, including null, gets the same logo as
        // the first case.
        if (Intrinsics.areEqual(lowerSource, "oyo")) {
            view.setImageResource(R.drawable.review_source_oyo_logo);
        } else if (Intrinsics.areEqual(lowerSource, "google")) {
            view.setImageResource(R.drawable.review_source_google_logo);
        } else {
            view.setImageResource(R.drawable.review_source_oyo_logo);
        }
    }

    public final ReviewImageClickListener getListener() {
        return this.listener;
    }

    public final void setListener(ReviewImageClickListener listener) {
        this.listener = listener;
    }

    /**
     * Both flags are false, so the root view ends up GONE and the subtitle's line limit is left as
     * it was.
     */
    public final void bindReview(ReviewData reviewData, ReportData reportData) {
        Intrinsics.checkNotNullParameter(reviewData, "reviewData");
        bindReviewData(reviewData, false, false, reportData);
    }

    /**
     * showRoot shows or hides the root view (0 VISIBLE, 8 GONE); limitSubtitleLines limits the subtitle to two lines and
     * never restores it when false.
     */
    public final void bindReviewData(ReviewData reviewData, boolean showRoot, boolean limitSubtitleLines, ReportData reportData) {
        List<ReviewImageItem> images;
        Intrinsics.checkNotNullParameter(reviewData, "reviewData");
        // Stored first so that image taps on the adapter created below resolve against this review
        // and report.
        this.reviewData = reviewData;
        this.reportData = reportData;
        ReviewItemBinding2 reviewBinding = this.binding;
        if (reviewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            reviewBinding = null;
        }
        // The review goes into the generated binding's variable before the manual view setup that
        // follows.
        reviewBinding.bindReview(reviewData);
        ReviewItemBinding2 dateBinding = this.binding;
        if (dateBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            dateBinding = null;
        }
        // Re-runs the date text's setup with no attributes; the title and name texts get the same
        // call.
        dateBinding.dateText.initView(getContext(), null, 0);
        ReviewItemBinding2 titleBinding = this.binding;
        if (titleBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
        }
        titleBinding.titleText.initView(getContext(), null, 0);
        ReviewItemBinding2 maxLinesBinding = this.binding;
        if (maxLinesBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            maxLinesBinding = null;
        }
        // The title's line limit comes from the review itself, so rows can differ, and it is set
        // again on every bind.
        maxLinesBinding.titleText.setMaxLines(reviewData.getWrapAfterLines());
        // An empty title hides the icon-text view. Otherwise the view is shown with the title text
        // and the title icon from IconUtils, placed in the first of its four icon slots.
        if (StringUtils3.isEmpty(reviewData.getReviewTitle())) {
            ReviewItemBinding2 hiddenTitleBinding = this.binding;
            if (hiddenTitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenTitleBinding = null;
            }
            hiddenTitleBinding.iconText.setVisibility(View.GONE);
        } else {
            ReviewItemBinding2 visibleTitleBinding = this.binding;
            if (visibleTitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                visibleTitleBinding = null;
            }
            visibleTitleBinding.iconText.setVisibility(View.VISIBLE);
            ReviewItemBinding2 titleIconBinding = this.binding;
            if (titleIconBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                titleIconBinding = null;
            }
            titleIconBinding.iconText.setIcons(IconUtils.getIcon(reviewData.getTitleIcon()), null, null, null);
            ReviewItemBinding2 titleTextBinding = this.binding;
            if (titleTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                titleTextBinding = null;
            }
            titleTextBinding.iconText.setText(reviewData.getReviewTitle());
        }
        ReviewItemBinding2 ratingBinding = this.binding;
        if (ratingBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            ratingBinding = null;
        }
        RatingBar ratingBar = ratingBinding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "binding.userRatingBar");
        RatingsData rating = reviewData.getRating();
        // The rating bar is set from the rating's title string; when the review has no rating,
        // null is passed.
        ViewExtensionsKt.setRatingFromString(ratingBar, rating == null ? null : rating.getTitle());
        images = reviewData.getImages();
        // Only a null list hides the strip; an empty list keeps it visible with no items. Every
        // bind creates a new horizontal layout manager (orientation 0) and a new adapter,
        // replacing the previous ones.
        if (images != null) {
            ReviewItemBinding2 imagesBinding = this.binding;
            if (imagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                imagesBinding = null;
            }
            imagesBinding.reviewsList.setVisibility(View.VISIBLE);
            ReviewItemBinding2 listBinding = this.binding;
            if (listBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                listBinding = null;
            }
            RecyclerView recyclerView = listBinding.reviewsList;
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            // Mask 4 leaves the adapter's third argument at its default.
            recyclerView.setAdapter(new ReviewImageAdapter(images, this.imageClickListener, 0, 4, null));
        } else {
            ReviewItemBinding2 noImagesBinding = this.binding;
            if (noImagesBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                noImagesBinding = null;
            }
            noImagesBinding.reviewsList.setVisibility(View.GONE);
        }
        // The review source controls two views. With no source, both the name and the logo are
        // GONE. Otherwise the name view shows getReviewedOnText (not the source itself) and the
        // logo is chosen from the source string.
        if (StringUtils3.isEmpty(reviewData.getReviewSource())) {
            ReviewItemBinding2 hiddenNameBinding = this.binding;
            if (hiddenNameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenNameBinding = null;
            }
            hiddenNameBinding.nameText.setVisibility(View.GONE);
            ReviewItemBinding2 hiddenAvatarBinding = this.binding;
            if (hiddenAvatarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                hiddenAvatarBinding = null;
            }
            hiddenAvatarBinding.avatarImage.setVisibility(View.GONE);
        } else {
            ReviewItemBinding2 visibleNameBinding = this.binding;
            if (visibleNameBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                visibleNameBinding = null;
            }
            visibleNameBinding.nameText.setVisibility(View.VISIBLE);
            ReviewItemBinding2 nameStyleBinding = this.binding;
            if (nameStyleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nameStyleBinding = null;
            }
            nameStyleBinding.nameText.initView(getContext(), null, 0);
            ReviewItemBinding2 nameTextBinding = this.binding;
            if (nameTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                nameTextBinding = null;
            }
            nameTextBinding.nameText.setText(reviewData.getReviewedOnText());
            ReviewItemBinding2 visibleAvatarBinding = this.binding;
            if (visibleAvatarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                visibleAvatarBinding = null;
            }
            visibleAvatarBinding.avatarImage.setVisibility(View.VISIBLE);
            ReviewItemBinding2 avatarBinding = this.binding;
            if (avatarBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                avatarBinding = null;
            }
            ImageView imageView = avatarBinding.avatarImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.reviewSourceIv");
            setReviewSourceLogo(imageView, reviewData.getReviewSource());
        }
        if (limitSubtitleLines) {
            ReviewItemBinding2 subtitleBinding = this.binding;
            if (subtitleBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                subtitleBinding = null;
            }
            // A later bind with the flag false keeps this two-line limit on the same view.
            subtitleBinding.subtitleText.setMaxLines(2);
        }
        ReviewItemBinding2 rootBinding = null;
        if (showRoot) {
            ReviewItemBinding2 shownRootBinding = this.binding;
            if (shownRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                rootBinding = shownRootBinding;
            }
            rootBinding.rootView.setVisibility(View.VISIBLE);
        } else {
            ReviewItemBinding2 hiddenRootBinding = this.binding;
            if (hiddenRootBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
            } else {
                rootBinding = hiddenRootBinding;
            }
            rootBinding.rootView.setVisibility(View.GONE);
        }
    }

    public RatingReviewRowView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating here guarantees binding is set before any bind call or image tap.
        inflateBinding();
    }
}
