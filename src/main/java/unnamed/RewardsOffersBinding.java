/*
 * Binds the reward offers layout, wiring a root ConstraintLayout, two included layouts and three
 * id'd views into the BottomNavigationBinding base. Bit 0x4 marks a full rebind, while bits 0x1
 * and 0x2 record changes to the two included bindings, reported through onFieldChange. A rebind
 * clears this binding's flags and forwards to both included bindings. Pending work is reported
 * when this binding or either included one is dirty.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.navigation.view.OyoBottomNavigationView;

public class RewardsOffersBinding extends BottomNavigationBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout rootLayout;
    // view dirty flag
    public long mDirtyFlags = -1L;

    static {
        // Six slots: the root at 0, the includes at 1 and 2, and the id'd views at 3 to 5. This
        // count must match the 6 passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"rewards_toolbar", "status_container_view"},
                new int[]{1, 2}, new int[]{R.layout.rewards_toolbar,
                        R.layout.status_container_view});
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.separator_rewards_toolbar, 3);
        sViewsWithIds.put(R.id.rv_offers, 4);
        sViewsWithIds.put(R.id.bottom_navigation_View, 5);
    }

    public RewardsOffersBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    public RewardsOffersBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of locally observed fields, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2, (OyoBottomNavigationView) bindings[5], (HeaderBinding) bindings[2],
                (ItemLayoutBinding) bindings[1], (RecyclerView) bindings[4], (View) bindings[3]);
        // Registering the included bindings ties their invalidation and rebinding to this one.
        setContainedBinding(this.headerLayout);
        setContainedBinding(this.footerLayout);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This overwrites rather than ORs, so any pending change bits are replaced by the
            // full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        footerLayout.invalidateAll();
        headerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Field 0 maps to the ItemLayoutBinding and field 1 to the HeaderBinding; any other id
            // is ignored and returns false.
            case 0:
                return onChangeStatusViewModel((ItemLayoutBinding) object, fieldId);
            case 1:
                return onChangeToolbarViewModel((HeaderBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeToolbarViewModel(HeaderBinding toolbarViewModel, int fieldId) {
        if (fieldId == 0) { // BR._all
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeStatusViewModel(ItemLayoutBinding statusViewModel, int fieldId) {
        if (fieldId == 0) { // BR._all
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Flags are cleared before the included bindings run, and no bit is read here, so
            // every call rebinds both includes regardless of which change was recorded.
            mDirtyFlags = 0x0L;
        }
        ViewDataBinding.executeBindingsOn(footerLayout);
        ViewDataBinding.executeBindingsOn(headerLayout);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerLayout.hasPendingBindings()) {
            return true;
        }
        if (headerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

}
