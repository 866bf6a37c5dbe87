/*
 * Renders one payment-option tab as a rounded card. The constructor inflates the tab layout and
 * sets the fonts. setData sets the tab's title and elevation, then picks a style from two inputs:
 * whether the tab is selected and whether it has a subtitle. bindTabStyle applies the shared
 * colours, border and subtitle for the subtitle cases, and setData adjusts one colour for the
 * unselected case afterwards.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.PaymentOptionTabs;

import unnamed.AppUtils;
import unnamed.BooleanUtils;
import unnamed.DrawableUtils;
import unnamed.FontManager;
import unnamed.ResourceUtils;
import unnamed.TitleContainerBinding;
import unnamed.ViewExtensionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import androidx.databinding.DataBindingUtil;

public final class PartialPaymentTabView extends CardView {
   /**
    * Final and assigned in the constructor, so no unset check is needed before using it.
    */
   public final TitleContainerBinding binding;

   public PartialPaymentTabView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public PartialPaymentTabView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Sets a 6dp corner radius, converted to pixels.
      this.setRadius(AppUtils.dpToPx(6.0F));
      // -1 is MATCH_PARENT, so the card fills its parent in both directions.
      this.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
      LayoutInflater inflater = LayoutInflater.from(context);
      // Inflated with attach set to true, so the tab layout is added to the card here.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.tab_view, this, true);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(inflater, R.layout.tab_view, this, true)");
      this.binding = (TitleContainerBinding)inflated;
      // subtitleView shows the tab's title from setData in bold, and titleView shows its subtitle
      // in semibold.
      this.binding.subtitleView.setTypeface(FontManager.boldTypeface);
      this.binding.titleView.setTypeface(FontManager.semiBoldTypeface);
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public PartialPaymentTabView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   /**
    * The tabs argument must be non-null, because its subtitle is read right away. setData calls
    * this only when the subtitle is non-null.
    */
   public final void bindTabStyle(boolean selected, PaymentOptionTabs tabs) {
      TitleContainerBinding current = this.binding;
      ViewExtensionsKt.setVisible(current.titleView, true);
      current.titleView.setText(tabs.getSubtitle());
      int textColorRes;
      if (selected) {
         textColorRes = R.color.white;
      } else {
         textColorRes = R.color.text_lighter_2;
      }

      current.titleView.setTextColor(ResourceUtils.getColor(textColorRes));
      int fillColor = ResourceUtils.getColor(R.color.white);
      int borderColor;
      if (selected) {
         borderColor = ResourceUtils.getColor(R.color.home_coupon_code_bg_color);
      } else {
         borderColor = ResourceUtils.getColor(R.color.warm_grey_opacity_20);
      }

      // The container gets a white fill, with a border in the selected colour or a faint grey.
      AppUtils.setViewBackground(current.containerView, DrawableUtils.createRoundedDrawable(fillColor, 4, borderColor, 8));
      int backgroundColor;
      if (selected) {
         backgroundColor = ResourceUtils.getColor(R.color.home_coupon_code_bg_color);
      } else {
         backgroundColor = ResourceUtils.getColor(R.color.clr_B2E6C4);
      }

      // The subtitle strip's background depends on selection. In the unselected case setData
      // overwrites it right afterwards.
      current.titleView.setBackgroundColor(backgroundColor);
   }

   /**
    * For null tabs only the container is hidden. Otherwise the title is set and one of four paths
    * follows: selected with or without a subtitle, or unselected with or without a subtitle.
    */
   public final void setData(PaymentOptionTabs tabs) {
      Object result = null;
      if (tabs != null) {
         TitleContainerBinding current = this.binding;
         current.subtitleView.setText(tabs.getTitle());
         if (BooleanUtils.isTrue(tabs.isSelected())) {
            // Selected tabs are raised to 8dp elevation; unselected tabs are set to 0.
            this.setCardElevation(AppUtils.dpToPx(8.0F));
            if (tabs.getSubtitle() != null) {
               this.bindTabStyle(true, tabs);
               result = Unit.INSTANCE;
            }

            // This runs only for a selected tab with no subtitle. The subtitle strip is hidden and
            // the title gets a white background.
            if (result == null) {
               ViewExtensionsKt.setVisible(current.titleView, false);
               current.subtitleView.setBackgroundColor(ResourceUtils.getColor(R.color.white));
            }
         } else {
            this.setCardElevation(AppUtils.dpToPx(0.0F));
            if (tabs.getSubtitle() != null) {
               this.bindTabStyle(false, tabs);
               // Replaces the clr_B2E6C4 background that bindTabStyle just applied, so an
               // unselected tab with a subtitle ends up showing clr_B6E8C7.
               current.titleView.setBackgroundColor(ResourceUtils.getColor(R.color.clr_B6E8C7));
               result = Unit.INSTANCE;
            }

            // This runs only for an unselected tab with no subtitle. The title gets the flow
            // background and the subtitle strip is hidden.
            if (result == null) {
               current.subtitleView.setBackgroundColor(ResourceUtils.getColor(R.color.background_flow));
               ViewExtensionsKt.setVisible(current.titleView, false);
            }
         }

         // Makes result non-null for any non-null tabs, so the hiding step below runs only when
         // tabs is null.
         result = current;
      }

      if (result == null) {
         this.binding.containerView.setVisibility(View.GONE);
      }

   }
}
