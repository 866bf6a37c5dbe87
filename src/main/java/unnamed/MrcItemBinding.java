/*
 * Binds a layout that has several root views and no binding variables. mapBindings walks the roots
 * array to fill five slots, and the constructor casts them into the superclass fields. The
 * dirty-flag methods only track whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class MrcItemBinding extends MrcViewListingBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Only the container and the footer are looked up by id; slots 0, 1 and 2 hold tagged
        // views, whose tags the constructor clears with setTag(null) after mapping.
        viewsWithIds.put(R.id.mrc_item_container, 3);
        viewsWithIds.put(R.id.footer, 4);
    }
    /**
     * Starting at -1 reports pending work until invalidateAll sets the flags to 1 and
     * executeBindings clears them.
     */
    public long mDirtyFlags = -1L;
    public final View rootView;

    public MrcItemBinding(DataBindingComponent bindingComponent, View[] roots) {
        // The size 5 covers slots 0 to 4.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 5, includes, viewsWithIds));
    }
    public MrcItemBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
        // roots[0] becomes the superclass root, while bindings[0] is kept separately as rootView.
        super(bindingComponent, roots[0], 0
            , (ExpandView) bindings[2]
            , (OyoTextView) bindings[4]
            , (IconTextView) bindings[1]
            , (OyoLinearLayout) bindings[3]
            );
        this.expandView.setTag(null);
        this.iconTextView.setTag(null);
        this.rootView = (View) bindings[0];
        this.rootView.setTag(null);
        // Passing the whole array tags every root view, not just the first.
        setRootTag(roots);
        invalidateAll();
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
    public boolean onFieldChange(int localFieldId, Object var, int fieldId) {
        return false;
    }
}
