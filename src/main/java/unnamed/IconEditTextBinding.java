/*
 * Binding for a layout made of a linear container, an icon and an edit text. mapBindings fills a
 * three-slot array that the superclass splits into its fields. As there are no bound variables,
 * dirtyFlags is only set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public class IconEditTextBinding extends SearchInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * View id to array slot. Slot 0 holds the root, and the two ids take slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        // The two ids come from different generated R classes, so each is resolved through its own
        // package.
        sViewsWithIds.put(com.lormevan.consumer.R.id.edit_text, 2);
    }

    public IconEditTextBinding(DataBindingComponent bindingComponent,
                               View root) {

        // Size 3 covers the root at index 0 plus the icon and the edit text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public IconEditTextBinding(DataBindingComponent bindingComponent,
                               View root, Object[] bindings
    ) {
        // Slot 0, the root, becomes the superclass's container, so the root view is the linear
        // container.
        super(bindingComponent, root, 0, (OyoEditText) bindings[2], (IconTextView) bindings[1],
                (OyoLinearLayout) bindings[0]);
        // container is the root view passed in slot 0.
        container.setTag(null);

        setRootTag(root);
        // Schedules the first binding pass, even though executeBindings has nothing to apply.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are bound, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
