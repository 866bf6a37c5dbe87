/*
 * Generated data binding for a layout holding a title text and a RecyclerView, with no bound
 * variables. The constructor takes both views from the mapped array, passes them to the superclass
 * and marks the binding dirty. executeBindings only clears that flag, so hasPendingBindings is
 * true only between an invalidation and the next execution.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoTextView;

public class WidgetListBinding extends ViewSp1HorizontalCityTileBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public WidgetListBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // 2 is the length of the mapped array: slot 0 is the title and slot 1 the list. With
        // sViewsWithIds null, no view is located by id alone.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit, and requestRebind schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public WidgetListBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        super(dataBindingComponent, viewArr[0], 0, (RecyclerView) objArr[1], (OyoTextView) objArr[0]);
        // -1 sets every bit until invalidateAll narrows it to 1 and requests the first rebind.
        this.mDirtyFlags = -1;
        this.recyclerView.setTag(null);
        this.titleText.setTag(null);
        setRootTag(viewArr);
        invalidateAll();
    }
}
