/*
 * Binds the amenity row layout by mapping its three views (a LinearLayout container, an icon and a
 * text view) into the base binding and tracking one dirty flag. The constructor maps the views,
 * tags the root, then marks everything dirty and requests a rebind. executeBindings only clears
 * the flag, because this layout has no variables or observed fields to push into its views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class AmenityItemBinding extends BaseAmenityItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts at -1, so a binding counts as pending even before invalidateAll sets it to 1. Any
     * nonzero value makes hasPendingBindings return true.
     */
    public long mDirtyFlags = -1L;

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }


    public AmenityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Maps 3 slots. Slot 0 is the container and has no entry in sViewsWithIds, while slots 1
        // and 2 are the icon and text ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AmenityItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (SimpleIconView) bindings[1]
            , (OyoTextView) bindings[2]
            );
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_amenity, 1);
        sViewsWithIds.put(R.id.tv_amenity, 2);
    }
}
