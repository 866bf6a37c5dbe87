/*
 * Data binding for a layout with an icon, a title and a description in a constraint root. The
 * layout has no bound variables, so a rebind only clears the dirty flag, and the view lookup fills
 * four slots: slot 0 is the root and slots 1 to 3 come from viewIdMap.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class NoHotelsBinding extends ContentViewBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array: icon 1, title 2, description 3.
     */
    public static final SparseIntArray viewIdMap;
    public long mDirtyFlags;

    @Override
    public boolean onFieldChange(int sourceId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.no_hotels_icon, 1);
        viewIdMap.put(R.id.no_hotels_title, 2);
        viewIdMap.put(R.id.no_hotels_desc, 3);
    }


    public NoHotelsBinding(DataBindingComponent view, View root) {
        // Four slots are the root plus the three mapped views.
        this(view, root, ViewDataBinding.mapBindings(view, root, 4, includes, viewIdMap));
    }
    public NoHotelsBinding(DataBindingComponent view, View root, Object[] bindings) {
        // Slots go to the superclass in its parameter order: description (3), icon (1), root (0),
        // title (2).
        super(view, root, 0, (OyoTextView) bindings[3], (AppCompatImageView) bindings[1], (OyoConstraintLayout) bindings[0], (OyoTextView) bindings[2]);
        // All bits set, so hasPendingBindings reports pending work until executeBindings runs.
        this.mDirtyFlags = -1;
        // Clears the tag the layout put on the root, then setRootTag stores this binding on the
        // root view so later lookups of that view return it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit marks a pending rebind, which requestRebind then schedules.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running bindings just marks the binding clean.
            this.mDirtyFlags = 0;
        }
    }
}
