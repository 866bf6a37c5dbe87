/*
 * Data binding for a layout with a title, an icon and a subtitle and no bound variables. Its views
 * are mapped into three slots and passed to the parent, and executeBindings only clears the dirty
 * state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class IconLabelBinding extends SimpleIconTextBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray VIEWS_WITH_IDS;

    /**
     * Starts with every bit set, so hasPendingBindings is true until the constructor's
     * invalidateAll sets the value to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sIncludes = null;

        VIEWS_WITH_IDS = null;
    }

    public IconLabelBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, VIEWS_WITH_IDS));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public IconLabelBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        // Slot order from mapBindings: 0 is the icon, 1 the title and 2 the subtitle; only root[0]
        // becomes the binding root.
        super(bindingComponent, root[0], 0, (OyoTextView) bindings[1], (SimpleIconView) bindings[0], (OyoTextView) bindings[2]);
        this.titleView.setTag(null);
        this.iconView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
