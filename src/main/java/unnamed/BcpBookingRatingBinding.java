/*
 * Holds typed references to the views of the booking rating bottom layout and inflates that layout
 * through the data binding library. inflateRatingView passes the default binding component to
 * inflateRatingViewWith, which inflates bcp_booking_rating_bottom_view under the given parent and
 * casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class BcpBookingRatingBinding extends ViewDataBinding {
  public final Barrier barrier;

  public final ConstraintLayout constraintLayout;

  public final SimpleIconView leftIcon;

  public final SimpleIconView rightIcon;

  public final OyoTextView ratingText;

  /**
   * Receives views the concrete binding subclass has already located. The first three arguments go
   * unchanged to the data binding base class.
   */
  public BcpBookingRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, ConstraintLayout constraintLayout, SimpleIconView leftIcon,
      SimpleIconView rightIcon, OyoTextView ratingText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.constraintLayout = constraintLayout;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.ratingText = ratingText;
  }

  public static BcpBookingRatingBinding inflateRatingView(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflateRatingViewWith(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BcpBookingRatingBinding inflateRatingViewWith(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // With attachToRoot true the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return (BcpBookingRatingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.bcp_booking_rating_bottom_view, root, attachToRoot, _bindingComponent);
  }
}
