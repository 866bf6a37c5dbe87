package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the search_filter_range layout: the views it binds by id; it has no variables,
 * so a rebind only clears the dirty flags.
 */
public class SearchFilterRangeBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.search_v2.presentation.ui.view.RangeSeekBarV2 rangeSeekBar;
    public final TextView maxText;
    public final TextView minText;

    static {
        sViewsWithIds.put(R.id.range_seek_bar, 1);
        sViewsWithIds.put(R.id.max_text, 2);
        sViewsWithIds.put(R.id.min_text, 3);
    }

    public SearchFilterRangeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public SearchFilterRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rangeSeekBar = (com.lormevan.consumer.search_v2.presentation.ui.view.RangeSeekBarV2) bindings[1];
        this.maxText = (TextView) bindings[2];
        this.minText = (TextView) bindings[3];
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
