package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the search_filter_selective_horizontal layout: the views it binds by id; it has
 * no variables, so a rebind only clears the dirty flags.
 */
public class SearchFilterSelectiveHorizontalBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.OyoTextView parentTv;
    public final com.lormevan.consumer.ui.view.FlowLayout childrenFl;
    public final LinearLayout filterContainer;
    public final TextView filterTitle;

    static {
        sViewsWithIds.put(R.id.parent_tv, 1);
        sViewsWithIds.put(R.id.children_fl, 2);
        sViewsWithIds.put(R.id.filter_container, 3);
        sViewsWithIds.put(R.id.filter_title, 4);
    }

    public SearchFilterSelectiveHorizontalBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public SearchFilterSelectiveHorizontalBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.parentTv = (com.lormevan.consumer.ui.view.OyoTextView) bindings[1];
        this.childrenFl = (com.lormevan.consumer.ui.view.FlowLayout) bindings[2];
        this.filterContainer = (LinearLayout) bindings[3];
        this.filterTitle = (TextView) bindings[4];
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
