/*
 * View-data binding for a phone book widgets layout with two slots: the root FrameLayout at slot 0
 * and the RecyclerView at slot 1, which is passed to the base binding. No variables are bound, so
 * the dirty flag is the only state it tracks.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;

public class PhoneBookWidgetsBinding extends BasePhoneBookBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is reserved for the root, so the one id maps to slot 1, and mapBindings gets a
        // count of 2.
        sViewsWithIds.put(R.id.phone_book_widgets, 1);
    }
    public final FrameLayout rootView;

    public PhoneBookWidgetsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public PhoneBookWidgetsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
        );
        // The root FrameLayout comes from slot 0; its tag is cleared before setRootTag links the
        // root view to this binding.
        this.rootView = (FrameLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Marks the binding dirty; requestRebind schedules executeBindings to clear it.
                mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, where the field starts at -1 and then becomes 1, until
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No bound values, so a rebind only resets the flag.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no change triggers a rebind.
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
