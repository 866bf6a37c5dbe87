/*
 * Data binding for a selected-filter row. The superclass gets the back button and filter text from
 * slots 2 and 1, and this class keeps the root from slot 0 in its own rootLayout field. It binds
 * no variables, and mDirtyFlags only tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class SelectedFilterBinding extends SelectedFilterItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  public long mDirtyFlags = -1L;

  static {
    sViewsWithIds.put(R.id.selected_filter_text, 1);
    sViewsWithIds.put(R.id.back_button, 2);
  }

  /**
   * Assigned after super returns, so it is still null while the superclass constructor runs.
   */
  public final com.lormevan.consumer.ui.view.OyoConstraintLayout rootLayout;

  public SelectedFilterBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots: the root plus the two ids registered in the static block.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  public SelectedFilterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
            , (com.lormevan.consumer.ui.view.SimpleIconView) bindings[2]
            , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
    );
    this.rootLayout = (com.lormevan.consumer.ui.view.OyoConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
