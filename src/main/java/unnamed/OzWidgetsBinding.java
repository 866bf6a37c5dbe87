/*
 * Binds the offer zone fragment layout: its root InsetFrameLayout, widget list, bottom navigation
 * and loading shimmer are found by id and handed to the FragmentOfferZoneBinding base. No
 * variables are bound, so the dirty flags only record that a rebind was requested, and
 * executeBindings just clears that request.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;
import com.lormevan.consumer.offerzone.view.custom.OzpProgressShimmerView;
import com.lormevan.consumer.ui.custom.InsetFrameLayout;

public class OzWidgetsBinding extends FragmentOfferZoneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for mapBindings; slot 0 is the root, so the three children take slots 1 to 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with all bits set, so a pending binding is reported until the first executeBindings.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.rv_oz_widgets, 1);
        sViewsWithIds.put(R.id.oz_bnv_bottom_navigation, 2);
        sViewsWithIds.put(R.id.shimmer_oz_view, 3);
    }

    public OzWidgetsBinding(DataBindingComponent bindingComponent, View root) {
        // The 4 sizes the view array: the root plus three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the same lock that invalidateAll and executeBindings write under.
            return mDirtyFlags != 0;
        }
    }

    public OzWidgetsBinding(DataBindingComponent bindingComponent, View root, Object[] others) {
        // Arguments follow the base constructor's order, not the slot order: root 0, navigation 2,
        // list 1, shimmer 3.
        super(bindingComponent, root, 0,
                (InsetFrameLayout) others[0],
                (OyoBottomNavigationView) others[2],
                (RecyclerView) others[1],
                (OzpProgressShimmerView) others[3]);
        // rootLayout is the base class's field, set from slot 0; clearing its tag and then calling
        // setRootTag leaves the root tagged with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind only after the base class holds all its views.
        invalidateAll();
    }
}
