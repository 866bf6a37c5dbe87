/*
 * Concrete data binding for a layout with an icon and a message view under an OyoLinearLayout
 * root. It has no variables, so binding only tracks a single dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class LinkSuccessBinding extends ImageTextBinding {
   public static final ViewDataBinding.IncludedLayouts sIncludes = null;
   public static final SparseIntArray sViewsWithIds;
   public long mDirtyFlags;
   public final OyoLinearLayout root;

   static {
      // Maps view ids to slots in the bindings array: slot 0 is the root, 1 the icon and 2 the
      // message. mapBindings is told there are 3 slots.
      SparseIntArray ids = new SparseIntArray();
      sViewsWithIds = ids;
      ids.put(R.id.link_success_icon, 1);
      sViewsWithIds.put(R.id.link_success_msg, 2);
   }

   public LinkSuccessBinding(DataBindingComponent component, View view) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
   }

   public LinkSuccessBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, 0, (UrlImageView) bindings[1], (OyoTextView) bindings[2]);
      // Starts with every flag bit set; invalidateAll then narrows it to 1 and requests a rebind.
      this.mDirtyFlags = -1L;
      this.root = (OyoLinearLayout) bindings[0];
      this.root.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   public void executeBindings() {
      // Nothing is bound from variables, so executing bindings just clears the flag that
      // hasPendingBindings reads.
      synchronized (this) {
         this.mDirtyFlags = 0L;
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }
}
