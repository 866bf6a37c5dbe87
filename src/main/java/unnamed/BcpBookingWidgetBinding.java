/*
 * Holds final references to the views of the view_bcp_booking_widget layout, so code can reach
 * them without lookups. These include texts, icons, images, two RecyclerViews, a progress bar, a
 * check box and the ConstraintLayout containers and helpers that arrange them. The class is
 * abstract: ViewDataBinding.inflateInternal inflates the layout and returns its concrete binding,
 * which the inflate methods cast to this type. inflate(inflater) supplies DataBindingUtil's
 * default component and forwards to the deprecated overload. Each field is set once in the
 * constructor and never replaced, so the references stay valid for the binding's life.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.view.custom.ClickableCheckBox;
import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class BcpBookingWidgetBinding extends ViewDataBinding {
   public final LinearLayout actionsLayout;
   public final OyoConstraintLayout bookingLayout;
   public final ConstraintLayout bottomLayout;
   public final OyoTextView badgeText;
   public final OyoTextView ctaText;
   public final ClickableCheckBox checkBox;
   public final ConstraintLayout contentLayout;
   public final OyoTextView dateText;
   public final View dividerView;
   public final OyoTextView footerText;
   public final ConstraintLayout footerLayout;
   /**
    * Guidelines and barriers are ConstraintLayout helpers that only position other views and draw
    * nothing themselves.
    */
   public final Guideline guidelineEnd;
   public final Guideline guidelineStart;
   public final OyoTextView guestsText;
   public final OyoTextView helperText;
   public final ConstraintLayout headerLayout;
   public final ImageView leftImage;
   public final OyoTextView labelText;
   public final SmartIconView primaryIcon;
   public final Barrier priceBarrier;
   public final ConstraintLayout priceLayout;
   public final OyoProgressBar progressBar;
   /**
    * Like amenitiesList, this RecyclerView shows nothing until a caller gives it a layout manager
    * and an adapter.
    */
   public final RecyclerView roomsList;
   /**
    * priceText and titleText are plain TextViews, unlike the other texts here, so only TextView
    * methods are available on them.
    */
   public final TextView priceText;
   public final TextView titleText;
   public final SmartIconView secondaryIcon;
   public final SmartIconView tertiaryIcon;
   public final RelativeLayout overlayLayout;
   public final ConstraintLayout tagLayout;
   public final OyoLinearLayout detailsLayout;
   public final ConstraintLayout rootLayout;
   public final LinearLayout infoLayout;
   public final ImageView rightImage;
   public final OyoTextView nightsText;
   public final OyoTextView subtitleText;
   public final OyoTextView roomText;
   public final OyoTextView noteText;
   public final Barrier titleBarrier;
   public final ConstraintLayout roomLayout;
   public final OyoTextView totalText;
   public final OyoTextView taxText;
   public final OyoTextView valueText;
   public final RecyclerView amenitiesList;
   public final OyoTextView discountText;

   /**
    * Views arrive in a different order from the field declarations and are stored by matching
    * name. Many of them share the OyoTextView type, so swapping two arguments still compiles but
    * binds the wrong view.
    */
   public BcpBookingWidgetBinding(Object bindingComponent, View root, int localFieldCount, ClickableCheckBox checkBox, ConstraintLayout rootLayout, LinearLayout infoLayout, View dividerView, Barrier priceBarrier, Guideline guidelineStart, Guideline guidelineEnd, ImageView leftImage, ImageView rightImage, ConstraintLayout headerLayout, ConstraintLayout footerLayout, OyoConstraintLayout bookingLayout, LinearLayout actionsLayout, ConstraintLayout priceLayout, ConstraintLayout roomLayout, OyoLinearLayout detailsLayout, ConstraintLayout contentLayout, RelativeLayout overlayLayout, ConstraintLayout tagLayout, ConstraintLayout bottomLayout, OyoProgressBar progressBar, Barrier titleBarrier, RecyclerView roomsList, RecyclerView amenitiesList, SmartIconView primaryIcon, SmartIconView secondaryIcon, SmartIconView tertiaryIcon, TextView titleText, OyoTextView subtitleText, TextView priceText, OyoTextView dateText, OyoTextView nightsText, OyoTextView guestsText, OyoTextView roomText, OyoTextView taxText, OyoTextView discountText, OyoTextView totalText, OyoTextView ctaText, OyoTextView noteText, OyoTextView badgeText, OyoTextView labelText, OyoTextView valueText, OyoTextView footerText, OyoTextView helperText) {
      // ViewDataBinding keeps the component, the root view and localFieldCount, the number of
      // observable fields it tracks for this layout.
      super(bindingComponent, root, localFieldCount);
      this.checkBox = checkBox;
      this.rootLayout = rootLayout;
      this.infoLayout = infoLayout;
      this.dividerView = dividerView;
      this.priceBarrier = priceBarrier;
      this.guidelineStart = guidelineStart;
      this.guidelineEnd = guidelineEnd;
      this.leftImage = leftImage;
      this.rightImage = rightImage;
      this.headerLayout = headerLayout;
      this.footerLayout = footerLayout;
      this.bookingLayout = bookingLayout;
      this.actionsLayout = actionsLayout;
      this.priceLayout = priceLayout;
      this.roomLayout = roomLayout;
      this.detailsLayout = detailsLayout;
      this.contentLayout = contentLayout;
      this.overlayLayout = overlayLayout;
      this.tagLayout = tagLayout;
      this.bottomLayout = bottomLayout;
      this.progressBar = progressBar;
      this.titleBarrier = titleBarrier;
      this.roomsList = roomsList;
      this.amenitiesList = amenitiesList;
      this.primaryIcon = primaryIcon;
      this.secondaryIcon = secondaryIcon;
      this.tertiaryIcon = tertiaryIcon;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.priceText = priceText;
      this.dateText = dateText;
      this.nightsText = nightsText;
      this.guestsText = guestsText;
      this.roomText = roomText;
      this.taxText = taxText;
      this.discountText = discountText;
      this.totalText = totalText;
      this.ctaText = ctaText;
      this.noteText = noteText;
      this.badgeText = badgeText;
      this.labelText = labelText;
      this.valueText = valueText;
      this.footerText = footerText;
      this.helperText = helperText;
   }

   /**
    * Uses the default component from DataBindingUtil, which is null unless the app has set one.
    */
   public static BcpBookingWidgetBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   /**
    * Deprecated, so new callers pass no component and use the one-argument form.
    */
   @Deprecated
   public static BcpBookingWidgetBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // A null parent with attachToParent false returns the root unattached and without parent
      // layout params, so the caller must add it to a container. The cast holds only if the
      // layout's binding extends this class.
      return (BcpBookingWidgetBinding) ViewDataBinding.inflateInternal(inflater, com.lormevan.consumer.R.layout.view_bcp_booking_widget, null, false, bindingComponent);
   }
}
