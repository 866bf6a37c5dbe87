package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.ticketview.OyoTicketView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the view_sp1_deal_banner layout over Sp1DealBannerBinding,
 * which holds its views; the layout has no variables, so a rebind only clears the dirty flags.
 */
public class ViewSp1DealBannerBindingImpl extends Sp1DealBannerBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ViewSp1DealBannerBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public ViewSp1DealBannerBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (UrlImageView) bindings[0], (OyoConstraintLayout) bindings[1], (OyoConstraintLayout) bindings[2], (OyoSmartIconImageView) bindings[11], (OyoTextView) bindings[4], (OyoTicketView) bindings[9], (OyoTextView) bindings[6], (OyoTicketView) bindings[13], (OyoTextView) bindings[7], (Guideline) bindings[15], (OyoTextView) bindings[8], (OyoTextView) bindings[12], (OyoTextView) bindings[14], (OyoConstraintLayout) bindings[10], (SimpleIconView) bindings[3], (SimpleIconView) bindings[5]);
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
