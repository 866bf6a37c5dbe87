/*
 * Data binding for a layout whose root LinearLayout holds two text views, clear_all_cta and cta.
 * It binds no variables, so its dirty flags only track whether a rebind is pending, and
 * executeBindings just clears them. The first constructor maps three views from the root and
 * passes them to the second, which tags the root and invalidates.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ClearAllCtaBinding extends ArrivalTimeBaseBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * Starts at -1, which marks everything dirty until invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        VIEWS_WITH_IDS.put(R.id.clear_all_cta, 1);
        VIEWS_WITH_IDS.put(R.id.cta, 2);
    }

    public ClearAllCtaBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects 3 views: index 0 is the root LinearLayout, which has no id entry,
        // and indexes 1 and 2 come from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int bindingComponent) {
        // With no observable variables, a field change never triggers a rebind.
        return false;
    }

    public ClearAllCtaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (OyoTextView) bindings[1],
                (OyoTextView) bindings[2],
                (LinearLayout) bindings[0]
        );

        rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
