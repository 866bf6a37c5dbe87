/*
 * Binds a layout holding a loading shimmer and an included widget layout, with no variables of its
 * own. The static tables tell mapBindings where each of the three views sits. The included binding
 * is watched as local field 0, and its change notices mark this binding dirty. invalidateAll,
 * executeBindings and hasPendingBindings all pass through to the included binding, so rebinding
 * this one also rebinds the child.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class HotelLoadingBinding extends IncludedLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        sIncludes = includedLayouts;
        // The include sits inside the view at binding index 0, and its binding lands at index 2,
        // which the constructor casts to IncludedBinding.
        includedLayouts.setIncludes(0, new String[]{"hotel_loaded_widget_view"}, new int[]{2}, new int[]{R.layout.hotel_loaded_widget_view});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.hotel_loading_shimmer, 1);
    }

    public HotelLoadingBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public HotelLoadingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the container, 1 the shimmer view and 2 the included binding; the 1 passed
        // before them is the count of observed local fields.
        super(bindingComponent, root, 1, (View) bindings[1], (IncludedBinding) bindings[2], (LinearLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.includedBinding);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onLoadingChanged((IncludedBinding) variable, fieldId);
    }

    public final boolean onLoadingChanged(IncludedBinding Loading, int fieldId) {
        // Only field id 0 is handled; any other id reports no change and leaves the flags alone.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.includedBinding.hasPendingBindings();
    }
}
