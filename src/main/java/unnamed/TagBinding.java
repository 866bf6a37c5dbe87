/*
 * Binds a tag view made of a root LinearLayout, a tag icon and a tag text. It has no bound
 * variables, so executeBindings only clears the dirty state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class TagBinding extends HotelTagsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * The icon id maps to slot 1 and the text id to slot 2; the root fills slot 0, which gives three
   * slots.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Starts at -1, so hasPendingBindings stays true until the first executeBindings sets it to 0;
   * invalidateAll sets it to 1.
   */
  public long dirtyFlags = -1;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_tag_icon, 1);
    sViewsWithIds.put(R.id.tv_tag_text, 2);
  }

  public TagBinding(DataBindingComponent dataBindingComponent, View view) {
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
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
      this.dirtyFlags = 0;
    }
  }

  public TagBinding(DataBindingComponent dataBindingComponent, View view, Object[] objects) {
    super(dataBindingComponent, view, 0, (LinearLayout) objects[0], (SimpleIconView) objects[1], (OyoTextView) objects[2]);
    // Clears the root's tag, records this binding on the root view, and then schedules the first
    // binding pass.
    this.rootLayout.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

}
