/*
 * Shows a two-button rating strip (good and bad) that fades in and out and reports its height to
 * an Action listener. The constructor inflates the binding, styles the background and both icons,
 * wires the clicks, and posts a task that records the measured height and then hides the strip.
 * bind supplies the title, the listener and the index used for logging, and clears the valid flag
 * when it gets no data. animateVisibility only fades the strip while valid is set. When a fade
 * starts it passes the recorded height to the listener. Each click sends the listener a progress
 * of 0 and logs the choice.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.widgets.RatingExperienceData;

import unnamed.Action;
import unnamed.AppUtils;
import unnamed.BcpBookingRatingBinding;
import unnamed.BcpLoggingPayload;
import unnamed.LabelDrawable;
import unnamed.DrawableUtils;
import unnamed.EventDataBuilder;
import unnamed.FontManager;
import unnamed.IconUtils;
import unnamed.ResourceUtils;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.functions.Function0;
import kotlin.Lazy;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.LazyKt;

public final class BcpBookingRatingView extends LinearLayout {
   /**
    * Inflates the binding on first access. The constructor reads it right away, so inflation
    * happens during construction.
    */
   public final Lazy bindingLazy;
   public final BookingConfirmationLogger logger;
   /**
    * Stays 0 until the posted recordHeight task runs; animateVisibility sends this value to the
    * listener.
    */
   public int measuredHeight;
   /**
    * May be null; every use of it is null-checked, so without a listener a click only logs.
    */
   public Action listener;
   /**
    * Set to true at construction and by a non-null bind; when false, animateVisibility hides the
    * strip instead of fading it.
    */
   public boolean valid;
   /**
    * Both of these fields are null until bind runs, and the click handlers log them as the screen
    * and the event id.
    */
   public String ratingTitle;
   public Integer ratingIndex;

   public BcpBookingRatingView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public BcpBookingRatingView(final Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.bindingLazy = LazyKt.lazy(new Function0<BcpBookingRatingBinding>() {
         public final BcpBookingRatingBinding invoke() {
            // Inflates with attach set to true, so the root is added to this layout without an
            // explicit addView.
            return BcpBookingRatingBinding.inflateRatingView(LayoutInflater.from(context), BcpBookingRatingView.this, true);
         }
      });
      this.logger = new BookingConfirmationLogger(null, null, null, null, 14, null);
      this.valid = true;
      final BcpBookingRatingBinding binding = this.getBinding();
      // A left-to-right gradient between two colour resources becomes the constraint layout's
      // background.
      GradientDrawable background = DrawableUtils.createGradientDrawable(ResourceUtils.getColor(R.color.clr_eafcfd), ResourceUtils.getColor(R.color.clr_d9eafb), GradientDrawable.Orientation.LEFT_RIGHT);
      binding.constraintLayout.setBackground(background);
      this.setOrientation(VERTICAL);
      // The right and left icons are built with the same sizes and colours and differ only in
      // their icon id.
      LayerDrawable icon = DrawableUtils.createIconDrawable(
         ResourceUtils.getString(IconUtils.getIcon(1189).iconId),
         AppUtils.dpToPx(24.0F),
         ContextCompat.getColor(this.getContext(), R.color.black_with_opacity_87),
         AppUtils.dpToPx(36.0F),
         LabelDrawable.DrawMode.WRAP,
         1,
         ContextCompat.getColor(this.getContext(), R.color.white),
         AppUtils.dpToPx(2.0F),
         ContextCompat.getColor(this.getContext(), R.color.white)
      );
      binding.rightIcon.setBackground(icon);
      icon = DrawableUtils.createIconDrawable(
         ResourceUtils.getString(IconUtils.getIcon(1191).iconId),
         AppUtils.dpToPx(24.0F),
         ContextCompat.getColor(this.getContext(), R.color.black_with_opacity_87),
         AppUtils.dpToPx(36.0F),
         LabelDrawable.DrawMode.WRAP,
         1,
         ContextCompat.getColor(this.getContext(), R.color.white),
         AppUtils.dpToPx(2.0F),
         ContextCompat.getColor(this.getContext(), R.color.white)
      );
      binding.leftIcon.setBackground(icon);
      binding.ratingText.setTypeface(FontManager.semiBoldTypeface);
      // The left icon is the bad-rating button and the right icon the good-rating button.
      binding.leftIcon.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            BcpBookingRatingView.onBadRatingClick(BcpBookingRatingView.this, clicked);
         }
      });
      binding.rightIcon.setOnClickListener(new View.OnClickListener() {
         public final void onClick(View clicked) {
            BcpBookingRatingView.onGoodRatingClick(BcpBookingRatingView.this, clicked);
         }
      });
      // This is posted so that it runs after the view has been measured. Reading the height
      // directly in the constructor would return 0.
      this.post(new Runnable() {
         public final void run() {
            BcpBookingRatingView.recordHeight(BcpBookingRatingView.this);
         }
      });
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public BcpBookingRatingView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   private final BcpBookingRatingBinding getBinding() {
      return (BcpBookingRatingBinding)this.bindingLazy.getValue();
   }

   /**
    * Tells the listener to dismiss, resets its progress to 0, then logs the click with the label
    * "Bad Rating".
    */
   public static final void onBadRatingClick(BcpBookingRatingView view, View clicked) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      Action currentListener = view.listener;
      if (currentListener != null) {
         currentListener.dismiss();
      }

      currentListener = view.listener;
      if (currentListener != null) {
         currentListener.setProgress(0);
      }

      EventDataBuilder builder = new EventDataBuilder();
      // The payload carries the rating index as event id, the rating title as screen, and a fixed
      // source.
      builder = builder.setEventId(view.ratingIndex);
      BcpLoggingPayload payload = builder.setScreen(view.ratingTitle).setSource("Bottom Strip").setLabel("Bad Rating").build();
      view.logger.logWidgetClicked(payload);
   }

   /**
    * Same as the bad-rating path, except the listener is told to performAction and the label is
    * "Good Rating".
    */
   public static final void onGoodRatingClick(BcpBookingRatingView view, View clicked) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      Action currentListener = view.listener;
      if (currentListener != null) {
         currentListener.performAction();
      }

      currentListener = view.listener;
      if (currentListener != null) {
         currentListener.setProgress(0);
      }

      EventDataBuilder builder = new EventDataBuilder();
      builder = builder.setEventId(view.ratingIndex);
      BcpLoggingPayload payload = builder.setScreen(view.ratingTitle).setSource("Bottom Strip").setLabel("Good Rating").build();
      view.logger.logWidgetClicked(payload);
   }

   /**
    * When valid is false the strip is hidden with no animation and no listener call. Otherwise it
    * fades alpha over 200 ms in the requested direction.
    */
   public final void animateVisibility(final boolean show) {
      if (!this.valid) {
         ViewExtensionsKt.hide(this);
      } else {
         ObjectAnimator animator;
         if (show) {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{0.0F, 1.0F});
            Intrinsics.checkNotNullExpressionValue(animator, "{\n            ObjectAnim\u2026.ALPHA, 0f, 1f)\n        }");
            // Becoming visible before the fade-in lets the alpha change show. When hiding, the
            // strip stays visible until the end listener sets GONE.
            this.setVisibility(View.VISIBLE);
         } else {
            animator = ObjectAnimator.ofFloat(this, View.ALPHA, new float[]{1.0F, 0.0F});
            Intrinsics.checkNotNullExpressionValue(animator, "{\n            ObjectAnim\u2026.ALPHA, 1f, 0f)\n        }");
         }

         animator.setDuration(200L);
         animator.addListener(new Animator.AnimatorListener() {
            public void onAnimationCancel(Animator animation) {
            }

            public void onAnimationEnd(Animator animation) {
               // Visibility is settled when the animation ends. A cancelled fade leaves it unchanged.
               BcpBookingRatingView.this.setVisibility(show ? View.VISIBLE : View.GONE);
            }

            public void onAnimationRepeat(Animator animation) {
            }

            public void onAnimationStart(Animator animation) {
               // Posted at the start of both fades, so the listener gets the recorded height
               // whether the strip is showing or hiding.
               BcpBookingRatingView.this.post(new Runnable() {
                  public final void run() {
                     Action currentListener = BcpBookingRatingView.this.listener;
                     if (currentListener != null) {
                        currentListener.setProgress(BcpBookingRatingView.this.measuredHeight);
                     }

                  }
               });
            }
         });
         animator.start();
      }
   }

   /**
    * Runs once from the constructor's posted task. It stores the measured height and then calls
    * hide on the view.
    */
   public static final void recordHeight(BcpBookingRatingView view) {
      Intrinsics.checkNotNullParameter(view, "this$0");
      view.measuredHeight = view.getMeasuredHeight();
      ViewExtensionsKt.hide(view);
   }

   /**
    * The listener is stored even when data is null. ratingIndex and ratingTitle change only when
    * data is non-null.
    */
   public final void bind(RatingExperienceData data, Action listener, Integer ratingIndex) {
      this.listener = listener;
      Object result = null;
      if (data != null) {
         BcpBookingRatingBinding binding = this.getBinding();
         if (binding != null) {
            binding.ratingText.setText(data.getTitle());
         }

         this.ratingIndex = ratingIndex;
         this.ratingTitle = data.getTitle();
         this.valid = true;
         result = Unit.INSTANCE;
      }

      // The result is null only when data is null. That case clears valid and hides the strip, so
      // later animateVisibility calls keep it hidden.
      if (result == null) {
         this.valid = false;
         ViewExtensionsKt.hide(this);
      }

   }

   /**
    * Changes only the flag and leaves the current visibility as it is; it takes effect on the next
    * animateVisibility call.
    */
   public final void setValidState(boolean valid) {
      this.valid = valid;
   }
}
