/*
 * Data binding for a layout with a root LinearLayout, a title text view and a popular localities
 * flexbox. The views are found through mapBindings into three slots and passed to the superclass.
 * The binding has no variables, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class PopularLocalitiesBinding extends PopularLocalitiesLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the title id to slot 1 and the flexbox id to slot 2, while slot 0 is the root, matching
     * the casts in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.popularLocalitiesLayout, 2);
    }

    public final LinearLayout mboundView0;
    /**
     * Starts at -1, so bindings count as pending even before invalidateAll sets the flag to 1.
     */
    public long mDirtyFlags = -1;

    public PopularLocalitiesBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public PopularLocalitiesBinding(DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0,
                (FlexboxLayout) bindings[2]
                , (OyoTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        // Marks the binding dirty and requests a rebind right after construction.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object component, int variableId) {
        // No fields are observed, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit marks a pending rebind; requestRebind() then asks for it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only clears the flag; no view values are set.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }
}
