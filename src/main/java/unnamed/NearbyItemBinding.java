/*
 * Binding for a nearby-item row that only wires views. mapBindings finds the root and three child
 * views, and the constructor hands the children to the base class. No expressions are evaluated,
 * so the dirty flags only mark whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class NearbyItemBinding extends NearbyItemBindingBase {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags = -1L;
   public final OyoLinearLayout nearbyLayout;

   static {
      // The ids map to slots 1 to 3 of the bindings array. Slot 0 is the root, hence the count of
      // 4 passed to mapBindings.
      SparseIntArray viewIds = new SparseIntArray();
      sViewsWithIds = viewIds;
      viewIds.put(R.id.nearby_item_iv, 1);
      viewIds.put(R.id.nearby_item_tv, 2);
      viewIds.put(R.id.nearby_item_distance, 3);
   }

   public NearbyItemBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void executeBindings() {
      synchronized (this) {
         // There is nothing to bind, so running the bindings only clears the pending state.
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   public NearbyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slots 3, 1 and 2 go to the base constructor in that order, which must match its parameter
      // list.
      super(bindingComponent, root, 0, (OyoTextView) bindings[3], (SimpleIconView) bindings[1], (OyoTextView) bindings[2]);
      OyoLinearLayout rootLayout = (OyoLinearLayout) bindings[0];
      this.nearbyLayout = rootLayout;
      rootLayout.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }
}
