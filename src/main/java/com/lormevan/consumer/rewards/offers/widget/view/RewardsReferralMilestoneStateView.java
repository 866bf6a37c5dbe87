/*
 * Shows one milestone achievement as a circular progress ring. The ring holds an icon for the
 * "logo" type, an achieved/target count for the "progress" type, and stays empty for any other
 * type; null info hides the view. toAnimate drives both the ring's animation and a fade-in, and it
 * is read only while data is being set, so setToAnimate must be called before
 * setMilestoneAchievementData to have any effect.
 */
package com.lormevan.consumer.rewards.offers.widget.view;

import unnamed.AppUtils2;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.model.AchievementInfo;
import com.lormevan.consumer.ui.custom.OyoCircularProgressView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.ReferralMilestoneHelper;
import unnamed.ResourceUtils;
import unnamed.ViewUtils;
import unnamed.WidgetRewardsReferralMilestoneStateBinding;

public final class RewardsReferralMilestoneStateView extends OyoConstraintLayout {
   public final WidgetRewardsReferralMilestoneStateBinding binding;
   public ReferralMilestoneHelper renderer;
   /**
    * Defaults to false. Changing it later does not affect data that is already shown.
    */
   public boolean toAnimate;

   public RewardsReferralMilestoneStateView(Context context, AttributeSet attrs) {
      // Mask 4 selects the default defStyleAttr of 0 and keeps the given attrs.
      this(context, attrs, 0, 4, null);
   }

   public RewardsReferralMilestoneStateView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      WidgetRewardsReferralMilestoneStateBinding inflated = WidgetRewardsReferralMilestoneStateBinding.inflate(LayoutInflater.from(context), this, true);
      this.binding = inflated;
      this.renderer = new ReferralMilestoneHelper();
   }

   /**
    * The view argument is only null-checked. The alpha animation runs on this whole layout, from 0
    * to 1 over 1250 ms.
    */
   public final void fadeIn(View view) {
      if (!this.toAnimate) {
         return;
      }

      if (view != null) {
         this.setAlpha(0.0F);
         this.animate().alpha(1.0F).setDuration(1250L).setInterpolator(new AccelerateDecelerateInterpolator()).start();
      }

   }

   /**
    * Toggles the three views of the count display together. Callers pass 8 (GONE) or 0 (VISIBLE).
    */
   public final void setStateVisibility(int visibility) {
      this.binding.rewardsShareAchieved.setVisibility(visibility);
      this.binding.rewardsShareAchievedTextView.setVisibility(visibility);
      this.binding.rewardsShareTargetTextView.setVisibility(visibility);
   }

   public final boolean getToAnimate() {
      return this.toAnimate;
   }

   public final void setMilestoneAchievementData(AchievementInfo info) {
      RewardsReferralMilestoneStateView shown;
      if (info == null) {
         shown = null;
      } else {
         this.setVisibility(View.VISIBLE);
         OyoCircularProgressView progressView = this.binding.rewardsShareLocked;
         progressView.setColor(ResourceUtils.getColor(R.color.referral_milestone_link_color));
         progressView.setFilledColor(AppUtils2.parseColorOrDefault(info.getHighLightColor(), ResourceUtils.getColor(R.color.light_green)));
         // The current toAnimate is copied into the ring before refresh.
         progressView.setAnimate(this.getToAnimate());
         progressView.refresh();
         String type = info.getType();
         AchievementTypeDefs.AchievementType types = AchievementTypeDefs.Companion;
         // areEqual is null-safe, so a null type falls through to the last branch.
         if (Intrinsics.areEqual(type, types.getLogo())) {
            this.setStateVisibility(8);
            SimpleIconView iconView = this.binding.rewardsShareAppIcon;
            iconView.setVisibility(View.VISIBLE);
            this.fadeIn(iconView);
            iconView.setIcon(info.getIconCode());
            ReferralMilestoneHelper helper = this.renderer;
            Intrinsics.checkNotNull(helper);
            iconView.setIconColor(helper.getLinkColor(info.getIcCodeColor()));
            // The logo state always shows a full ring, and the inner fill then follows
            // isInBlurCircle.
            this.binding.rewardsShareLocked.setProgress(100);
            this.binding.rewardsShareLocked.setShowInnerWhenFull(info.isInBlurCircle());
            this.binding.rewardsShareLocked.setInnerFilledColor(AppUtils2.parseColorOrNegative(info.getInBlurCircleColor()));
         } else if (Intrinsics.areEqual(type, types.getProgress())) {
            this.binding.rewardsShareAppIcon.setVisibility(View.GONE);
            this.setStateVisibility(0);
            this.fadeIn(this.binding.rewardsShareAchieved);
            int progress = 0;
            // A zero target keeps the progress at 0 and skips percentOfInt. For achieved 3 and
            // target 5, the texts read "3" and "/5".
            if (info.getTarget() != 0) {
               progress = AppUtils2.percentOfInt(info.getAchieved(), info.getTarget());
            }

            this.binding.rewardsShareLocked.setProgress(progress);
            this.binding.rewardsShareAchievedTextView.setText(String.valueOf(info.getAchieved()));
            String targetText = "/" + info.getTarget();
            this.binding.rewardsShareTargetTextView.setText(targetText);
         } else {
            // Any other type hides the count and the icon, empties the ring and turns off the
            // inner fill.
            this.setStateVisibility(8);
            this.binding.rewardsShareAppIcon.setVisibility(View.GONE);
            this.binding.rewardsShareLocked.setProgress(0);
            this.binding.rewardsShareLocked.setShowInnerWhenFull(false);
         }

         shown = this;
      }

      // shown is null only when info was null.
      if (shown == null) {
         this.setVisibility(View.GONE);
      }

   }

   public final void setToAnimate(boolean toAnimate) {
      this.toAnimate = toAnimate;
   }

   // Default-argument constructor: mask bits select defaults for attrs (2) and defStyleAttr (4).
   public RewardsReferralMilestoneStateView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   // Allowed values of AchievementInfo's type.
   @Retention(RetentionPolicy.RUNTIME)
   public @interface AchievementTypeDefs {
      /**
       * Annotation fields are implicitly public static final, so this exposes the constants holder
       * to callers.
       */
      AchievementType Companion = AchievementType.instance;

      final class AchievementType {
         public static final AchievementType instance = new AchievementType();
         public static final String LOGO;
         public static final String PROGRESS;

         static {
            // Types are matched by exact, case-sensitive string equality against these values.
            LOGO = "logo";
            PROGRESS = "progress";
         }

         public final String getLogo() {
            return LOGO;
         }

         public final String getProgress() {
            return PROGRESS;
         }
      }
   }
}
