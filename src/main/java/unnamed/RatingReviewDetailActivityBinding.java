package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.hotel_v2.view.custom.ReviewDetailToolbar;

/**
 * Data binding for the rating_review_detail_activity layout: the review list, the filter tabs, the
 * toolbar and the loader; it has no variables, so a rebind only clears the dirty flags.
 */
public class RatingReviewDetailActivityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final RecyclerView reviewRecyclerView;
    public final TabLayout reviewDetailTabLayout;
    public final ReviewDetailToolbar toolbar;
    public final LoaderView loaderView;

    static {
        sViewsWithIds.put(R.id.review_recycler_view, 1);
        sViewsWithIds.put(R.id.review_detail_tab_layout, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.loader_view, 4);
    }

    public RatingReviewDetailActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RatingReviewDetailActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.reviewRecyclerView = (RecyclerView) bindings[1];
        this.reviewDetailTabLayout = (TabLayout) bindings[2];
        this.toolbar = (ReviewDetailToolbar) bindings[3];
        this.loaderView = (LoaderView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
