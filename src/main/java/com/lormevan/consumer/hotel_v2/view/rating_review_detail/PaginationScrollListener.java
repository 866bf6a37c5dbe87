/*
 * Bridges end-of-list scroll events to RatingReviewDetailActivity. On each load-more request it
 * stores the page number, marks loading and asks the presenter for the next page.
 */
package com.lormevan.consumer.hotel_v2.view.rating_review_detail;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import unnamed.EndlessScrollListener;
import kotlin.jvm.internal.Intrinsics;

public final class PaginationScrollListener extends EndlessScrollListener {
   public final RatingReviewDetailActivity activity;
   public final LinearLayoutManager layoutManager;

   public PaginationScrollListener(LinearLayoutManager layoutManager, RatingReviewDetailActivity activity) {
      super(layoutManager);
      this.layoutManager = layoutManager;
      this.activity = activity;
   }

   @Override
   public void onLoadMore(int page, int totalItemCount, RecyclerView view) {
      Intrinsics.checkNotNullParameter(view, "view");
      RatingReviewDetailActivity.setCurrentPage(this.activity, page);
      // The activity's current listener is flagged as loading before the presenter fetch, and
      // currentPage is already updated when the response arrives.
      EndlessScrollListener listener = RatingReviewDetailActivity.scrollListenerOf(this.activity);
      if (listener != null) {
         listener.setLoading(true);
      }

      RatingReviewDetailActivity.presenterOf(this.activity).onLoadMore();
   }
}
