/*
 * Concrete binding for a layout with a root constraint layout, a text view and an image view. It
 * has no bound variables, so executeBindings only clears the dirty flag. invalidateAll marks the
 * binding dirty and requests a rebind, and hasPendingBindings reports whether that rebind is still
 * outstanding.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class SearchItemBinding extends WidgetItemBinding  {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the two child view ids to binding slots 1 and 2; slot 0 is the root, which makes three
     * slots in all.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.select_tv, 1);
        VIEW_ID_MAP.put(R.id.selected_iv, 2);
    }
    /**
     * Starts with every bit set, so bindings count as pending even before invalidateAll sets the
     * value to 1.
     */
    public long dirtyFlags = -1;

    public SearchItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, INCLUDES, VIEW_ID_MAP));
    }
    public SearchItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (OyoTextView) bindings[1]
            , (UrlImageView) bindings[2]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no field change triggers a rebind.
        return false;
    }
}
