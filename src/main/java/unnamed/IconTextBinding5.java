/*
 * Data binding for a layout with an icon and a label and no bound variables. The constructors map
 * two views from the root view array, clear their tags, set the root tag and request a rebind.
 * executeBindings has nothing to apply and only clears the dirty flag that hasPendingBindings
 * reports.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class IconTextBinding5 extends IconTextBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public IconTextBinding5(DataBindingComponent bindingComponent,
      View[] root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }
  public IconTextBinding5(DataBindingComponent bindingComponent, View[] root,
      Object[] bindings) {
    super(bindingComponent, root[0], 0, (IconView) bindings[0], (OyoTextView) bindings[1]
      );
    // invalidateAll overwrites this with 1 right after, so pending bindings are reported until the
    // first executeBindings.
    this.mDirtyFlags = -1L;
    this.icon.setTag(null);
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so a field change never triggers a rebind.
    switch (localFieldId) {
    }
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
}
