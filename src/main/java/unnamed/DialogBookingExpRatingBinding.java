/*
 * Holds typed references to the views of the dialog_booking_exp_rating layout so callers can reach
 * them without looking them up. A caller gets an instance through one of the static inflate
 * methods. These hand the layout resource to ViewDataBinding.inflateInternal, which builds the
 * binding for that layout and passes each view into this constructor.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class DialogBookingExpRatingBinding extends ViewDataBinding {
  public final OyoConstraintLayout containerLayout;
  public final ConstraintLayout contentLayout;
  public final LottieAnimationView animationView;
  public final RelativeLayout bottomBar;
  public final TextView footerText;
  public final TextView titleView;
  public final TextView priceView;
  public final OyoTextView subtitleText;
  public final OyoTextView ratingText;
  public final FlexboxLayout tagsLayout;

  /**
   * The views arrive in a different order from the field declarations, so a caller must pass them
   * by parameter position, not field order. Each view is stored once in a final field, and the
   * base class keeps the root view and the local field count.
   */
  public DialogBookingExpRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoConstraintLayout containerLayout, FlexboxLayout tagsLayout,
      LottieAnimationView animationView, TextView titleView, ConstraintLayout contentLayout,
      TextView priceView, OyoTextView ratingText, RelativeLayout bottomBar,
      OyoTextView subtitleText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.tagsLayout = tagsLayout;
    this.animationView = animationView;
    this.titleView = titleView;
    this.contentLayout = contentLayout;
    this.priceView = priceView;
    this.ratingText = ratingText;
    this.bottomBar = bottomBar;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
  }

  /**
   * Uses DataBindingUtil's default binding component, so the caller supplies only the inflater,
   * the parent and the attach flag.
   */
  public static DialogBookingExpRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component straight through. With attachToRoot true the inflated root is added
   * to the parent; with false the parent only supplies layout parameters.
   */
  @Deprecated
  public static DialogBookingExpRatingBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogBookingExpRatingBinding>inflateInternal(inflater, R.layout.dialog_booking_exp_rating, root, attachToRoot, component);
  }
}
