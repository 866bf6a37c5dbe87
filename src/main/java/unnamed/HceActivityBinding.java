/*
 * Binds a layout that has no bound variables: the constructor casts seven views into the
 * superclass fields and schedules one pass. dirtyFlags only records whether a pass is pending, and
 * executeBindings simply clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class HceActivityBinding extends MainContentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps ids to slots 1 to 6. Slot 0 is the root inset layout, so the array size is 7.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.view_hce_bg_gradient, 1);
        viewsWithIds.put(R.id.coordinatorlayout_hce_sheet, 2);
        viewsWithIds.put(R.id.layout_hce_sheet_container, 3);
        viewsWithIds.put(R.id.view_hce_status, 4);
        viewsWithIds.put(R.id.layout_hce_fragment_container, 5);
        viewsWithIds.put(R.id.view_hce_bottom_nav, 6);
    }
    /**
     * The value is -1 before the first pass, 1 after invalidateAll and 0 after executeBindings.
     * hasPendingBindings reports any non-zero value.
     */
    public long dirtyFlags = -1;

    public HceActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public HceActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from slot order: for example, slot 5 (fragment container)
        // is the third view argument and slot 3 (sheet container) the fourth. Keep the pairs
        // aligned when editing.
        super(bindingComponent, root, 0
                , (com.lormevan.consumer.ui.custom.InsetFrameLayout) bindings[0]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[2]
                , (com.lormevan.consumer.ui.view.OyoFrameLayout) bindings[5]
                , (android.widget.FrameLayout) bindings[3]
                , (android.view.View) bindings[1]
                , (com.lormevan.consumer.navigation.view.OyoBottomNavigationView) bindings[6]
                , (com.lormevan.consumer.bookingconfirmation.view.custom.BcpStatusView) bindings[4]
        );
        // Only the root is tagged in this layout, so it is the only tag cleared.
        this.insetLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
