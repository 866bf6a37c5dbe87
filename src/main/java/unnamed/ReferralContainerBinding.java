/*
 * Concrete binding for the referral container layout: a ContentLayout root and a FrameLayout with
 * the id container_referral_view. It has no variables, so executeBindings only clears the dirty
 * flags. All reads and writes of those flags are guarded by the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ContentLayout;

public class ReferralContainerBinding extends BaseDataBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is the root and slot 1 is the
   * FrameLayout, and the constructor below casts them in that order.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.container_referral_view, 1);
  }

  public long mDirtyFlags = -1L;

  public ReferralContainerBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots, one for the root and one for the FrameLayout mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  public ReferralContainerBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0, (FrameLayout)bindings[1], (ContentLayout)bindings[0]);
    // Clears the tag on the root layout that was used to find views during mapBindings.
    this.contentLayout.setTag(null);
    setRootTag(root);
    // Marks everything dirty and asks for a rebind as soon as the binding is built.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // A single flag bit is enough, because there is only the one state of "needs binding".
      mDirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    // nothing is bound here, so only the dirty flags are cleared
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Stays true from invalidateAll until executeBindings resets the flags to 0.
      if (mDirtyFlags != 0) {
        return true;
      }
      return false;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are bound, so no change ever leads to a rebind.
    return false;
  }
}
