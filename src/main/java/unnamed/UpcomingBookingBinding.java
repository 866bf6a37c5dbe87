package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding for the view_upcoming_booking layout, the standard upcoming booking card: the views
 * UpcomingBookingView fills, in the constructor's order.
 */
public abstract class UpcomingBookingBinding extends ViewDataBinding {
  @NonNull public final OyoTextView headerTitle;

  @NonNull public final OyoTextView headerSubtitle;

  @NonNull public final UrlImageView imageView;

  @NonNull public final OyoTextView titleView;

  @NonNull public final OyoTextView labelView;

  @NonNull public final OyoTextView checkInOutView;

  @NonNull public final OyoTextView guestRoomDetails;

  @NonNull public final RecyclerView roomNumbersRecycler;

  @NonNull public final BookingPartialPaymentWidgetView partialPaymentWidget;

  @NonNull public final OyoTextView payNowButton;

  @NonNull public final OyoTextView guestPoliciesTitle;

  @NonNull public final RecyclerView guestPoliciesRecycler;

  @NonNull public final LinearLayout footerCtaContainer;

  @NonNull public final OyoTextView detailsButton;

  public UpcomingBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView headerTitle, OyoTextView headerSubtitle, UrlImageView imageView,
      OyoTextView titleView, OyoTextView labelView, OyoTextView checkInOutView,
      OyoTextView guestRoomDetails, RecyclerView roomNumbersRecycler,
      BookingPartialPaymentWidgetView partialPaymentWidget, OyoTextView payNowButton,
      OyoTextView guestPoliciesTitle, RecyclerView guestPoliciesRecycler,
      LinearLayout footerCtaContainer, OyoTextView detailsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerTitle = headerTitle;
    this.headerSubtitle = headerSubtitle;
    this.imageView = imageView;
    this.titleView = titleView;
    this.labelView = labelView;
    this.checkInOutView = checkInOutView;
    this.guestRoomDetails = guestRoomDetails;
    this.roomNumbersRecycler = roomNumbersRecycler;
    this.partialPaymentWidget = partialPaymentWidget;
    this.payNowButton = payNowButton;
    this.guestPoliciesTitle = guestPoliciesTitle;
    this.guestPoliciesRecycler = guestPoliciesRecycler;
    this.footerCtaContainer = footerCtaContainer;
    this.detailsButton = detailsButton;
  }

  @NonNull
  public static UpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UpcomingBookingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UpcomingBookingBinding>inflateInternal(inflater, R.layout.view_upcoming_booking, root, attachToRoot, component);
  }
}
