/*
 * Binds a selector item layout made of a root ConstraintLayout, an icon and a title, and tracks
 * whether a binding pass is pending through a single dirty flag word. Construction maps the views,
 * then marks everything dirty and requests a rebind. executeBindings only clears the flag, because
 * no variables or observable fields are bound, which is why the base class gets zero local fields
 * and onFieldChange always returns false.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ItemSelectorBinding extends BaseItemSelectorBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    public final ConstraintLayout rootLayout;

    static {
        // Maps view ids to slots in the array built by mapBindings: the icon goes to slot 1 and
        // the title to slot 2, and the root fills slot 0.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.selector_icon, 1);
        sparseIntArray.put(R.id.selector_title, 2);
    }

    public ItemSelectorBinding(DataBindingComponent dataBindingComponent, View view) {
        // Three slots are requested to match the indices 0 to 2 that the other constructor reads
        // back.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Clearing to zero makes hasPendingBindings return false until invalidateAll runs
            // again.
            this.mDirtyFlags = 0L;
        }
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

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ItemSelectorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (SimpleIconView) objArr[1], (OyoTextView) objArr[2]);
        // The value -1 is replaced with 1 by the invalidateAll call at the end of this
        // constructor, so a new instance reports pending bindings until its first executeBindings.
        this.mDirtyFlags = -1L;
        ConstraintLayout constraintLayout = (ConstraintLayout) objArr[0];
        this.rootLayout = constraintLayout;
        constraintLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
