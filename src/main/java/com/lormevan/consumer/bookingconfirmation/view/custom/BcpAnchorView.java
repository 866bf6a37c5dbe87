/*
 * Shows a booking's header or its status summary inside one dark-backed frame, using the same
 * status layout that BcpStatusView uses. The constructor inflates the layout, attaches its root
 * and pads its inner container. setAnchorData and setStatusData then share that one binding: each
 * makes its own block visible and hides the other one. Whichever of the two was called last
 * decides what the view shows.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingHeaderData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;

import unnamed.AppUtils;
import unnamed.BcpStatusViewBinding;
import unnamed.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class BcpAnchorView extends FrameLayout {
   /**
    * Assigned once by inflateLayout during construction. Every method that reads it first checks
    * that it is set and throws an uninitialized-property exception if it is not.
    */
   public BcpStatusViewBinding binding;

   public BcpAnchorView(Context context, AttributeSet attrs) {
      // Mask 4 has bit 4 set and bit 2 clear, so attrs passes through unchanged and defStyleAttr
      // falls back to 0.
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public BcpAnchorView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      // Inflating in the constructor means the binding already exists before any setter can be
      // called.
      this.inflateLayout();
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public BcpAnchorView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void inflateLayout() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      // The layout is inflated with attach set to false, so its root only appears once addView
      // runs below.
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.bcp_status_view, this, false);
      // Throws if the inflater returns null, so the cast below always receives an inflated
      // binding.
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f…status_view, this, false)");
      this.binding = (BcpStatusViewBinding)inflated;
      this.setBackgroundColor(ContextCompat.getColor(this.getContext(), R.color.black_with_opacity_87));
      BcpStatusViewBinding current = this.binding;
      BcpStatusViewBinding rootBinding = current;
      // The binding was assigned two lines above, so this unset check cannot fire on this path.
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      this.addView(rootBinding.getRoot());
      current = this.binding;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         current = null;
      }

      // Gives the inner container 10dp of bottom padding, converted to pixels, with the other
      // three sides set to 0.
      current.paddedContainer.setPadding(0, 0, 0, AppUtils.dpToPx(10.0F));
   }

   public final void setAnchorData(BookingHeaderData data) {
      // A null argument returns without touching the view, so whatever was shown before stays on
      // screen.
      if (data != null) {
         BcpStatusViewBinding current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         // Anchor mode shows the title block and, in the next step, hides the status block;
         // setStatusData reverses both.
         current.titleContainer.containerView.setVisibility(View.VISIBLE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         current.statusContainer.setVisibility(View.GONE);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         TextView subtitleView = current.titleContainer.subtitleView;
         String collapsedTitle = data.getCollapsedTitle();
         String text = collapsedTitle;
         if (collapsedTitle == null) {
            // A null collapsed title becomes an empty string, so any older subtitle text is
            // cleared rather than kept.
            text = "";
         }

         subtitleView.setText(text);
         current = this.binding;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            current = null;
         }

         // The icon code is forwarded as is, including a null value.
         current.titleContainer.titleView.setIcon(data.getIconCode());
      }
   }

   public final void setStatusData(BookingStatusData data) {
      if (data != null) {
         BcpStatusViewBinding statusBinding = this.binding;
         if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statusBinding = null;
         }

         // Status mode shows the status block and hides the title block, the reverse of
         // setAnchorData.
         statusBinding.statusContainer.setVisibility(View.VISIBLE);
         BcpStatusViewBinding current = this.binding;
         BcpStatusViewBinding titleBinding = current;
         if (current == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            titleBinding = null;
         }

         titleBinding.titleContainer.containerView.setVisibility(View.GONE);
         // A null or empty field skips setText, so the earlier text remains. This differs from
         // setAnchorData, which clears its subtitle when the title is null.
         if (!StringUtils.isNullOrEmpty(data.getTitle())) {
            statusBinding.titleText.setText(data.getTitle());
         }

         if (!StringUtils.isNullOrEmpty(data.getSubTitleDates())) {
            statusBinding.datesText.setText(data.getSubTitleDates());
         }

         if (!StringUtils.isNullOrEmpty(data.getSubTitleRooms())) {
            statusBinding.roomsText.setText(data.getSubTitleRooms());
         }

         if (!StringUtils.isNullOrEmpty(data.getSubTitleAmount())) {
            statusBinding.amountText.setText(data.getSubTitleAmount());
         }

         Integer changeIconCode = data.getChangeIconCode();
         // The icon is set for null or for any nonzero code. For example, a code of 7 sets icon 7,
         // null passes null through, and 0 leaves the current icon untouched.
         if (changeIconCode == null || changeIconCode.intValue() != 0) {
            statusBinding.changeIcon.setIcon(data.getChangeIconCode());
         }
      }
   }
}
