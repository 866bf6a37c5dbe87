/*
 * Data binding for the hotel_mrc_bundle_desc_text layout, giving typed access to its icon and text
 * views. The static inflate methods create it through ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class HotelMrcBundleDescTextBinding extends ViewDataBinding {
  public final SimpleIconView iconView;

  public final OyoTextView textView;

  public HotelMrcBundleDescTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleIconView iconView, OyoTextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.textView = textView;
  }

  public static HotelMrcBundleDescTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with DataBindingUtil's default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HotelMrcBundleDescTextBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // inflateInternal inflates the layout and returns it typed as this binding; the view is added
    // to root only when attachToRoot is true.
    return ViewDataBinding.<HotelMrcBundleDescTextBinding>inflateInternal(inflater, R.layout.hotel_mrc_bundle_desc_text, root, attachToRoot, bindingComponent);
  }
}
