/*
 * Abstract data-binding class for the quick-filter header of search results, holding its title,
 * divider, list, image and shimmer views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class SearchHeaderBinding extends ViewDataBinding {
  public final OyoTextView titleText;

  public final View divider;

  public final RecyclerView recyclerView;

  public final UrlImageView imageView;

  public final OyoShimmerLayout shimmerLayout;

  /**
   * The generated subclass passes views already resolved from the inflated tree; _localFieldCount
   * is the number of observed fields.
   */
  public SearchHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      OyoTextView titleText, View divider, RecyclerView recyclerView, UrlImageView imageView,
      OyoShimmerLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.divider = divider;
    this.recyclerView = recyclerView;
    this.imageView = imageView;
    this.shimmerLayout = shimmerLayout;
  }

  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // root supplies the layout params and becomes the parent only when attachToRoot is true. The
    // cast holds because the layout's generated binding extends this class.
    return (SearchHeaderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_search_results_header_quick_filter, root, attachToRoot, component);
  }
}
