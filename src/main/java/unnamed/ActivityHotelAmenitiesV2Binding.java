/*
 * Data binding for the hotel amenities layout, whose root holds a back button, header title, tab
 * strip, divider and view pager. The static table gives each of the five views with ids its slot
 * in the bindings array, the root takes slot 0, and the constructor passes the typed views to the
 * superclass. The layout has no variables, so a binding pass only clears the dirty flag set by
 * invalidateAll().
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class ActivityHotelAmenitiesV2Binding extends TabsPagerBinding {

    /**
     * The layout includes no other layouts, so mapBindings gets null for them.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final OyoConstraintLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings() stays true until executeBindings() clears it.
     */
    public long mDirtyFlags = -1L;

    static {
        // Each id maps to its slot in the bindings array; the root takes slot 0 and has no entry
        // here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fha_back_button, 1);
        sViewsWithIds.put(R.id.fha_header_title, 2);
        sViewsWithIds.put(R.id.fha_header_tabs, 3);
        sViewsWithIds.put(R.id.fha_divider, 4);
        sViewsWithIds.put(R.id.fha_viewpager, 5);
    }

    public ActivityHotelAmenitiesV2Binding(DataBindingComponent bindingComponent, View root) {
        // 6 is the array size: the root in slot 0 plus the five id'd views in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityHotelAmenitiesV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the slot given in sViewsWithIds; for example slot 3 is the
        // TabLayout and slot 5 the ViewPager2.
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (View) bindings[4], (TabLayout) bindings[3], (OyoTextView) bindings[2], (ViewPager2) bindings[5]);

        this.rootLayout = (OyoConstraintLayout) bindings[0];
        // Clears the tag the root carried during mapping; setRootTag then tags the root view with
        // this binding.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the dirty flag before requestRebind(), so hasPendingBindings() is true in the meantime.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // There are no bound variables or expressions, so nothing is written to the views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding observes no fields, so no change ever triggers a rebind.
        return false;
    }
}
