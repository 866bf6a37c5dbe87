/*
 * Data-binding base class for the offers_list_widget_view layout. It holds a container, a
 * horizontal scroll view, an inner layout for offers and a title, together with the OfferListData
 * variable, whose setter a subclass implements. inflate fills in the default binding component and
 * goes through inflateWithComponent, which inflates the layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.offerlist.OfferListData;

public abstract class OffersListWidgetBinding extends ViewDataBinding {
  /**
   * Field for the layout's OfferListData variable, changed through setData.
   */
  public OfferListData mData;

  public final LinearLayout container;

  public final HorizontalScrollView scrollView;

  public final LinearLayout offersLayout;

  public final OyoTextView titleView;

  /**
   * The views arrive already looked up from the inflated layout; the base class gets only the
   * component, the root and the count of observed local fields.
   */
  public OffersListWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, HorizontalScrollView scrollView, LinearLayout offersLayout,
      OyoTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.scrollView = scrollView;
    this.offersLayout = offersLayout;
    this.titleView = titleView;
  }

  public abstract void setData(OfferListData data);

  public static OffersListWidgetBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersListWidgetBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // The cast depends on the binding made for this layout extending this class.
    return (OffersListWidgetBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.offers_list_widget_view, root, attachToRoot, component);
  }
}
