/*
 * Data-binding class for a layout with an icon view and a label view and no bound variables.
 * mDirtyFlags tracks whether a rebind is pending. executeBindings only clears the flags, and field
 * changes never mark anything dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class SmartIconTextBinding extends BaseSmartIconTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public SmartIconTextBinding(DataBindingComponent dataBindingComponent, View[] rootViews) {
        // mapBindings collects 2 views from the root views. Index 0 is cast to the icon and index
        // 1 to the label in the three-argument constructor.
        this(dataBindingComponent, rootViews, ViewDataBinding.mapBindings(dataBindingComponent, rootViews, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags holds the instance lock.
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public SmartIconTextBinding(DataBindingComponent dataBindingComponent, View[] rootViews, Object[] boundViews) {
        super(dataBindingComponent, rootViews[0], 0, (OyoSmartIconImageView) boundViews[0], (OyoTextView) boundViews[1]);
        // -1 marks every flag dirty; invalidateAll at the end of the constructor sets it to 1 and
        // requests the first rebind.
        this.mDirtyFlags = -1L;
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(rootViews);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no variables to apply, a rebind only resets the flags, so hasPendingBindings
            // turns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a change never triggers a rebind.
        return false;
    }
}
