/*
 * Abstract data binding for the offers_widget layout. It exposes the shimmer, list, container,
 * title and subtitle views, plus title and CTA variables that subclasses bind through setTitle and
 * setCta. The inflate helpers create it without a parent view and without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class OffersWidgetBinding extends ViewDataBinding {
  public final OyoShimmerLayout shimmerLayout;

  public final RecyclerView recyclerView;

  public final LinearLayout container;

  public final OyoTextView titleView;

  public final OyoTextView subtitleView;

  public String mTitle;

  public CTA mCta;

  public OffersWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoShimmerLayout shimmerLayout, RecyclerView recyclerView, LinearLayout container,
      OyoTextView titleView, OyoTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shimmerLayout = shimmerLayout;
    this.recyclerView = recyclerView;
    this.container = container;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }

  public abstract void setTitle(String title);

  public abstract void setCta(CTA cta);

  /**
   * Inflates without a parent and uses the default binding component from DataBindingUtil.
   */
  public static OffersWidgetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersWidgetBinding inflate(LayoutInflater inflater, Object component) {
    // Passes a null parent with attach false, so the inflated root is not added anywhere and the
    // caller must place getRoot() in a view hierarchy.
    return (OffersWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.offers_widget, null, false, component);
  }
}
