/*
 * Abstract data binding for a hotel item card layout. It keeps final references to the views it is
 * given, plus a nested binding for the footer layout. The binder variable is meant to be set
 * through bindItem, whose handling is left to subclasses. All view references are fixed at
 * construction, so changing the layout means changing this constructor's parameter list to match.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcItemBinder;
import com.lormevan.consumer.hotel_v2.view.custom.HotelMrcItemAmenityView2;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class HotelMrcItemBinding2 extends ViewDataBinding {
  public final HotelMrcItemAmenityView2 amenityView;

  public final OyoTextView labelView;

  public final UrlImageView imageView;

  public final CardView cardView;

  public final SimpleIconView iconView;

  /**
   * A binding object for a second layout nested in this one, not a view itself, so the footer's
   * views are reached through it.
   */
  public final HotelMrcVerticalSelectLayBinding footerBinding;

  public final SimpleIconView secondaryIconView;

  public final OyoTextView secondaryTextView;

  /**
   * Constraint helper that marks the furthest edge of a group of referenced views for others to
   * align against; it draws nothing itself.
   */
  public final Barrier barrier;

  public final ConstraintLayout rootLayout;

  public final FlexboxLayout tagsLayout;

  public final OyoTextView tagsTextView;

  public final LinearLayout priceLayout;

  public final TextView priceTextView;

  public final OyoTextView ratingTextView;

  public final OyoTextView reviewTextView;

  public final CardView secondaryCardView;

  /**
   * Binder currently set through bindItem; it may be null until one is set.
   */
  public HotelMrcItemBinder binder;

  public HotelMrcItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      HotelMrcItemAmenityView2 amenityView, OyoTextView labelView, UrlImageView imageView,
      CardView cardView, SimpleIconView iconView, HotelMrcVerticalSelectLayBinding footerBinding,
      SimpleIconView secondaryIconView, OyoTextView secondaryTextView, Barrier barrier,
      ConstraintLayout rootLayout, FlexboxLayout tagsLayout, OyoTextView tagsTextView,
      LinearLayout priceLayout, TextView priceTextView, OyoTextView ratingTextView,
      OyoTextView reviewTextView, CardView secondaryCardView) {
    // _localFieldCount tells ViewDataBinding how many observable local fields it must track for
    // change notifications.
    super(_bindingComponent, _root, _localFieldCount);
    this.amenityView = amenityView;
    this.labelView = labelView;
    this.imageView = imageView;
    this.cardView = cardView;
    this.iconView = iconView;
    this.footerBinding = footerBinding;
    this.secondaryIconView = secondaryIconView;
    this.secondaryTextView = secondaryTextView;
    this.barrier = barrier;
    this.rootLayout = rootLayout;
    this.tagsLayout = tagsLayout;
    this.tagsTextView = tagsTextView;
    this.priceLayout = priceLayout;
    this.priceTextView = priceTextView;
    this.ratingTextView = ratingTextView;
    this.reviewTextView = reviewTextView;
    this.secondaryCardView = secondaryCardView;
  }

  /**
   * Abstract: a concrete subclass decides how the given binder is stored and pushed into the views
   * above.
   */
  public abstract void bindItem(HotelMrcItemBinder binder);
}
