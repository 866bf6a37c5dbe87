/*
 * Data binding for a three-view layout: the root linear layout in slot 0, the icon in slot 1 and
 * the text in slot 2. mapBindings fills these slots using the id-to-slot map. A single dirty flag
 * is set by invalidateAll and cleared by executeBindings. Nothing is ever written to the views,
 * and field changes are never observed.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class MlpuWidgetBinding extends AbstractMlpuWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the casts of the bindings array in the constructor: 1 is
        // the icon and 2 is the text.
        sViewsWithIds.put(R.id.siv_mlpu_icon, 1);
        sViewsWithIds.put(R.id.tv_mlpu_text, 2);
    }

    public long mDirtyFlags = -1L;

    public MlpuWidgetBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the number of slots mapBindings fills: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public MlpuWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (OyoLinearLayout) bindings[0]
                , (SimpleIconView) bindings[1]
                , (OyoTextView) bindings[2]
        );
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The flag starts at -1 and is set to 1 here; either nonzero value makes
            // hasPendingBindings return true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No view values are set; clearing the flag is all this does, so hasPendingBindings
            // becomes false.
            mDirtyFlags = 0L;
        }
    }

}
