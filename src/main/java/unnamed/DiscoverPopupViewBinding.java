/*
 * Concrete binding for a popup layout that has no binding variables. mapBindings collects the root
 * and eight id'd views into a nine-slot array. The constructor hands those slots to
 * PopupWidgetBinding, and executeBindings only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class DiscoverPopupViewBinding extends PopupWidgetBinding {
  
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  static {
    // Maps each view id to its slot in the bindings array; slot 0 is the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.popup_container, 1);
    sViewsWithIds.put(R.id.title_regular, 2);
    sViewsWithIds.put(R.id.title_bold, 3);
    sViewsWithIds.put(R.id.sec_title_regular, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.content_regular, 6);
    sViewsWithIds.put(R.id.positive_btn, 7);
    sViewsWithIds.put(R.id.negative_btn, 8);
  }
  
  public final LinearLayout mboundView0;
  
  /**
   * All bits are set at the start, so a binding counts as pending until the first executeBindings.
   */
  public long mDirtyFlags = -1;
  
  public DiscoverPopupViewBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  
  public DiscoverPopupViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots reach the superclass in its parameter order, not slot order: 6, 5, 8, 1, 7, 4, 3, 2.
    super(bindingComponent, root, 0,
      (TextView) bindings[6],
      (View) bindings[5],
      (OyoTextView) bindings[8],
      (CardView) bindings[1],
      (OyoTextView) bindings[7],
      (OyoTextView) bindings[4],
      (TextView) bindings[3],
      (OyoTextView) bindings[2]);
    this.mboundView0 = (LinearLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object variable, int variableId) {
    // There are no observable fields, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Marks a binding as pending; requestRebind then schedules executeBindings.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
