package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_bcp_referral_offer layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ViewBcpReferralOfferBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.hotel_v2.view.custom.SmartIconView iconView;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralOfferTitle;
    public final com.lormevan.consumer.ui.view.OyoTextView tvBcpReferralOfferSubtitle;

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.tv_bcp_referral_offer_title, 2);
        sViewsWithIds.put(R.id.tv_bcp_referral_offer_subtitle, 3);
    }

    public ViewBcpReferralOfferBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewBcpReferralOfferBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.iconView = (com.lormevan.consumer.hotel_v2.view.custom.SmartIconView) bindings[1];
        this.tvBcpReferralOfferTitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[2];
        this.tvBcpReferralOfferSubtitle = (com.lormevan.consumer.ui.view.OyoTextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /** Inflates view_bcp_referral_offer with no parent; the caller adds the root. */
    public static ViewBcpReferralOfferBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.view_bcp_referral_offer, null, false);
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
