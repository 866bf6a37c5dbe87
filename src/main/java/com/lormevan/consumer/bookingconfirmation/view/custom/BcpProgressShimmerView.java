/*
 * Shows a block of four shimmer placeholders while content loads. The view starts GONE.
 * startShimmer makes it visible and posts a start call to each shimmer, and stopShimmer hides it
 * and posts a stop call to each. Every posted call goes through a static helper that takes the
 * binding captured when the call was posted.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

import unnamed.BcpProgressShimmerViewBinding;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class BcpProgressShimmerView extends FrameLayout {
   /**
    * Set once in inflateLayout; the start and stop methods both read it through an unset check.
    */
   public BcpProgressShimmerViewBinding binding;

   public BcpProgressShimmerView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public BcpProgressShimmerView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inflateLayout();
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public BcpProgressShimmerView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void inflateLayout() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // Inflated unattached, with the root added by the addView below.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.layout_bcp_progress_shimmer, this, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f…ess_shimmer, this, false)");
      this.binding = (BcpProgressShimmerViewBinding)inflated;
      BcpProgressShimmerViewBinding current = this.binding;
      BcpProgressShimmerViewBinding rootBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      this.addView(rootBinding.getRoot());
      // Hidden from construction until startShimmer is called.
      this.setVisibility(View.GONE);
   }

   /**
    * Each start and stop helper takes the binding as a parameter, because it runs later from a
    * posted Runnable and not inside the calling method.
    */
   public static final void startFirstShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.firstShimmer.startShimmer();
   }

   public static final void startSecondShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.secondShimmer.startShimmer();
   }

   public static final void startThirdShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.thirdShimmer.startShimmer();
   }

   public static final void startFourthShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.fourthShimmer.startShimmer();
   }

   /**
    * The view turns visible at once. The shimmers themselves begin only when each posted call runs
    * on its own view.
    */
   public final void startShimmer() {
      this.setVisibility(View.VISIBLE);
      BcpProgressShimmerViewBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // A final copy of the binding, so the Runnables below can capture it.
      final BcpProgressShimmerViewBinding shimmerBinding = current;
      // Each post goes through the shimmer's own view, so the start runs after work already queued
      // for it, such as its first layout.
      shimmerBinding.firstShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.startFirstShimmer(shimmerBinding);
         }
      });
      shimmerBinding.secondShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.startSecondShimmer(shimmerBinding);
         }
      });
      shimmerBinding.thirdShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.startThirdShimmer(shimmerBinding);
         }
      });
      shimmerBinding.fourthShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.startFourthShimmer(shimmerBinding);
         }
      });
   }

   public static final void stopFirstShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.firstShimmer.stopShimmer();
   }

   public static final void stopSecondShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.secondShimmer.stopShimmer();
   }

   public static final void stopThirdShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.thirdShimmer.stopShimmer();
   }

   public static final void stopFourthShimmer(BcpProgressShimmerViewBinding shimmerBinding) {
      Intrinsics.checkNotNullParameter(shimmerBinding, "$this_apply");
      shimmerBinding.fourthShimmer.stopShimmer();
   }

   /**
    * The view hides at once, and each shimmer is stopped later by its posted call. Until those
    * calls run, the shimmers keep animating while out of sight.
    */
   public final void stopShimmer() {
      this.setVisibility(View.GONE);
      BcpProgressShimmerViewBinding current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      final BcpProgressShimmerViewBinding shimmerBinding = current;
      shimmerBinding.firstShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.stopFirstShimmer(shimmerBinding);
         }
      });
      shimmerBinding.secondShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.stopSecondShimmer(shimmerBinding);
         }
      });
      shimmerBinding.thirdShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.stopThirdShimmer(shimmerBinding);
         }
      });
      shimmerBinding.fourthShimmer.post(new Runnable() {
         public final void run() {
            BcpProgressShimmerView.stopFourthShimmer(shimmerBinding);
         }
      });
   }
}
