/*
 * Data binding for a sheet with a close button, header text, a loader and a RecyclerView, with no
 * bound variables. The static id table gives each view a slot. The constructor casts those slots
 * into the base class fields and clears the root tag, and executeBindings only clears the dirty
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class RoomCategorySheetBinding extends RatePlanPageBinding  {
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  public long mDirtyFlags;
  public final ConstraintLayout mRoot;
  public RoomCategorySheetBinding(DataBindingComponent bindingComponent,
      View root) {
    // There are 5 slots: index 0 is the root layout, and 1 to 4 come from the id table in the
    // static block.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public RoomCategorySheetBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot order must match the id table: 1 is the close button, 2 the header text, 4 the loader
    // and 3 the list. A mismatch would make these casts fail.
    super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (OyoTextView) bindings[2], (LoaderView) bindings[4], (RecyclerView) bindings[3]
      );
    this.mDirtyFlags = -1L;
    this.mRoot = (ConstraintLayout) bindings[0];
    this.mRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A value of 1 marks everything as needing a rebind; executeBindings resets it to 0.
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
    switch (localFieldId) {
    }
    return false;
  }

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.close_button, 1);
    sViewsWithIds.put(R.id.header_text, 2);
    sViewsWithIds.put(R.id.room_category_rv, 3);
    sViewsWithIds.put(R.id.loader_view, 4);
  }
}
