/*
 * Concrete data binding for a payment options dialog with five mapped views and no bound
 * variables. Construction maps the views into an array by slot, hands slots 0 to 4 to the parent
 * binding, tags the root and marks everything dirty. The dirty flag is the only state, guarded by
 * this object's lock: invalidateAll sets it and schedules a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class PaymentMethodBinding extends PaymentOptionsDialogBinding {
    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and is found without
     * an id.
     */
    public static final SparseIntArray viewsWithIds;
    /**
     * Starts at -1 so bindings count as pending before the first executeBindings.
     */
    public long dirtyFlags = -1L;

    public PaymentMethodBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots cover the root plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        // No variables are bound, so executing bindings only clears the flag.
        synchronized(this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    public PaymentMethodBinding(DataBindingComponent bindingComponent,
        View root, Object[] bindings) {
        // Slot order fixes the argument order: 3 the cross icon, 4 the list, 0 the root frame, 2
        // the title, 1 the toolbar. Changing an id mapping without this order breaks the casts.
        super(bindingComponent, root, 0, (SimpleIconView) bindings[3], (RecyclerView) bindings[4],
                (FrameLayout) bindings[0],
                (OyoTextView) bindings[2],
                (LinearLayoutCompat) bindings[1]);
        // Clears the tag on the container view after mapping, and setRootTag then tags the root
        // with this binding.
        container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    static {
        includes = null;
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(com.moengage.R.id.title, 2);
        viewsWithIds.put(R.id.cross_icon, 3);
        viewsWithIds.put(R.id.payment_method_rv, 4);
    }
}
