/*
 * Data-binding class for a layout with three text views and no bound variables. mDirtyFlags tracks
 * pending work: the constructor and invalidateAll set it and request a rebind, executeBindings
 * clears it without touching any view, and hasPendingBindings reports whether it is non-zero.
 * Every read and write of the flag happens under the instance lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

public class OfferTextBinding extends ViewDataBinding {
    public final OyoTextView firstText;
    public final OyoTextView secondText;
    public final OyoTextView thirdText;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public OfferTextBinding(DataBindingComponent bindingComponent, View[] root) {
        // mapBindings collects 3 views from root into the bindings array that the next constructor
        // reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OfferTextBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        // Slots are read in reverse: slot 2 becomes firstText and slot 0 becomes thirdText.
        this.firstText = (OyoTextView) bindings[2];
        this.secondText = (OyoTextView) bindings[1];
        this.thirdText = (OyoTextView) bindings[0];
        // -1 marks everything dirty until invalidateAll below replaces it with 1; either way
        // hasPendingBindings reports true until executeBindings runs.
        this.mDirtyFlags = -1L;
        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no field change ever triggers a rebind.
        return false;
    }
}
