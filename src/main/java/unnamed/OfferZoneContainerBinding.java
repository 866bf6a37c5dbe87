/*
 * Holds typed references to the six views of the offer_zone_container layout, produced by the
 * data-binding library. inflate takes the default binding component and delegates to inflateWith,
 * which inflates the layout with no parent and without attaching it. The constructor passes the
 * root and binding component to ViewDataBinding and stores each view once, so callers reach the
 * button, pager, titles and layouts without further lookups.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.utils.RecyclerViewPager;

public abstract class OfferZoneContainerBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RecyclerViewPager offerPager;

  @NonNull
  public final OyoTextView subtitleView;

  @NonNull
  public final OyoTextView titleView;

  @NonNull
  public final LinearLayout footerLayout;

  public OfferZoneContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, LinearLayout containerLayout, RecyclerViewPager offerPager,
      OyoTextView subtitleView, OyoTextView titleView, LinearLayout footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.containerLayout = containerLayout;
    this.offerPager = offerPager;
    this.subtitleView = subtitleView;
    this.titleView = titleView;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static OfferZoneContainerBinding inflate(@NonNull LayoutInflater inflater) {
    Object component = DataBindingUtil.getDefaultComponent();
    return inflateWith(inflater, component);
  }

  @Deprecated
  @NonNull
  public static OfferZoneContainerBinding inflateWith(@NonNull LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.offer_zone_container, null, false, component);
  }
}
