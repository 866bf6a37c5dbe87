/*
 * Shows reviews in a horizontal ViewPager2 whose pages come from ReviewListAdapter and whose data
 * comes from an activity-scoped ReviewDetailViewModel. onCreate creates the adapter, attaches it
 * to the pager and registers the LiveData observers, and only then passes the intent to
 * parseIntent, so the results of parsing reach the observers. The observers fill or extend the
 * adapter, move the pager to the requested review, refresh one item after an image report change,
 * or finish the screen on a report error. Page changes and back presses are reported to the view
 * model, and report clicks open an ImageReportBottomSheet.
 */
package com.lormevan.consumer.hotel_v2.view.rating_review_detail;

import kotlin.LazyKt;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.hotel_v2.model.ReportSheetData;
import com.lormevan.consumer.hotel_v2.model.ReviewDetailData;
import com.lormevan.consumer.hotel_v2.model.rating_review.ReviewData;

import java.util.List;

import androidx.databinding.DataBindingUtil;
import kotlin.jvm.functions.Function0;
import unnamed.IconPagerBinding;
import unnamed.ImageReportBottomSheet;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import unnamed.ResourceUtils;
import unnamed.ReviewDetailViewModel;
import unnamed.ReviewListAdapter;
import kotlin.Triple;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.ViewModel;
import unnamed.BaseViewModelFactory;
import unnamed.AppUtils2;

public final class ReviewDetailActivity extends BaseActivity {
   public IconPagerBinding binding;
   public ReviewListAdapter reviewAdapter;
   /**
    * Does nothing once the activity is finishing or destroyed, so no fragment transaction is
    * started on a screen that is going away.
    */
   public ReviewListAdapter.ReportClickListener reportSheetListener = new ReviewListAdapter.ReportClickListener() {
      @Override
      public void onReportClick(ReportSheetData data, ReviewData reviewData, int imagePosition, int reviewPosition) {
         Intrinsics.checkNotNullParameter(reviewData, "reviewData");
         if (!ReviewDetailActivity.this.isFinishingOrDestroyed()) {
            ImageReportBottomSheet sheet = new ImageReportBottomSheet();
            Bundle args = new Bundle();
            args.putParcelable("report sheet data", data);
            args.putParcelable("review_data", reviewData);
            args.putInt("image_position_in_review", imagePosition);
            args.putInt("review_data_positio", reviewPosition);
            sheet.setArguments(args);
            sheet.show(ReviewDetailActivity.this.getSupportFragmentManager(), sheet.getScreenName());
         }

      }
   };
   public final Lazy viewModelLazy;

   public ReviewDetailActivity() {
      // The provider scopes the model to this activity. It is therefore kept across configuration
      // changes, and invoke runs only when no model exists yet.
      this.viewModelLazy = LazyKt.lazy(new Function0<ReviewDetailViewModel>() {
         @Override
         public final ReviewDetailViewModel invoke() {
            ReviewDetailActivity activity = ReviewDetailActivity.this;
            ReviewViewModelFactory factory = ReviewViewModelFactory.INSTANCE;
            ViewModel viewModel;
            if (factory == null) {
               viewModel = ViewModelProviders.of(activity).get(ReviewDetailViewModel.class);
               Intrinsics.checkNotNullExpressionValue(viewModel, "of(this).get(T::class.java)");
            } else {
               viewModel = ViewModelProviders.of(activity, new BaseViewModelFactory<>(factory)).get(ReviewDetailViewModel.class);
               Intrinsics.checkNotNullExpressionValue(viewModel, "of(this, BaseViewModelFa\u2026ator)).get(T::class.java)");
            }

            return (ReviewDetailViewModel) viewModel;
         }
      });
   }

   // Accessors used by the listeners created for this screen
   public static final IconPagerBinding bindingOf(ReviewDetailActivity activity) {
      return activity.binding;
   }

   public static final ReviewDetailViewModel viewModelOf(ReviewDetailActivity activity) {
      return activity.getViewModel();
   }

   public static final void onBackClicked(ReviewDetailActivity activity, View view) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      activity.onBackPressed();
   }

   /**
    * Fills the adapter, then jumps to the review position without animation. The jump needs the
    * pager to be in a window; if it is not attached yet, a one-shot attach listener performs the
    * jump later.
    */
   public static final void bindData(ReviewDetailActivity activity, ReviewDetailData data) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ReviewListAdapter adapter = activity.reviewAdapter;
      if (adapter != null) {
         adapter.updateReviews(data.getData(), data.getInitialImagePositionInReview(), data.getReportData());
      }

      IconPagerBinding current = activity.binding;
      IconPagerBinding checked = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      View pager = current.pager;
      Intrinsics.checkNotNullExpressionValue(pager, "binding.pager");
      if (ViewCompat.isAttachedToWindow(pager)) {
         IconPagerBinding attachedBinding = bindingOf(activity);
         if (attachedBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
         } else {
            checked = attachedBinding;
         }

         checked.pager.setCurrentItem(data.getReviewPosition(), false);
      } else {
         pager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
               Intrinsics.checkParameterIsNotNull(view, "view");
               // Removed first so that the jump happens on the first attach only, not on each
               // re-attach.
               pager.removeOnAttachStateChangeListener(this);
               IconPagerBinding attachedBinding = ReviewDetailActivity.bindingOf(activity);
               if (attachedBinding == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("binding");
                  attachedBinding = null;
               }

               attachedBinding.pager.setCurrentItem(data.getReviewPosition(), false);
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
               Intrinsics.checkParameterIsNotNull(view, "view");
            }
         });
      }

      ReviewListAdapter currentAdapter = activity.reviewAdapter;
      if (currentAdapter != null) {
         currentAdapter.setReviewPosition(data.getHotelId());
      }

   }

   /**
    * Appends a further batch to the adapter; checkNotNullExpressionValue throws if the list from
    * the LiveData is null.
    */
   public static final void onReviewsLoaded(ReviewDetailActivity activity, List reviews) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ReviewListAdapter adapter = activity.reviewAdapter;
      if (adapter != null) {
         Intrinsics.checkNotNullExpressionValue(reviews, "it");
         adapter.addReviews(reviews);
      }

   }

   /**
    * Any report error shows a toast and then ends the screen.
    */
   public static final void onReportError(ReviewDetailActivity activity, kotlin.Unit error) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      AppUtils2.showToast(ResourceUtils.getString(com.lormevan.consumer.R.string.message_error_occurred));
      activity.finish();
   }

   /**
    * The event is a Triple of review, adapter position and image position, and the casts throw if
    * the view model sends other types. The review is passed as the change payload, so the adapter
    * can rebind that one item without a full refresh.
    */
   public static final void onImageReportChanged(ReviewDetailActivity activity, Triple event) {
      Intrinsics.checkNotNullParameter(activity, "this$0");
      ((ReviewData) event.getFirst()).setInitialImageDisplayPosition((Integer) event.getThird());
      RecyclerView.Adapter adapter = activity.reviewAdapter;
      if (adapter != null) {
         adapter.notifyItemChanged(((Number) event.getSecond()).intValue(), event.getFirst());
      }

   }

   public final ReviewDetailViewModel getViewModel() {
      return (ReviewDetailViewModel) this.viewModelLazy.getValue();
   }

   public final void observeViewModel() {
      ReviewDetailActivity activity = this;
      // Observers are tied to this activity's lifecycle, so they receive updates only while it is
      // started and are removed on destroy.
      this.getViewModel().getReviewDetail().observe(this, data -> bindData(activity, data));
      this.getViewModel().getReviews().observe(this, list -> onReviewsLoaded(activity, list));
      this.getViewModel().getReportError().observe(this, error -> onReportError(activity, error));
      this.getViewModel().getImageReportEvent().observe(this, event -> onImageReportChanged(activity, event));
   }

   public final void setupPager() {
      IconPagerBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      ViewPager2 pager = current.pager;
      // Expects reviewAdapter to exist already, which onCreate creates just before this call.
      pager.setAdapter(this.reviewAdapter);
      pager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
   }

   @Override
   public void onBackPressed() {
      // Both the toolbar icon and the system back button pass through here, so the view model call
      // runs before the activity closes.
      this.getViewModel().trackPageOpen();
      super.onBackPressed();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, com.lormevan.consumer.R.layout.activity_review_details);
      Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.l\u2026.activity_review_details)");
      IconPagerBinding current = (IconPagerBinding) contentBinding;
      this.binding = current;
      IconPagerBinding checked = null;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      ReviewDetailActivity activity = this;
      current.icon.setOnClickListener(view -> onBackClicked(activity, view));
      // The adapter gets the report listener, so each report click opens the sheet built above.
      this.reviewAdapter = new ReviewListAdapter(this, this.reportSheetListener, null, 4, null);
      this.setupPager();
      this.observeViewModel();
      this.getViewModel().parseIntent(this.getIntent());
      IconPagerBinding pagerBinding = this.binding;
      if (pagerBinding == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
      } else {
         checked = pagerBinding;
      }

      // Registered after parseIntent; each selected page index goes to the view model.
      checked.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
         @Override
         public void onPageSelected(int position) {
            super.onPageSelected(position);
            ReviewDetailActivity.viewModelOf(ReviewDetailActivity.this).onViewPagerIndexChanged(position);
         }
      });
      this.getViewModel().logPageOpen();
   }

   @Override
   public String getSource() {
      return "Review Details Screen";
   }
}
