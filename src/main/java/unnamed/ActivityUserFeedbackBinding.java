package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;

public class ActivityUserFeedbackBinding extends ActivityUserFeedbackBindingBase {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // content_frame goes to bindings[1]. bindings[0] holds the root, cast to InsetFrameLayout.
    sViewsWithIds.put(R.id.content_frame, 1);
  }

  public final InsetFrameLayout contentFrame;
  /**
   * -1 sets every bit, so the binding counts as dirty until invalidateAll() sets the flag to 1.
   */
  public long mDirtyFlags = -1L;

  public ActivityUserFeedbackBinding(
      DataBindingComponent component,
      View root
  ) {
    this(
        component, root,
        ViewDataBinding.mapBindings(component, root, 2, sIncludes, sViewsWithIds)
    );
  }

  public ActivityUserFeedbackBinding(
      DataBindingComponent component,
      View root,
      Object[] bindings
  ) {
    super(component, root, 0,
        (FrameLayout) bindings[1]);
    // initialize components
    this.contentFrame = (InsetFrameLayout) bindings[0];
    this.contentFrame.setTag(null);
    // set root
    setRootTag(root);
    invalidateAll();
  }

  @Override public boolean onFieldChange(
      int localFieldId,
      Object source0,
      int dirtyFlags
  ) {
    // No observable fields are bound, so every change notification returns false.
    switch (localFieldId) {
      default: return false;
    }
  }

  @Override public void executeBindings() {
    synchronized(this) {
      // Clears the flag under the same lock that hasPendingBindings() reads it with.
      mDirtyFlags = 0;
    }
  }

  @Override public void invalidateAll() {
    synchronized(this) {
      // The flag is marked dirty under the lock. requestRebind() runs outside it.
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override public boolean hasPendingBindings() {
    synchronized(this) {
      // check if there is something to update
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
