/*
 * Data-binding class for a search-results layout with a CoordinatorLayout root. It maps six child
 * ids, plus one view without an id entry, into an eight-slot array that is handed to
 * SearchPage1Binding. No variables are bound: mDirtyFlags starts at -1, invalidateAll sets it to 1
 * and requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is
 * non-zero.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.sp1.presentation.view.SearchPage1DealBannerView;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.SuperRecyclerView;

public class SearchResultsBinding extends SearchPage1Binding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;
    public final CoordinatorLayout mRoot;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The ids start at slot 2: slot 0 is the root and slot 1 holds the shimmer layout, which
        // has no entry in this map.
        sparseIntArray.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.deal_banner, 5);
        sViewsWithIds.put(R.id.rv_search_results_list, 6);
        sViewsWithIds.put(R.id.view_results_list_scrollup, 7);
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings; since nothing is bound, that pass only resets the flag.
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
            // Any non-zero flag, including the initial -1, counts as pending.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public SearchResultsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor's order, not the slot order; e.g.
        // bindings[1] is passed as the OyoShimmerLayout after the SuperRecyclerView from slot 6.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[2], (CollapsingToolbarLayout) bindings[3], (SearchPage1DealBannerView) bindings[5], (SuperRecyclerView) bindings[6], (OyoShimmerLayout) bindings[1], (MaterialToolbar) bindings[4], (SimpleIconView) bindings[7]);
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags on the root and on the shimmer view are cleared after mapping; shimmerLayout is the
        // superclass field set by the constructor call above.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first executeBindings pass runs.
        invalidateAll();
    }
}
