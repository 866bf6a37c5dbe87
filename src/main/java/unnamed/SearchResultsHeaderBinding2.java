/*
 * A generated data binding for the search results header, whose layout has more than one root
 * view. It is built from a View array and passes viewArr[0] to the superclass. The static table
 * maps the toolbar and the two date-guest views to slots 3, 4 and 5. Slots 0 to 2 have no id
 * entry; going by their casts, they supply the quick filter view, the root constraint layout and
 * the filter view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultHeaderFilterView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderDateGuestViewV2;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderQuickFilterView;
import com.lormevan.consumer.search_v2.presentation.ui.view.listing.header.SearchResultsHeaderToolbarView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;

public class SearchResultsHeaderBinding2 extends SearchResultsHeaderBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, so x reports pending work until m clears it; B later sets it to 1.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.date_guest, 4);
        sViewsWithIds.put(R.id.date_guest_2, 5);
    }

    public SearchResultsHeaderBinding2(DataBindingComponent bindingComponent, View[] viewArr) {
        // Uses F with the root array instead of E with a single view. The count of 6 covers the
        // three unmapped slots 0 to 2 and the mapped slots 3 to 5.
        this(bindingComponent, viewArr, ViewDataBinding.mapBindings(bindingComponent, viewArr, 6, sIncludes, sViewsWithIds));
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
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    public SearchResultsHeaderBinding2(DataBindingComponent bindingComponent, View[] viewArr, Object[] objArr) {
        // The date-guest views in slots 4 and 5 are passed first, each cast to its own view type,
        // followed by slots 2, 0, 3 and 1.
        super(bindingComponent, viewArr[0], 0, (SearchResultsHeaderDateGuestView) objArr[4], (SearchResultsHeaderDateGuestViewV2) objArr[5], (SearchResultHeaderFilterView) objArr[2], (SearchResultsHeaderQuickFilterView) objArr[0], (SearchResultsHeaderToolbarView) objArr[3], (OyoConstraintLayout) objArr[1]);
        this.filterView.setTag(null);
        this.quickFilterView.setTag(null);
        this.rootLayout.setTag(null);
        // Receives the whole root array rather than a single view.
        setRootTag(viewArr);
        invalidateAll();
    }
}
