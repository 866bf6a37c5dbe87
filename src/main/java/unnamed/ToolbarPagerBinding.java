/*
 * Binds a screen whose LinearLayout root holds a toolbar, a tab layout and a view pager. The views
 * are mapped into a four-slot array and handed to the superclass. No variables or observable
 * fields are bound, so the dirty flag only signals a pending pass that clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.social_login.fragment.views.ToolbarWithDoneButton;
import com.lormevan.consumer.ui.view.OyoViewPager;

public class ToolbarPagerBinding extends ToolbarPagerBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public final LinearLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tool_bar, 1);
        sparseIntArray.put(R.id.tab_layout, 2);
        sparseIntArray.put(R.id.pager, 3);
    }

    public ToolbarPagerBinding(DataBindingComponent dataBindingComponent, View view) {
        // 4 slots: the root at index 0 plus the three ids above.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public ToolbarPagerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indexes 3, 2 and 1 are passed in that order (pager, tabs, toolbar), so the argument
        // order differs from the id table.
        super(dataBindingComponent, view, 0, (OyoViewPager) bindings[3], (TabLayout) bindings[2], (ToolbarWithDoneButton) bindings[1]);
        // All bits set, so bindings count as pending until the first pass.
        this.mDirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mRoot = linearLayout;
        // Clears the tag the root carried for mapping; only the root is kept as a field here.
        linearLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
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
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changes never mark this binding dirty.
        return false;
    }
}
