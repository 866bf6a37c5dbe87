/*
 * Data binding for the search filter screen that only maps views and binds no variables: the root,
 * a shimmer layout, a header, a list and a footer. Its dirty flags exist so that the binding
 * framework sees one pending pass after construction or invalidateAll. executeBindings completes
 * that pass by clearing them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterFooterContainer;
import com.lormevan.consumer.search_v2.presentation.ui.view.filter.SearchFilterHeaderContainer;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;

public class SearchFilterBinding extends BaseSearchFilterBinding {
    /**
     * There are no included layouts, so the mapping uses only the tagged views and the id table.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray SPARSE_VIEW_IDS;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_VIEW_IDS = sparseIntArray;
        // Indexes 2 to 4 are found by id; 0 and 1 are the tagged root and shimmer views.
        sparseIntArray.put(R.id.header_container, 2);
        SPARSE_VIEW_IDS.put(R.id.applicable_rv_list, 3);
        SPARSE_VIEW_IDS.put(R.id.footer_container, 4);
    }

    public SearchFilterBinding(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, INCLUDES, SPARSE_VIEW_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks a full rebind; executeBindings() has nothing to bind and just clears it.
            this.mDirtyFlags = 1;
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
            this.mDirtyFlags = 0L;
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

    public SearchFilterBinding(DataBindingComponent component, View view, Object[] objArr) {
        // The casts follow these indexes, so any layout change must keep them in step.
        super(component, view, 0, (RecyclerView) objArr[3], (OyoConstraintLayout) objArr[0], (SearchFilterFooterContainer) objArr[4], (SearchFilterHeaderContainer) objArr[2], (OyoShimmerLayout) objArr[1]);
        // Starts fully dirty; invalidateAll then sets the flags to 1 and requests the first pass.
        this.mDirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.shimmerLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
