/*
 * Shows a paged list of hotel reviews with filter tabs and sort options, driven by a lazily built
 * RatingReviewDetailPresenter that calls back through RatingReviewDetailView. onCreate inflates
 * the binding before starting the presenter, since every view method reads binding and throws if
 * it is unset. Data arrives in onDataLoaded: page 0 replaces the adapter content, toolbar and
 * tabs, later pages append, and isLast turns off load-more. PaginationScrollListener moves
 * currentPage forward and requests more, while onReset and onSortChanged return it to 0. Tab and
 * sort choices go back to the presenter as filter and sort types.
 */
package com.lormevan.consumer.hotel_v2.view.rating_review_detail;

import kotlin.LazyKt;

import unnamed.FontManager;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.ReportData;
import com.lormevan.consumer.hotel_v2.model.rating_review.RatingReviewDetailData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewNavigationHeaders;
import com.lormevan.consumer.hotel_v2.model.rating_review.SortOption;
import com.lormevan.consumer.hotel_v2.presenter.RatingReviewDetailPresenter;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.Iterator;
import java.util.List;

import unnamed.BackgroundExecutor;
import androidx.databinding.DataBindingUtil;
import unnamed.BooleanUtils;
import unnamed.ColorUtils;
import unnamed.EndlessScrollListener;
import kotlin.jvm.functions.Function0;
import unnamed.HotelPageNavigator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.collections.CollectionsKt;
import unnamed.ReviewsAdapter;
import unnamed.RatingReviewDetailActivityBinding;
import unnamed.RatingReviewDetailInteractor;
import unnamed.RatingReviewContract;
import unnamed.RatingReviewDetailView;
import unnamed.SortOptionResultListener;
import unnamed.ViewUtils;

public final class RatingReviewDetailActivity extends BaseActivity implements RatingReviewDetailView, SortOptionResultListener {
   public RatingReviewDetailActivityBinding binding;
   /**
    * Built on the first getPresenter call. onCreate is the first caller shown, and it calls only
    * after super.onCreate and the binding are set.
    */
   public final Lazy presenterLazy;
   public final ReviewsAdapter.OnReviewActionListener reviewItemListener;
   /**
    * Replaced on every setupRecyclerView call; PaginationScrollListener and onDataLoaded reach
    * whichever instance is current.
    */
   public EndlessScrollListener scrollListener;
   /**
    * Set only after the presenter has been asked for that sort, and read when the selected option
    * is marked.
    */
   public String selectedSortType;
   public final TabLayout.OnTabSelectedListener tabSelectedListener;
   /**
    * Kept from the last first-page response that had options; markSelectedSortOption sets flags on
    * these same objects.
    */
   public List<SortOption> sortOptions;
   /**
    * Zero means the first page, and showReviews then replaces content instead of appending.
    */
   public int currentPage;
   public ReviewsAdapter reviewAdapter;
   /**
    * A navigator bound to this activity for the sort sheet, separate from the one handed to the
    * presenter.
    */
   public final Lazy navigatorLazy = LazyKt.lazy(new Function0<HotelPageNavigator>() {
      @Override
      public final HotelPageNavigator invoke() {
         return new HotelPageNavigator(RatingReviewDetailActivity.this);
      }
   });

   public RatingReviewDetailActivity() {
      this.presenterLazy = LazyKt.lazy(new Function0<RatingReviewDetailPresenter>() {
         @Override
         public final RatingReviewDetailPresenter invoke() {
            RatingReviewDetailActivity activity = RatingReviewDetailActivity.this;
            RatingReviewDetailInteractor interactor = new RatingReviewDetailInteractor();
            // checkNotNull throws if selfActivity is still null when the presenter is first built.
            BaseActivity hostActivity = RatingReviewDetailActivity.hostActivityOf(RatingReviewDetailActivity.this);
            Intrinsics.checkNotNullExpressionValue(hostActivity, "mActivity");
            HotelPageNavigator navigator = new HotelPageNavigator(hostActivity);
            Intent intent = RatingReviewDetailActivity.this.getIntent();
            return new RatingReviewDetailPresenter(activity, interactor, navigator, intent);
         }
      });
      this.tabSelectedListener = new TabLayout.OnTabSelectedListener() {
         @Override
         public void onTabSelected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
            RatingReviewContract presenter = RatingReviewDetailActivity.presenterOf(RatingReviewDetailActivity.this);
            Object tag = tab.getTag();
            // Tags hold the header type set in showTabs; a tag that is not a String is passed as
            // null.
            presenter.onReviewFilterChanged(tag instanceof String ? (String) tag : null);
         }

         @Override
         public void onTabUnselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
         }

         @Override
         public void onTabReselected(TabLayout.Tab tab) {
            Intrinsics.checkNotNullParameter(tab, "tab");
         }
      };
      this.reviewItemListener = new ReviewsAdapter.OnReviewActionListener() {
         @Override
         public void onReviewAction(ReviewData review, int position, ReportData data) {
            Intrinsics.checkNotNullParameter(review, "review");
            // Forwards the adapter position and report data unchanged.
            RatingReviewDetailActivity.presenterOf(RatingReviewDetailActivity.this).onReviewClicked(review, position, data);
         }
      };
   }

   // Accessors used by the listeners created for this screen
   public static final BaseActivity hostActivityOf(RatingReviewDetailActivity activity) {
      return activity.selfActivity;
   }

   public static final EndlessScrollListener scrollListenerOf(RatingReviewDetailActivity activity) {
      return activity.scrollListener;
   }

   public static final RatingReviewContract presenterOf(RatingReviewDetailActivity activity) {
      return activity.getPresenter();
   }

   public static final void setCurrentPage(RatingReviewDetailActivity activity, int page) {
      activity.currentPage = page;
   }

   public final void resetPagination() {
      EndlessScrollListener listener = this.scrollListener;
      // Does nothing before setupRecyclerView has created a listener.
      if (listener != null) {
         listener.setLoadMoreEnabled(true);
      }

   }

   public final HotelPageNavigator getNavigator() {
      return (HotelPageNavigator) this.navigatorLazy.getValue();
   }

   /**
    * Builds a fresh layout manager, pagination listener and adapter on each call, so a retry
    * starts with an empty list. The old listener is captured before it is replaced so it can be
    * detached; otherwise both listeners would fire load-more requests.
    */
   public final void setupRecyclerView() {
      LinearLayoutManager layoutManager = new LinearLayoutManager(this);
      EndlessScrollListener previousListener = this.scrollListener;
      this.scrollListener = new PaginationScrollListener(layoutManager, this);
      this.reviewAdapter = new ReviewsAdapter();
      this.reviewAdapter.setListener(this.reviewItemListener);

      RatingReviewDetailActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      RecyclerView recyclerView = current.reviewRecyclerView;
      recyclerView.setLayoutManager(layoutManager);
      recyclerView.setAdapter(this.reviewAdapter);
      if (previousListener != null) {
         recyclerView.removeOnScrollListener(previousListener);
      }
      EndlessScrollListener listener = this.scrollListener;
      if (listener != null) {
         Intrinsics.checkNotNull(listener);
         recyclerView.addOnScrollListener(listener);
      }

      // Makes sure the new listener starts with load-more enabled.
      this.resetPagination();
   }

   public final RatingReviewContract getPresenter() {
      return (RatingReviewContract) this.presenterLazy.getValue();
   }

   /**
    * Marks only the first option whose type equals selectedSortType; TextUtils.equals also treats
    * two nulls as equal. Other options keep their flags, and with no match nothing changes.
    */
   public static final void markSelectedSortOption(RatingReviewDetailActivity activity) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      List<SortOption> options = activity.sortOptions;
      if (options != null) {
         Iterator<SortOption> iterator = options.iterator();
         SortOption option;
         do {
            if (!iterator.hasNext()) {
               return;
            }

            option = iterator.next();
         } while (!TextUtils.equals(option.getType(), activity.selectedSortType));

         option.setSelected(true);
      }
   }

   public final void scheduleSortSelection() {
      // There is nothing to mark until a sort has been chosen in onSortChanged.
      if (this.selectedSortType != null) {
         RatingReviewDetailActivity activity = this;
         // Posted to the main thread and writes selection flags into the shared sortOptions
         // list.
         BackgroundExecutor.getInstance().post(() -> markSelectedSortOption(activity));
      }

   }

   public final void showTabs(List<ReviewNavigationHeaders> headers) {
      RatingReviewDetailActivityBinding current = this.binding;
      RatingReviewDetailActivityBinding checked = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Tabs are built once. If any tab exists, a later page or reload returns here, so neither
      // the tabs nor the selection listener are added twice.
      if (current.reviewDetailTabLayout.getTabCount() > 0) {
         return;
      }

      // A non-empty list shows the tab layout with one tab per header; an empty list hides it.
      if (!BooleanUtils.isTrue(headers == null ? null : Boolean.valueOf(headers.isEmpty()))) {
         RatingReviewDetailActivityBinding shownBinding = this.binding;
         if (shownBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            shownBinding = null;
         }

         shownBinding.reviewDetailTabLayout.setVisibility(View.VISIBLE);
         if (headers != null) {
            for (ReviewNavigationHeaders header : headers) {
               RatingReviewDetailActivityBinding tabBinding = this.binding;
               if (tabBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  tabBinding = null;
               }

               // The header type stored as the tag is what onTabSelected later sends to the
               // presenter as the filter.
               TabLayout.Tab tab = tabBinding.reviewDetailTabLayout.newTab().setText(header.getTabTitle()).setTag(header.getType());
               Intrinsics.checkNotNullExpressionValue(tab, "binding.reviewDetailTabl\u2026bTitle()).setTag(it.type)");
               tab.setCustomView(com.lormevan.consumer.R.layout.item_tablayout_rewards);
               View customView = tab.getCustomView();
               Intrinsics.checkNotNull(customView);
               View titleView = customView.findViewById(android.R.id.text1);
               Intrinsics.checkNotNullExpressionValue(titleView, "tab.customView!!.findViewById(android.R.id.text1)");
               OyoTextView tabTitle = (OyoTextView) titleView;
               tabTitle.setTypeface(FontManager.regularTypeface);
               tabTitle.setTextColor(ColorUtils.getColorStateList(this, com.lormevan.consumer.R.color.bg_selector_white_with_gray));
               RatingReviewDetailActivityBinding addBinding = this.binding;
               if (addBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  addBinding = null;
               }

               addBinding.reviewDetailTabLayout.addTab(tab);
            }
         }

         RatingReviewDetailActivityBinding listenerBinding = this.binding;
         if (listenerBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            checked = listenerBinding;
         }

         // Added after the tabs because TabLayout selects the first tab added. With the listener
         // attached later, that initial selection does not trigger a filter request.
         checked.reviewDetailTabLayout.addOnTabSelectedListener(this.tabSelectedListener);
      } else {
         RatingReviewDetailActivityBinding hiddenBinding = this.binding;
         if (hiddenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            checked = hiddenBinding;
         }

         checked.reviewDetailTabLayout.setVisibility(View.GONE);
      }
   }

   public final void showReviews(RatingReviewDetailData data) {
      if (data != null) {
         // On the first page this sets the toolbar title and sort options, replaces the adapter's
         // reviews together with ratings, filters and report data, and builds the tabs. Later
         // pages only append. A null review list leaves the adapter as it is, and null data is
         // ignored.
         if (this.currentPage == 0) {
            this.updateToolbar(data.getTitle(), data.getSortOptions());
            List<ReviewData> reviews = data.getReviews();
            if (reviews != null) {
               ReviewsAdapter adapter = this.reviewAdapter;
               if (adapter != null) {
                  adapter.setReviews(TypeIntrinsics.asMutableList(reviews), data.getRatingsData(), data.getFilters(), new ReportData(data.getReportSheetData(), data.getReportCta(), data.getReportedCta()));
               }
            }

            List<ReviewNavigationHeaders> navigationHeaders = data.getNavigationHeaders();
            // Null headers are dropped before showTabs sees them.
            this.showTabs(navigationHeaders == null ? null : CollectionsKt.filterNotNull(navigationHeaders));
         } else {
            List<ReviewData> reviews = data.getReviews();
            if (reviews != null) {
               ReviewsAdapter adapter = this.reviewAdapter;
               if (adapter != null) {
                  adapter.appendReviews(TypeIntrinsics.asMutableList(reviews));
               }
            }
         }
      }

   }

   public final void updateToolbar(String title, List<SortOption> options) {
      RatingReviewDetailActivityBinding current = this.binding;
      RatingReviewDetailActivityBinding checked = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // A null title shows as an empty string.
      current.toolbar.setTitle(title == null ? "" : title);
      // The sort button and stored options change only for a non-empty list; an empty or null list
      // keeps the previous sortOptions.
      if (options != null && !options.isEmpty()) {
         RatingReviewDetailActivityBinding sortBinding = this.binding;
         if (sortBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            checked = sortBinding;
         }

         checked.toolbar.showSortButton();
         this.sortOptions = options;
      }

   }

   @Override
   public void applySortOptions() {
      List<SortOption> options = this.sortOptions;
      if (options != null && !options.isEmpty()) {
         this.getNavigator().showSortOptions(options);
      }

      this.getPresenter().onSortClicked();
   }

   @Override
   public void hideLoader() {
      RatingReviewDetailActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.loaderView.stopLoading();
   }

   @Override
   public void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      // The binding must be assigned before the presenter starts, because view callbacks reached
      // from the presenter dereference it.
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, com.lormevan.consumer.R.layout.rating_review_detail_activity);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026g_review_detail_activity)");
      this.binding = (RatingReviewDetailActivityBinding) contentBinding;
      this.getPresenter().start();
      this.applyStatusBarStyle(ColorUtils.getColor(this, android.R.color.white), true, false);
   }

   @Override
   public void onDataLoaded(RatingReviewDetailData data) {
      // The sort mark is posted before the data is applied, so it runs after updateToolbar
      // replaces sortOptions.
      this.scheduleSortSelection();
      // Load-more is switched off only when data reports isLast as true. The flag is set before
      // showReviews adds rows, so the listener state matches the page about to be shown.
      boolean isLast = BooleanUtils.isTrue(data == null ? null : data.isLast());
      EndlessScrollListener listener = this.scrollListener;
      if (listener != null) {
         listener.setLoadMoreEnabled(!isLast);
      }

      this.showReviews(data);
      this.hideLoader();
   }

   @Override
   public void onReset() {
      // Returns to page 0 so that the next onDataLoaded replaces rows rather than appending them.
      this.currentPage = 0;
      ReviewsAdapter adapter = this.reviewAdapter;
      if (adapter != null) {
         adapter.clearReviews();
      }

      this.showLoader(null);
   }

   @Override
   public void onRetry() {
      // Rebuilding the list also replaces the adapter and the scroll listener, with load-more
      // enabled again.
      this.showLoader(null);
      this.setupRecyclerView();
   }

   @Override
   public void onSortChanged(SortOption sortOption) {
      Intrinsics.checkNotNullParameter(sortOption, "sortOption");
      // Without a type nothing is requested, so the list and the loader are left as they are.
      String type = sortOption.getType();
      if (type == null) {
         return;
      }
      RatingReviewDetailActivityBinding checked = null;
      // Clears the list and returns to page 0 before asking the presenter, so the sorted result is
      // treated as a first page. selectedSortType is updated afterwards, and the next onDataLoaded
      // uses it to mark the option.
      this.showLoader(null);
      ReviewsAdapter adapter = this.reviewAdapter;
      if (adapter != null) {
         adapter.setReviews(null, null, null, null);
      }

      this.currentPage = 0;
      RatingReviewDetailActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         checked = current;
      }

      checked.toolbar.showOptionalView();
      this.getPresenter().onSortSelected(type);
      this.selectedSortType = type;
   }

   public void showLoader(String message) {
      RatingReviewDetailActivityBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      current.loaderView.startLoading();
   }

   @Override
   public String getSource() {
      return "Rating Review Detail Screen";
   }
}
