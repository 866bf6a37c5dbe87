/*
 * Data binding for a form with a widget title, a room title and subtitle, a room number input and
 * a CTA, built over an array of root views. It binds no variables, so mDirtyFlags is only a
 * pending-bind marker. invalidateAll sets it, hasPendingBindings reads it and executeBindings
 * clears it, each while holding this object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

public class FormInputBinding2 extends FormInputBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public FormInputBinding2(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // Five view slots are collected across the root views. Both lookup tables are null here.
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // A single dirty bit is enough because the layout has no variables to track.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public FormInputBinding2(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // The first root view is passed as the binding root; array slots 0 to 4 are the room
        // title, room subtitle, room number input, CTA and widget title.
        super(dataBindingComponent, viewArr[0], 0, (OyoTextView) objArr[3], (OyoEditText) objArr[2], (OyoTextView) objArr[1], (OyoTextView) objArr[0], (OyoTextView) objArr[4]);
        // Starts with every bit set, so the binding reports pending work. The invalidateAll call
        // below then sets the flags to 1 and requests a rebind.
        this.mDirtyFlags = -1L;
        // Clears the binding tags that were used to locate these views during mapping.
        this.ctaText.setTag(null);
        this.roomNumberInput.setTag(null);
        this.roomSubtitle.setTag(null);
        this.roomTitle.setTag(null);
        this.titleText.setTag(null);
        // Ties each root view in the array to this binding.
        setRootTag(viewArr);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never triggers a rebind.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view values are written because nothing is bound.
            this.mDirtyFlags = 0;
        }
    }
}
