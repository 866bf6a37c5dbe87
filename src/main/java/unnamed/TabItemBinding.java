/*
 * Data binding for a tab item layout with no bound variables. The root and two id-tagged children
 * are mapped into a three-slot array. Slot 0 is the root, kept here as tabLayout, and slots 1 and
 * 2 are the icon and title passed to the base class. Binding execution only clears the dirty flag,
 * and invalidateAll sets it again and requests a rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class TabItemBinding extends CustomTabBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_icon, 1);
        sViewsWithIds.put(R.id.tab_title, 2);
    }
    public final LinearLayout tabLayout;

    /**
     * All bits are set at start, so hasPendingBindings reports true until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;
    public TabItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public TabItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (IconTextView) bindings[1]
            , (OyoTextView) bindings[2]
            );
        this.tabLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag before setRootTag stores this binding on it. tabLayout is
        // the root view itself.
        this.tabLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

}
