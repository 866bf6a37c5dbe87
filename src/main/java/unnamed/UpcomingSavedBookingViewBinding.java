/*
 * Data-binding holder for the upcoming_saved_booking_view layout, with one final field for each
 * child view it exposes. The class is abstract, and instances come from the static inflate
 * methods. Those methods have ViewDataBinding.inflateInternal inflate the layout and create the
 * binding object. The constructor stores the views it is given and passes the binding component,
 * root view and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.bookingconfirmation.widget.view.BookingPartialPaymentWidgetView;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.TimerExpiryView;

public abstract class UpcomingSavedBookingViewBinding extends ViewDataBinding {

  /**
   * ConstraintLayout barrier that sits at the outermost edge of the views it references, so views
   * constrained to it move with the widest of them.
   */
  public final Barrier summaryBarrier;

  public final BookingPartialPaymentWidgetView partialPaymentWidget;

  public final OyoTextView titleText;

  public final LinearLayout detailsContainer;

  public final LinearLayout actionsContainer;

  public final DottedLine dottedDivider;

  /**
   * Constraint layout held as a field; the binding's root view is passed to the superclass
   * separately.
   */
  public final ConstraintLayout rootLayout;

  /**
   * First of the two RecyclerViews in the layout; secondaryList is the other.
   */
  public final RecyclerView primaryList;

  public final OyoTextView subtitleText;

  public final OyoTextView amountText;

  public final OyoTextView noteText;

  public final RecyclerView secondaryList;

  /**
   * Countdown view for an expiry time in the layout.
   */
  public final TimerExpiryView expiryTimer;

  public final OyoTextView labelOneText;

  public final OyoTextView labelTwoText;

  public final OyoTextView labelThreeText;

  public final OyoTextView labelFourText;

  public final OyoTextView labelFiveText;

  public UpcomingSavedBookingViewBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier summaryBarrier, BookingPartialPaymentWidgetView partialPaymentWidget, OyoTextView titleText, LinearLayout detailsContainer, LinearLayout actionsContainer, DottedLine dottedDivider, ConstraintLayout rootLayout, RecyclerView primaryList, OyoTextView subtitleText, OyoTextView amountText, OyoTextView noteText, RecyclerView secondaryList, TimerExpiryView expiryTimer, OyoTextView labelOneText, OyoTextView labelTwoText, OyoTextView labelThreeText, OyoTextView labelFourText, OyoTextView labelFiveText) {
    // _localFieldCount is the number of observable local fields the binding tracks, as
    // ViewDataBinding expects.
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryBarrier = summaryBarrier;
    this.partialPaymentWidget = partialPaymentWidget;
    this.titleText = titleText;
    this.detailsContainer = detailsContainer;
    this.actionsContainer = actionsContainer;
    this.dottedDivider = dottedDivider;
    this.rootLayout = rootLayout;
    this.primaryList = primaryList;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.noteText = noteText;
    this.secondaryList = secondaryList;
    this.expiryTimer = expiryTimer;
    this.labelOneText = labelOneText;
    this.labelTwoText = labelTwoText;
    this.labelThreeText = labelThreeText;
    this.labelFourText = labelFourText;
    this.labelFiveText = labelFiveText;
  }

  public static UpcomingSavedBookingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil and otherwise behaves like
    // the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only because inflateInternal builds the binding for this layout; root and
   * attachToRoot act as they do in LayoutInflater.inflate.
   */
  @Deprecated
  public static UpcomingSavedBookingViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (UpcomingSavedBookingViewBinding) ViewDataBinding.inflateInternal(inflater,
        com.lormevan.consumer.R.layout.upcoming_saved_booking_view, root, attachToRoot, component);
  }
}
