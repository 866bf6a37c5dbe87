/*
 * Binds the country picker row: the root ConstraintLayout plus the tick, name and flag views,
 * which are found by id and handed to the base class. The layout binds no variables, so the
 * dirty-flag methods only record that a rebind was requested and clear that request when bindings
 * run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class CountrySelectItemBinding extends CountrySelectItemBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each child view id to its slot in the array that mapBindings fills; slot 0 is the root
     * layout, so the children take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.tick_icon, 1);
        sViewsWithIds.put(R.id.country_name, 2);
        sViewsWithIds.put(R.id.flag_icon, 3);
    }

    public CountrySelectItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 is the size of the view array: the root plus the three ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind; the lock keeps this write and the read in
            // hasPendingBindings consistent across threads.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no bound variables there is nothing to push to the views, so clearing the flags
            // is the whole binding pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public CountrySelectItemBinding(DataBindingComponent bindingComponent, View root, Object[] others) {
        // Array slots follow sViewsWithIds: 2 is the name text, 3 the flag image and 1 the tick
        // icon.
        super(bindingComponent, root, 0,
                (OyoTextView) others[2],
                (UrlImageView) others[3],
                (IconTextView) others[1]);
        this.rootLayout = (ConstraintLayout) others[0];
        // Only mapBindings needed the root's layout tag; clearing it and then calling setRootTag
        // leaves the root tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind request comes after every view field is assigned.
        invalidateAll();
    }
}
