/*
 * Abstract data binding for the search_results_hop_deal layout with title, price and subtitle text
 * views. Inflation goes through ViewDataBinding.inflateInternal, and the shorter overload supplies
 * the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsHopDealBinding extends ViewDataBinding {
  public final OyoTextView titleView;

  public final OyoTextView priceView;

  public final OyoTextView subtitleView;

  public SearchResultsHopDealBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView titleView, OyoTextView priceView, OyoTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.priceView = priceView;
    this.subtitleView = subtitleView;
  }

  /**
   * Uses the default binding component from DataBindingUtil.
   */
  public static SearchResultsHopDealBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsHopDealBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the view is added to root; with false, root only supplies layout
    // params, and root may be null.
    return (SearchResultsHopDealBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_results_hop_deal, root, attachToRoot, component);
  }
}
