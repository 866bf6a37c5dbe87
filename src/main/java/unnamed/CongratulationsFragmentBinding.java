/*
 * Holds references to the views of the congratulations layout: a UrlImageView, an icon, two texts,
 * a list and a container. inflate(inflater) forwards to the deprecated overload with
 * DataBindingUtil's default component. That overload inflates the layout detached from any parent,
 * so the caller must attach the returned root itself.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class CongratulationsFragmentBinding extends ViewDataBinding {
   public final LinearLayoutCompat container;
   public final SimpleIconView iconView;
   public final OyoTextView primaryText;
   public final RecyclerView recyclerView;
   public final OyoTextView secondaryText;
   public final UrlImageView urlImage;

   /**
    * Each view argument lands in the field of the same name. The parameter order differs from the
    * field order, so callers must match it exactly.
    */
   public CongratulationsFragmentBinding(Object bindingComponent, View root, int localFieldCount, UrlImageView urlImage, SimpleIconView iconView, RecyclerView recyclerView, OyoTextView primaryText, LinearLayoutCompat container, OyoTextView secondaryText) {
      super(bindingComponent, root, localFieldCount);
      this.urlImage = urlImage;
      this.iconView = iconView;
      this.recyclerView = recyclerView;
      this.primaryText = primaryText;
      this.container = container;
      this.secondaryText = secondaryText;
   }

   public static CongratulationsFragmentBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static CongratulationsFragmentBinding inflate(LayoutInflater inflater, Object bindingComponent) {
      // The cast relies on the layout's binding extending this class.
      return (CongratulationsFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_congratulations_fragment, null, false, bindingComponent);
   }
}
