/*
 * Data-binding implementation for a badge layout built from several root views, holding a value
 * text, a label text and an icon. mapBindings fills a three-slot array with no id table, and the
 * second constructor passes slots 0, 2 and 1 to the base class as value, label and icon. It then
 * clears the tags on those three views and tags the roots with this binding. There are no
 * variables, so executeBindings only clears the dirty flag that invalidateAll sets.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class TextIconBindingImpl extends SearchResultHotelRatingBadgeViewBinding {

    @SuppressWarnings("ConstantConditions")
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public TextIconBindingImpl(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 3,
                sIncludes, sViewsWithIds));
    }

    public TextIconBindingImpl(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // Only roots[0] is passed as the base root, while setRootTag below receives the whole
        // roots array.
        super(bindingComponent, roots[0], 0
                , (OyoTextView) bindings[0]
                , (OyoTextView) bindings[2]
                , (SimpleIconView) bindings[1]
        );
        this.rating_value.setTag(null);
        this.rating_label.setTag(null);
        this.rating_icon.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingComponentLayoutId) {
        // No observable fields are bound, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
