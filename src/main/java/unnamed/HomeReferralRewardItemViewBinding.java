package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the home_referral_reward_item_view layout over HomeReferralRewardItemBinding,
 * which holds its views; the layout has no variables, so a rebind only clears the dirty flags.
 */
public class HomeReferralRewardItemViewBinding extends HomeReferralRewardItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public HomeReferralRewardItemViewBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public HomeReferralRewardItemViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (FrameLayout) bindings[1], (ImageView) bindings[2], (ImageView) bindings[3], (FrameLayout) bindings[4], (OyoTextView) bindings[5], (OyoTextView) bindings[6], (OyoTextView) bindings[7], (OyoTextView) bindings[8], (OyoTextView) bindings[9], (UrlImageView) bindings[10]);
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
