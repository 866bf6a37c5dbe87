/*
 * Generated data-binding class for a layout of check-in and check-out date, time, room and guest
 * views, with no bound variables. The constructor maps the inflated views into a 13-slot array,
 * hands them to the superclass in its parameter order and marks everything dirty. The dirty flag
 * is the only state: invalidateAll sets it, executeBindings only clears it, so hasPendingBindings
 * is true only between an invalidation and the next execution.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class CheckInDetailsBinding extends ViewSearchResultsHeaderDateGuestBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The six views in this table are found by resource id and placed in slots 7 to 12.
        // mapBindings fills the remaining slots 0 to 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.check_in_date, 7);
        sViewsWithIds.put(R.id.check_in_time, 8);
        sViewsWithIds.put(R.id.check_out_date, 9);
        sViewsWithIds.put(R.id.check_out_time, 10);
        sViewsWithIds.put(R.id.rooms_count, 11);
        sViewsWithIds.put(R.id.guests_count, 12);
    }

    public CheckInDetailsBinding(DataBindingComponent dataBindingComponent, View[] viewArr) {
        // 13 is the length of the array mapBindings fills, one more than the highest slot used
        // (12).
        this(dataBindingComponent, viewArr, ViewDataBinding.mapBindings(dataBindingComponent, viewArr, 13, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit. requestRebind then schedules executeBindings.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No values are pushed into views; only the pending state is reset.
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

    public CheckInDetailsBinding(DataBindingComponent dataBindingComponent, View[] viewArr, Object[] objArr) {
        // Each slot is cast to the view type the superclass expects in that position, so the slot
        // numbers here must stay in line with sViewsWithIds and the layout tags.
        super(dataBindingComponent, viewArr[0], 0, (OyoConstraintLayout) objArr[0], (IconTextView) objArr[7], (View) objArr[1], (OyoTextView) objArr[8], (OyoConstraintLayout) objArr[3], (IconTextView) objArr[9], (OyoTextView) objArr[10], (View) objArr[6], (OyoTextView) objArr[12], (OyoTextView) objArr[2], (OyoConstraintLayout) objArr[5], (View) objArr[4], (IconTextView) objArr[11]);
        // -1 sets every flag bit until invalidateAll narrows it to 1.
        this.mDirtyFlags = -1;
        // Clears the tags on the seven views that mapBindings located by tag.
        this.containerLayout.setTag(null);
        this.divider.setTag(null);
        this.secondaryLayout.setTag(null);
        this.secondaryDivider.setTag(null);
        this.valueText.setTag(null);
        this.footerLayout.setTag(null);
        this.footerDivider.setTag(null);
        setRootTag(viewArr);
        // Makes sure executeBindings runs once before the first frame.
        invalidateAll();
    }
}
