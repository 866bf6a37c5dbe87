/*
 * Data binding for a cancel-reason layout that has views but no bound variables or observables.
 * The constructor maps seven views by index. Binding state is one dirty flag guarded by this:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ViewCancelReasonOptionsBinding extends BaseBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  public static final SparseIntArray sViewsWithIds;
  
  public long mDirtyFlags = -1L;
  
  static {
    SparseIntArray sparseIntArray = new SparseIntArray();
    sViewsWithIds = sparseIntArray;
    // Indexes 1 to 6 go to the views with ids. Index 0 is left for the root, which the constructor
    // casts to a ScrollView.
    sparseIntArray.put(R.id.reason_sheet, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.subtitle_text, 3);
    sViewsWithIds.put(R.id.options_container, 4);
    sViewsWithIds.put(R.id.bottom_container, 5);
    sViewsWithIds.put(R.id.cancel_button, 6);
  }
  
  public ViewCancelReasonOptionsBinding(DataBindingComponent dataBindingComponent, View view) {
    // 7 is the slot count: the root plus the six views with ids.
    this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
  }
  
  public ViewCancelReasonOptionsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
    // Each cast must match its index above; for example, slot 5 is the bottom container and slot 6
    // the cancel button.
    super(dataBindingComponent, view, 0, (LinearLayout)bindings[5], (OyoTextView)bindings[6], (ScrollView)bindings[0], (LinearLayout)bindings[4], (ConstraintLayout)bindings[1], (OyoTextView)bindings[3], (OyoTextView)bindings[2]);
    this.rootScrollView.setTag(null);
    setRootTag(view);
    invalidateAll();
  }
  
  @Override
  public void executeBindings() {
    synchronized (this) {
      // With no variables there is nothing to push into views, so executing only marks the
      // bindings clean.
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      boolean hasPending;
      if (this.mDirtyFlags != 0L) {
        hasPending = true;
      } else {
        hasPending = false;
      } 
      return hasPending;
    } 
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.mDirtyFlags = 1L;
    } 
    requestRebind();
  }
  
  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so no field change ever triggers a rebind.
    return false;
  }
}
