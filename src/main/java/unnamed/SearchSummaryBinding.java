/*
 * Data binding for the search summary widget that passes the mapped views to WidgetBinding and
 * binds no variables. Slot 0 of the bindings array is the root LinearLayout, and slots 1 to 12
 * come from sViewsWithIds. hasPendingBindings reports mDirtyFlags, which invalidateAll sets and
 * executeBindings clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class SearchSummaryBinding extends WidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id maps to a bindings slot; for example, tv_dates goes to slot 8, which the constructor
     * casts to IconTextView. Slots must stay unique and below 13.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.search_title, 1);
        sViewsWithIds.put(R.id.destination_container, 2);
        sViewsWithIds.put(R.id.destinationTitle, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.date_and_guest, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.dateTitle, 7);
        sViewsWithIds.put(R.id.tv_dates, 8);
        sViewsWithIds.put(R.id.guests, 9);
        sViewsWithIds.put(R.id.guestTitle, 10);
        sViewsWithIds.put(R.id.tv_guests, 11);
        sViewsWithIds.put(com.moengage.R.id.search_button, 12);
    }

    public SearchSummaryBinding(DataBindingComponent bindingComponent, View root) {
        // The array size 13 is one more than the highest slot, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public SearchSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so the root at slot 0
        // is passed eighth.
        super(bindingComponent, root, 0
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[6]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[5]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[7]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[2]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[10]
                , (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[9]
                , (android.widget.LinearLayout) bindings[0]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[12]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
                , (com.lormevan.consumer.ui.view.IconTextView) bindings[8]
                , (com.lormevan.consumer.ui.view.IconTextView) bindings[11]
                , (com.lormevan.consumer.ui.view.IconTextView) bindings[4]
        );
        // Clears the root layout's tag before setRootTag tags the root with this binding;
        // invalidateAll then marks it dirty and requests the first rebind.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
