/*
 * Data binding for a rating options layout with a title, chip options and a dim overlay, none of
 * them bound to variables. The static id table gives each view a slot. The constructor casts those
 * slots into the base class fields and clears the root tag, and executeBindings only resets the
 * dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.userrating.TextChipsView;

public class UserRatingOptionsBinding extends RatingOptionsBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final FrameLayout mRoot;
  public UserRatingOptionsBinding(DataBindingComponent bindingComponent,
      View root) {
    // There are 4 slots: the root FrameLayout at 0, then the title, the options and the dim view
    // at 1 to 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public UserRatingOptionsBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The slots are passed in reverse order of the id table: dim view 3, options 2, title 1.
    super(bindingComponent, root, 0, (View) bindings[3], (TextChipsView) bindings[2], (TextView) bindings[1]
      );
    this.mDirtyFlags = -1L;
    this.mRoot = (FrameLayout) bindings[0];
    this.mRoot.setTag(null);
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
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title_text, 1);
    sViewsWithIds.put(R.id.options_view, 2);
    sViewsWithIds.put(R.id.dim_view, 3);
  }
}
