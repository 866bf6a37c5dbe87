/*
 * Data-binding class for the mrc_listing_item_view_v2 layout: it holds the layout's card,
 * container, image and five text views as final fields, and inflates the layout through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class MrcListingItemViewBinding extends ViewDataBinding {
  public final OyoTextView ctaText;

  public final CardView cardView;

  public final LinearLayout containerLayout;

  public final UrlImageView imageView;

  public final OyoTextView priceText;

  public final OyoTextView ratingText;

  public final OyoTextView subtitleText;

  public final OyoTextView titleText;

  /**
   * Only stores the views it is given; the parameter order differs from the field order, so
   * callers must pass views in the parameter order.
   */
  public MrcListingItemViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView ctaText, UrlImageView imageView, CardView cardView, LinearLayout containerLayout,
      OyoTextView priceText, OyoTextView ratingText, OyoTextView subtitleText,
      OyoTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ctaText = ctaText;
    this.imageView = imageView;
    this.cardView = cardView;
    this.containerLayout = containerLayout;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  /**
   * Uses the default binding component from DataBindingUtil; attachToRoot decides whether the
   * inflated view is added to root.
   */
  public static MrcListingItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MrcListingItemViewBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The layout id is fixed here, so this class only ever inflates that one layout.
    return ViewDataBinding.<MrcListingItemViewBinding>inflateInternal(inflater, R.layout.mrc_listing_item_view_v2, root, attachToRoot, bindingComponent);
  }
}
