/*
 * Data-binding base class for the view_reason_option_image layout that exposes its UrlImageView.
 * The inflate methods build an unattached instance with the default or a given binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class ReasonOptionImageBinding extends ViewDataBinding {
   public final UrlImageView imageView;

   public ReasonOptionImageBinding(Object component, View root, int localFieldCount, UrlImageView image) {
      super(component, root, localFieldCount);
      this.imageView = image;
   }

   @Deprecated
   public static ReasonOptionImageBinding inflate(LayoutInflater inflater, Object component) {
      return (ReasonOptionImageBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_reason_option_image, null, false, component);
   }

   /**
    * Uses DataBindingUtil's default component and delegates to the two-argument inflate.
    */
   public static ReasonOptionImageBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
}
