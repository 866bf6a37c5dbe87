/*
 * Shows a booking's status summary with the same status layout as BcpAnchorView, on a transparent
 * background. The constructor inflates the layout and attaches its root. setTopPadding offsets the
 * content from the top, and setStatusData fills in the text fields and the change icon without
 * changing which blocks are visible.
 */
package com.lormevan.consumer.bookingconfirmation.view.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingStatusData;

import unnamed.BcpStatusViewBinding;
import unnamed.StringUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.Intrinsics;
import androidx.databinding.DataBindingUtil;

public final class BcpStatusView extends FrameLayout {
   /**
    * Assigned in inflateLayout during construction and read by every setter after an unset check.
    */
   public BcpStatusViewBinding binding;

   public BcpStatusView(Context context, AttributeSet attrs) {
      this(context, attrs, 0, 4, (DefaultConstructorMarker)null);
   }

   public BcpStatusView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.inflateLayout();
   }

   // Each bit set in the mask replaces the matching argument with its default.
   public BcpStatusView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   public final void inflateLayout() {
      LayoutInflater inflater = LayoutInflater.from(this.getContext());
      ViewDataBinding inflated = DataBindingUtil.inflate(inflater, R.layout.bcp_status_view, this, false);
      Intrinsics.checkNotNullExpressionValue(inflated, "inflate(LayoutInflater.f…status_view, this, false)");
      this.binding = (BcpStatusViewBinding)inflated;
      // Transparent here, unlike BcpAnchorView, which sets a dark semi-opaque background on the
      // same layout.
      this.setBackgroundColor(ContextCompat.getColor(this.getContext(), android.R.color.transparent));
      BcpStatusViewBinding current = this.binding;
      BcpStatusViewBinding rootBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         rootBinding = null;
      }

      // Required because the layout was inflated unattached; without this call the view shows
      // nothing.
      this.addView(rootBinding.getRoot());
   }

   /**
    * Replaces all four padding sides, not just the top. For example, setTopPadding(24) gives
    * padding (0, 24, 0, 0) and drops any earlier left, right or bottom value.
    */
   public final void setTopPadding(int topPadding) {
      BcpStatusViewBinding current = this.binding;
      BcpStatusViewBinding paddingBinding = current;
      if (current == null) {
         Intrinsics.throwUninitializedPropertyAccessException("binding");
         paddingBinding = null;
      }

      paddingBinding.paddedContainer.setPadding(0, topPadding, 0, 0);
   }

   /**
    * A null argument changes nothing. Unlike BcpAnchorView, this does not toggle the title and
    * status blocks.
    */
   public final void setStatusData(BookingStatusData data) {
      if (data != null) {
         BcpStatusViewBinding statusBinding = this.binding;
         if (statusBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            statusBinding = null;
         }

         // A null or empty field skips setText, so the text already on the view stays.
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
         // A code of 0 leaves the current icon as it is, while null and every other code are
         // passed to setIcon.
         if (changeIconCode == null || changeIconCode.intValue() != 0) {
            statusBinding.changeIcon.setIcon(data.getChangeIconCode());
         }
      }
   }
}
