package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_bcp_manage_widget layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ViewBcpManageWidgetBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final androidx.recyclerview.widget.RecyclerView rvBcpManageCtas;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpManageTitle;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpManageSubtitle;

    static {
        sViewsWithIds.put(R.id.rv_bcp_manage_ctas, 1);
        sViewsWithIds.put(R.id.tv_bcp_manage_title, 2);
        sViewsWithIds.put(R.id.tv_bcp_manage_subtitle, 3);
    }

    public ViewBcpManageWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewBcpManageWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rvBcpManageCtas = (androidx.recyclerview.widget.RecyclerView) bindings[1];
        this.tvBcpManageTitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[2];
        this.tvBcpManageSubtitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates view_bcp_manage_widget with no parent; the caller adds the root. */
    public static ViewBcpManageWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bcp_manage_widget, null, false);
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
