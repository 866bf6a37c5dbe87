/*
 * Data-binding base class for the fragment_wizard_base layout that holds its
 * FragmentContainerView. The static inflate methods create an unattached instance through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.lormevan.consumer.R;

public abstract class FragmentWizardBaseBinding extends ViewDataBinding {
   public final FragmentContainerView fragmentContainer;

   public FragmentWizardBaseBinding(Object component, View root, int localFieldCount, FragmentContainerView container) {
      super(component, root, localFieldCount);
      this.fragmentContainer = container;
   }

   @Deprecated
   public static FragmentWizardBaseBinding inflate(LayoutInflater inflater, Object component) {
      // Passes a null parent and attachToParent false, so the caller must add the returned root
      // view itself.
      return (FragmentWizardBaseBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wizard_base, null, false, component);
   }

   public static FragmentWizardBaseBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }
}
