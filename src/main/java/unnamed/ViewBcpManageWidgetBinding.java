package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for view_bcp_manage_widget, the booking confirmation's manage booking widget: title, subtitle and the list of manage CTAs.
 */
public class ViewBcpManageWidgetBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final OyoTextView tvBcpManageTitle;
    public final OyoTextView tvBcpManageSubtitle;
    public final RecyclerView rvBcpManageCtas;

    static {
        sViewsWithIds.put(R.id.tv_bcp_manage_title, 1);
        sViewsWithIds.put(R.id.tv_bcp_manage_subtitle, 2);
        sViewsWithIds.put(R.id.rv_bcp_manage_ctas, 3);
    }

    public ViewBcpManageWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewBcpManageWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tvBcpManageTitle = (OyoTextView) bindings[1];
        this.tvBcpManageSubtitle = (OyoTextView) bindings[2];
        this.rvBcpManageCtas = (RecyclerView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates view_bcp_manage_widget with no parent; the caller adds the root. */
    public static ViewBcpManageWidgetBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bcp_manage_widget, null, false);
    }

    public static ViewBcpManageWidgetBinding bind(View view) {
        return (ViewBcpManageWidgetBinding) ViewDataBinding.bind(null, view, R.layout.view_bcp_manage_widget);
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
