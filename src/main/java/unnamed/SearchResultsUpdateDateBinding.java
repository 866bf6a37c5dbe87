/*
 * Data-binding class for the search_results_update_date layout, exposing its date and update text
 * views. Both inflate overloads end in ViewDataBinding.inflateInternal. The shorter one supplies
 * DataBindingUtil's default component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsUpdateDateBinding extends ViewDataBinding {
  public final OyoTextView dateView;

  public final OyoTextView updateView;

  /**
   * The views are passed in by whoever subclasses this abstract binding; the other arguments go
   * straight to ViewDataBinding.
   */
  public SearchResultsUpdateDateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView dateView, OyoTextView updateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateView = dateView;
    this.updateView = updateView;
  }

  /**
   * Inflates with the default binding component from DataBindingUtil.
   */
  public static SearchResultsUpdateDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchResultsUpdateDateBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast requires the layout to bind to this class; otherwise it throws ClassCastException.
    return (SearchResultsUpdateDateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_results_update_date, root, attachToRoot, component);
  }
}
