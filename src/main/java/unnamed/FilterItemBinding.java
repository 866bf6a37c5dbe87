/*
 * Data binding for a filter item row. The view map resolves the root and three child views into a
 * four-slot array, and those views are handed to IconTextBinding4. No variables are bound, so
 * executeBindings only clears the dirty flag and field changes never trigger a rebind.
 * Construction marks the binding dirty and requests a rebind, and hasPendingBindings reports true
 * until the next executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class FilterItemBinding extends IconTextBinding4 {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Maps view IDs to their index in the bindings array
        VIEWS_WITH_IDS.put(R.id.icon, 1);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.filter_item_name, 2);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.number_of_hotels, 3);
    }

    public FilterItemBinding(DataBindingComponent bindingComponent, View root) {
        // There are four slots: slot 0 holds the root layout and slots 1 to 3 are filled from
        // VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }
    
    public FilterItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (OyoTextView) bindings[2]
            , (SimpleIconView) bindings[1]
            , (OyoTextView) bindings[3]
            , (OyoConstraintLayout) bindings[0]
            );
        
        // Clears the tag that the layout placed on the container, then setRootTag attaches this
        // binding to the root view.
        this.layoutContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag bit, and the lock keeps this write from racing with
            // executeBindings.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
