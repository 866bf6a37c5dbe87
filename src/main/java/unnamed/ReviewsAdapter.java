/*
 * Drives a RecyclerView of reviews that may start with a ratings heading row and a filter-tag row,
 * both stored as blank placeholder entries in the review list itself. setReviews supplies the
 * list, inserts the placeholders, registers each filter tag and records, for each tag, the
 * absolute list positions of the reviews carrying it. Toggling a tag in the tag row rebuilds
 * filteredReviews from those position sets. appendReviews indexes and filters only the new batch,
 * shifting its positions by the old list size. Each position's view type is decided only by
 * comparing it with headingIndex and tagsIndex.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingsData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewFilter;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewHeadingView;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewRowView;
import com.lormevan.consumer.hotel_v2.view.custom.rating_review_detail.RatingReviewTagView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ReviewsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);

    /**
     * Position of the ratings heading placeholder, or -1 when no ratings were given;
     * getItemViewType returns 10 for it.
     */
    public int headingIndex = -1;

    /**
     * Position of the filter-tag placeholder: 0 or 1 depending on whether a heading exists, or -1
     * without filters. Its view type is 11.
     */
    public int tagsIndex = -1;

    /**
     * Maps each registered filter tag to the absolute positions in allReviews of the reviews
     * carrying it; only tags already present as keys receive positions.
     */
    public HashMap<String, Set<Integer>> tagIndices = new HashMap();

    /**
     * Insertion-ordered set of the tags the user has switched on; an empty set means no filtering.
     */
    public final Set<String> selectedTags = new LinkedHashSet();

    public OnReviewActionListener listener;

    /**
     * Full list including the placeholders; the list passed to setReviews is stored as is and
     * mutated there and in appendReviews.
     */
    public List<ReviewData> allReviews;

    /**
     * What the adapter shows: a copy of allReviews when no tag is selected, otherwise the
     * placeholder rows plus the matching reviews in position order.
     */
    public List<ReviewData> filteredReviews;

    public List<ReviewFilter> filters;

    public RatingsData ratingsData;

    public ReportData reportData;

    public final ReviewImageClickListener reviewRowListener = new ReviewImageClickListener() {
        @Override
        public void onImageClick(ReviewData reviewData, int event, ReportData data) {

            Intrinsics.checkNotNullParameter(reviewData, "reviewData");
            ReviewsAdapter.OnReviewActionListener listener = ReviewsAdapter.this.getListener();
            if (listener != null) {
                listener.onReviewAction(reviewData, event, data);
            }
        }
    };

    public final RatingReviewTagView.FilterChangeListener tagEventListener = new RatingReviewTagView.FilterChangeListener() {
        @Override
        public void onFilterChanged(String tag, boolean isSelected) {

            Intrinsics.checkNotNullParameter(tag, "tag");
            // Any change rebuilds the whole filtered list from allReviews. Mask 6 sets shift to 0
            // and includes the heading and tag rows, so those rows stay on top.
            if (isSelected) {
                ReviewsAdapter.this.selectedTags.add(tag);
            } else {
                ReviewsAdapter.this.selectedTags.remove(tag);
            }
            ReviewsAdapter reviewsAdapter = ReviewsAdapter.this;
            List reviews = reviewsAdapter.allReviews;
            if (reviews == null) {
                reviews = CollectionsKt.emptyList();
            }
            reviewsAdapter.filteredReviews = ReviewsAdapter.filterReviewsDefault(reviewsAdapter, reviews, 0, false, 6, null);
            ReviewsAdapter.this.notifyDataSetChanged();
        }
    };

    public interface OnReviewActionListener {
        void onReviewAction(ReviewData reviewData, int actionId, ReportData reportData);
    }

    /**
     * originalSize is read before addAll, so the i-th new review gets absolute index originalSize
     * + i; with 12 existing entries, a batch of 3 occupies 12 to 14. Only that batch is filtered,
     * with shift 12, and appended. The inserted range then starts at the old filtered size.
     */
    public final void appendReviews(List<ReviewData> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        List reviews = this.allReviews;
        Integer n = reviews == null ? null : reviews.size();
        int originalSize = BooleanUtils.intOrZero(n);
        if (reviews != null) {
            reviews.addAll(data);
        }
        List filteredBefore = this.filteredReviews;
        Integer filteredCount = filteredBefore == null ? null : filteredBefore.size();
        int originalFilterSize = BooleanUtils.intOrZero(filteredCount);
        // Must run before filterReviews, so the new batch's positions are already in tagIndices
        // when it is filtered.
        indexFilterTags(data, originalSize);
        List filtered = this.filteredReviews;
        if (filtered != null) {
            filtered.addAll(filterReviews(data, originalSize, false));
        }
        List filteredAfter = this.filteredReviews;
        notifyItemRangeInserted(originalFilterSize, BooleanUtils.intOrZero(filteredAfter != null ? filteredAfter.size() : null) - originalFilterSize);
    }

    public static /* synthetic */ void indexFilterTagsDefault(ReviewsAdapter reviewsAdapter, List reviews, int offset, int mask, Object marker) {
        if ((mask & 2) != 0) {
            offset = 0;
        }
        reviewsAdapter.indexFilterTags(reviews, offset);
    }

    /**
     * reviewSize is the absolute index of the first review in reviewData. Tags without a key in
     * tagIndices are skipped, so unregistered tags never get positions.
     */
    public final void indexFilterTags(List<? extends ReviewData> reviewData, int reviewSize) {
        int i = 0;
        for (Object review : reviewData) {
            Iterable filterTags = ((ReviewData) review).getFilterTags();
            if (filterTags != null) {
                Iterator it = filterTags.iterator();
                while (it.hasNext()) {
                    Set set = (Set) this.tagIndices.get((String) it.next());
                    if (set != null) {
                        set.add(Integer.valueOf(reviewSize + i));
                    }
                }
            }
            i++;
        }
    }

    /**
     * Also removes every tag key, so reviews appended afterwards get no tag positions until
     * setReviews registers the tags again.
     */
    public final void clearReviews() {
        List reviews = this.allReviews;
        if (reviews != null) {
            reviews.clear();
        }
        this.tagIndices.clear();
        List filtered = this.filteredReviews;
        if (filtered != null) {
            filtered.clear();
        }
        notifyDataSetChanged();
    }

    public static /* synthetic */ List filterReviewsDefault(ReviewsAdapter reviewsAdapter, List reviews, int shift, boolean shouldClearDefaultItems, int mask, Object marker) {
        if ((mask & 2) != 0) {
            shift = 0;
        }
        if ((mask & 4) != 0) {
            shouldClearDefaultItems = true;
        }
        return reviewsAdapter.filterReviews(reviews, shift, shouldClearDefaultItems);
    }

    /**
     * Positions are absolute allReviews indices, while reviewData starts at index shift. Example:
     * tag A at {2, 5} and tag B at {5, 7}, heading at 0, tag row at 1, shift 0 and the flag true.
     * The union {0, 1, 2, 5, 7} is sorted, and mapping each position through reviewData.get yields
     * the heading, the tag row and three reviews.
     */
    public final List<ReviewData> filterReviews(List<? extends ReviewData> reviewData, int shift, boolean shouldClearDefaultItems) {
        // With no tag selected, the method returns a mutable copy of every entry, placeholders
        // included; it must be mutable because appendReviews calls addAll on the result.
        if (this.selectedTags.isEmpty()) {
            return CollectionsKt.toMutableList(reviewData);
        }
        LinkedHashSet positions = new LinkedHashSet();
        // Adding the placeholder positions keeps the heading and tag rows first after sorting, so
        // their adapter positions still equal headingIndex and tagsIndex.
        if (shouldClearDefaultItems) {
            int headingPosition = this.headingIndex;
            if (headingPosition != -1) {
                positions.add(Integer.valueOf(headingPosition));
            }
            int tagsPosition = this.tagsIndex;
            if (tagsPosition != -1) {
                positions.add(Integer.valueOf(tagsPosition));
            }
        }
        for (String tag : this.selectedTags) {
            Set set = (Set) this.tagIndices.get(tag);
            if (set == null) {
                set = SetUtilsKt.emptySetOf();
            }
            positions.addAll(set);
        }
        // Sorting restores list order. The threshold filter drops positions below shift, which
        // belong to earlier batches, so position minus shift stays an index into reviewData.
        List sortedPositions = CollectionsKt.sorted(positions);
        Function1 thresholdPredicate = new ThresholdPredicate(shift);
        return SequencesKt.toMutableList(SequencesKt.map(SequencesKt.filter(CollectionsKt.asSequence(sortedPositions), thresholdPredicate), new ReviewAtIndexMapper(reviewData, shift)));
    }

    @Override
    public int getItemCount() {
        List filtered = this.filteredReviews;
        Integer count = filtered == null ? null : filtered.size();
        return BooleanUtils.intOrZero(count);
    }

    @Override
    public int getItemViewType(int position) {
        // 10 marks the heading, 11 the tag row and 12 a review row; onCreateViewHolder builds its
        // views from these same codes.
        return position == this.headingIndex ? 10 : position == this.tagsIndex ? 11 : 12;
    }

    public final OnReviewActionListener getListener() {
        return this.listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Heading and tag rows bind from adapter state rather than from their placeholder entries,
        // and skip binding when that state is null.
        if (holder instanceof RatingReviewHeadingViewHolder) {
            RatingsData ratingsData = this.ratingsData;
            if (ratingsData != null) {
                ((RatingReviewHeadingViewHolder) holder).bindRatings(ratingsData);
                return;
            }
            return;
        }
        if (holder instanceof ReviewFilterViewHolder) {
            List<ReviewFilter> reviewFilters = this.filters;
            if (reviewFilters != null) {
                ((ReviewFilterViewHolder) holder).bindFilters(reviewFilters, this.selectedTags);
                return;
            }
            return;
        }
        RatingReviewViewHolder ratingReviewViewHolder = null;
        List<ReviewData> filtered = this.filteredReviews;
        ReviewData reviewData = filtered != null ? filtered.get(position) : null;
        if (reviewData != null) {
            if (holder instanceof RatingReviewViewHolder) {
                ratingReviewViewHolder = (RatingReviewViewHolder) holder;
            }
            if (ratingReviewViewHolder != null) {
                ratingReviewViewHolder.bindReview(reviewData, this.reportData);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType != 10) {
            if (viewType != 11) {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                RatingReviewRowView view = new RatingReviewRowView(context, null, 0, 6, null);
                // Row and tag views get the adapter's shared listener objects, so image clicks
                // reach the external listener and tag toggles refilter this adapter.
                view.setListener(this.reviewRowListener);
                holder = new RatingReviewViewHolder(view);
            } else {
                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                RatingReviewTagView view = new RatingReviewTagView(context, null, 0, 6, null);
                view.setEventListener(this.tagEventListener);
                holder = new ReviewFilterViewHolder(view);
            }
        } else {
            Context context = parent.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "parent.context");
            RatingReviewHeadingView view = new RatingReviewHeadingView(context, null, 0, 6, null);
            holder = new RatingReviewHeadingViewHolder(view);
        }
        return holder;
    }

    public final void setListener(OnReviewActionListener onReviewActionListener) {
        this.listener = onReviewActionListener;
    }


    /**
     * Resets tag state and rebuilds everything. Placeholders are inserted into the given list
     * before indexing, so with both ratings and filters the first real review sits at index 2 and
     * its tags are recorded as position 2.
     */
    public final void setReviews(List<ReviewData> reviews, RatingsData ratingsData, List<ReviewFilter> filters, ReportData reportData) {

        if (ratingsData != null) {
            this.headingIndex = 0;
            if (reviews != null) {
                reviews.add(0, new ReviewData(null, null, null, null, null, null, 0, null, 0, null, null, null, null, null, 16383, null));
            }
            this.ratingsData = ratingsData;
        }
        this.tagIndices.clear();
        this.selectedTags.clear();
        // Only a non-empty filter list creates the tag row and registers tags; filters whose tag
        // is null are left unregistered.
        if (BooleanUtils.intOrZero(filters == null ? null : filters.size()) > 0) {

            // The tag row follows the heading when one exists; otherwise it takes position 0.
            this.tagsIndex = this.headingIndex != -1 ? 1 : 0;
            if (reviews != null) {
                reviews.add(this.tagsIndex, new ReviewData(null, null, null, null, null, null, 0, null, 0, null, null, null, null, null, 16383, null));
            }
            List<ReviewFilter> filterList = filters == null ?
                    null : CollectionsKt.toMutableList(filters);
            this.filters = filterList;
            if (filterList != null) {

                Iterator it = filterList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    String tag = ((ReviewFilter) it.next()).getTag();
                    if (tag == null) {
                        continue;
                    } else {
                        LinkedHashSet linkedHashSet = new LinkedHashSet();
                        this.tagIndices.put(tag, linkedHashSet);
                    }
                }
            }
        }
        this.allReviews = reviews;
        List indexedReviews = reviews;
        if (indexedReviews == null) {
            indexedReviews = CollectionsKt.emptyList();
        }
        // Mask 2 means offset 0, so the recorded positions equal indices in the full list,
        // placeholders included.
        indexFilterTagsDefault(this, indexedReviews, 0, 2, null);
        List reviewsToFilter = reviews;
        // Mask 6 uses shift 0 and includes the placeholder rows. selectedTags was just cleared, so
        // this yields a copy of the whole list.
        this.filteredReviews = filterReviewsDefault(this, reviewsToFilter == null ? CollectionsKt.emptyList() : reviewsToFilter, 0, false, 6, null);
        this.reportData = reportData;
        notifyDataSetChanged();
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
