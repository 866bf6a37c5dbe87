/*
 * Binds the wizard plan layout, passing a LinearLayout root, two TabLayouts and a ViewPager, all
 * found by id, to the TabsWidgetBinding base. It has no includes or observed fields, so dirty
 * state is just the one bit set by invalidateAll. executeBindings clears that bit and updates no
 * views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;

public class WizardPlanBinding2 extends TabsWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public final LinearLayout rootLayout;
    // view dirty flag
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.wizard_plan_view_pager, 2);
        sViewsWithIds.put(R.id.tab_dot_layout, 3);
    }

    public WizardPlanBinding2(DataBindingComponent bindingComponent, View view) {
        // The 4 is the slot count: the root plus three id'd views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    public WizardPlanBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base arguments run in a different order from the slots: the TabLayout at slot 3
        // comes first, then the TabLayout at slot 1 and the ViewPager at slot 2.
        super(bindingComponent, root, 0, (TabLayout) bindings[3], (TabLayout) bindings[1], (ViewPager) bindings[2]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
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
}
