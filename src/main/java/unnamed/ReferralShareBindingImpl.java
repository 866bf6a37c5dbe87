/*
 * Concrete data binding for the referral share layout that only finds views. mapBindings fills a
 * six-slot array with the root in slot 0 and the five ids in the static table in slots 1 to 5. The
 * constructor casts them for the base class. There are no variables or observed fields, so binding
 * only sets, clears and tests a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.referral.GenericShareAppsView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.referral.ui.ReferralCodeTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ReferralShareBindingImpl extends PostCheckoutReferralShareBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root view.
        sViewsWithIds.put(R.id.layout_referral_share_code, 1);
        sViewsWithIds.put(R.id.tv_referral_share_code, 2);
        sViewsWithIds.put(R.id.tv_referral_share_code_meta, 3);
        sViewsWithIds.put(R.id.tv_referral_code_message, 4);
        sViewsWithIds.put(R.id.shareview_referral_share, 5);
    }

    /**
     * Starts nonzero so that hasPendingBindings reports work before the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ReferralShareBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                    @NonNull View root) {
        // Six slots: the root plus five ids. sIncludes is null because the layout includes no
        // other layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReferralShareBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoLinearLayout) bindings[0], (OyoLinearLayout) bindings[1], (GenericShareAppsView) bindings[5],
                (OyoTextView) bindings[4], (ReferralCodeTextView) bindings[2], (OyoTextView) bindings[3]);
        this.mDirtyFlags = -1L;
        // Slot 0, the root, is passed to the base as whatsappContainer. Its tag is cleared before
        // setRootTag ties the binding to the root view.
        this.whatsappContainer.setTag(null);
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
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, executing only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is told there are zero local fields, so no change is handled and false is
        // returned.
        return false;
    }

}
