/*
 * Binds the referral share layout. The constructor maps seven views into an array, passes them to
 * the parent binding and marks the binding dirty. executeBindings only clears the dirty flags,
 * because nothing else is bound. hasPendingBindings reads the flags under the same lock that
 * invalidateAll and executeBindings use.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ReferralShareBinding extends ViewBcpReferralShareBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        // The root takes slot 0; these entries fix the title at 1, the code layout at 2, the code
        // at 3, the code meta at 4, the share apps view at 5 and the terms text at 6.
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tv_bcp_referral_share_title, 1);
        sViewsWithIds.put(R.id.layout_bcp_referral_share_code, 2);
        sViewsWithIds.put(R.id.tv_bcp_referral_share_code, 3);
        sViewsWithIds.put(R.id.tv_bcp_referral_share_code_meta, 4);
        sViewsWithIds.put(R.id.shareview_bcp_referral_share, 5);
        sViewsWithIds.put(R.id.tv_bcp_referral_share_tnc, 6);
    }

    public ReferralShareBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, sViewsWithIds));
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

    public ReferralShareBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The parent's parameters are not in slot order: root, code layout, share view, code, code
        // meta, title, then terms. Each cast must pair its slot with the parameter in that
        // position.
        super(bindingComponent, view, 0, (OyoLinearLayout) bindings[0], (OyoLinearLayout) bindings[2], (GenericShareAppsView) bindings[5], (OyoTextView) bindings[3], (OyoTextView) bindings[4], (OyoTextView) bindings[1], (OyoTextView) bindings[6]);
        this.mDirtyFlags = -1;
        // rootLayout is the parent's field, set from slot 0.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            this.mDirtyFlags = 0;
        }
    }
}
