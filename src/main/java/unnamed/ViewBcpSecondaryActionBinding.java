package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * The bound view_bcp_secondary_action layout, the booking confirmation's bottom strip: its image,
 * title, subtitle and CTA text.
 */
public class ViewBcpSecondaryActionBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image_view, 1);
        sViewsWithIds.put(R.id.tv_bcp_secondary_action_title, 2);
        sViewsWithIds.put(R.id.tv_bcp_secondary_action_subtitle, 3);
        sViewsWithIds.put(R.id.tv_bcp_secondary_action_cta, 4);
    }

    public final UrlImageView imageView;
    public final OyoTextView tvBcpSecondaryActionTitle;
    public final OyoTextView tvBcpSecondaryActionSubtitle;
    public final OyoTextView tvBcpSecondaryActionCta;
    public long mDirtyFlags = -1L;

    public ViewBcpSecondaryActionBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ViewBcpSecondaryActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        imageView = (UrlImageView) bindings[1];
        tvBcpSecondaryActionTitle = (OyoTextView) bindings[2];
        tvBcpSecondaryActionSubtitle = (OyoTextView) bindings[3];
        tvBcpSecondaryActionCta = (OyoTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /** Inflated with no parent; the caller adds the root. */
    public static ViewBcpSecondaryActionBinding inflate(LayoutInflater inflater) {
        return (ViewBcpSecondaryActionBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.view_bcp_secondary_action, null, false, DataBindingUtil.getDefaultComponent());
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
