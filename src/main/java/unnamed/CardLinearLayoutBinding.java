/*
 * Data-binding class for a layout made of a CardView and a linear container. It has no bound
 * variables. It tracks only a dirty flag: invalidateAll sets the flag and requests a rebind,
 * executeBindings clears it, and no view values change.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

public class CardLinearLayoutBinding extends ColumnWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts includeLayouts = null;

    public static final SparseIntArray viewIdsMap = new SparseIntArray();

    static {
        // The container's view id goes to binding slot 1. The constructor below casts slot 0 to
        // the CardView and slot 1 to the container.
        viewIdsMap.put(R.id.coloun_container, 1);
    }

    // pending-binding flags
    public long dirtyFlags;

    @Override
    public boolean onFieldChange(int fieldId, Object data, int propertyId) {
        // There are no observable variables, so no field change ever marks this binding dirty.
        return false;
    }

    public CardLinearLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includeLayouts, viewIdsMap));
    }

    public CardLinearLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoLinearLayout) bindings[1], (CardView) bindings[0]);
        dirtyFlags = -1L;
        cardView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right away, so hasPendingBindings reports true until the first
        // executeBindings.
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
            if(dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole binding pass; there are no view updates to apply.
            dirtyFlags = 0;
        }
    }
}
