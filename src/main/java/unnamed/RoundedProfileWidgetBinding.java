package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for rounded_profile_widget, the rounded profile widget's title over its row of profiles; it has no variables, so a rebind only clears the dirty
 * flags.
 */
public class RoundedProfileWidgetBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final OyoTextView titleText;
    public final RecyclerView recyclerView;

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
    }

    public RoundedProfileWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RoundedProfileWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.titleText = (OyoTextView) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates rounded_profile_widget; with attachToParent the row is added to parent. */
    public static RoundedProfileWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.rounded_profile_widget, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new RoundedProfileWidgetBinding(DataBindingUtil.getDefaultComponent(), root);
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
