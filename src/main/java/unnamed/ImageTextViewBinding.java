/*
 * Concrete binding for a layout with an icon and a title and no bound variables, so binding only
 * clears a dirty flag. The constructor maps two views from the root views, clears their tags, tags
 * the roots and schedules a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class ImageTextViewBinding extends SearchResultsPopupBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds = null;
  public long mDirtyFlags;

  public ImageTextViewBinding(DataBindingComponent bindingComponent, View[] roots) {
    // 2 is the number of binding slots: icon in slot 0 and title in slot 1.
    this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, sIncludes, sViewsWithIds));
  }

  public ImageTextViewBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
    super(bindingComponent, roots[0], 0, (AppCompatImageView) bindings[0], (OyoTextView) bindings[1]);
    // All bits start set so the binding reads as pending; invalidateAll then narrows this to the
    // single bit in use.
    mDirtyFlags = -1L;
    icon.setTag(null);
    title.setTag(null);
    setRootTag(roots);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 1L;
    }

    requestRebind();
  }

  @Override
  public void executeBindings() {
    // There is nothing to apply, so running the bindings just marks them as done.
    synchronized (this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0L;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
