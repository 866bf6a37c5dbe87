/*
 * Data binding for a layout with two text views and no variables. The constructor maps both views
 * from the roots, and the dirty-flag methods only track whether a rebind was requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class TwoTextViewBinding extends SearchResultsUpdateDateBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  /**
   * All bits are set until invalidateAll in the constructor replaces the value with 1.
   */
  public long mDirtyFlags = -1;

  public TwoTextViewBinding(DataBindingComponent bindingComponent, View[] roots) {
    // mapBindings fills two view slots, which are handed to the parent constructor as its two text
    // views.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  public TwoTextViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0]
            , 0
            , (OyoTextView) bindings[1]
            , (OyoTextView) bindings[0]
    );
    this.dateView.setTag(null);
    this.updateView.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Sets the one dirty bit so the first pass rebinds; requestRebind() then schedules that pass.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int variableId, Object variable, int fieldId) {
    return false;
  }

  /**
   * With no variables to apply, a binding pass only clears the dirty flags, so hasPendingBindings
   * then returns false.
   */
  @Override
  public void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
