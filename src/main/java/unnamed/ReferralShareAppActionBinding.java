package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the referral_share_app_action layout: the views it binds by id and its two
 * included buttons; it has no variables, so a rebind only clears the dirty flags.
 */
public class ReferralShareAppActionBinding extends ShareAppActionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[] {"layout_referral_main_shareapp_button", "default_share_btn"},
                new int[] {2, 3}, new int[] {R.layout.layout_referral_main_shareapp_button, R.layout.default_share_btn});
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.footer_view, 4);
        sViewsWithIds.put(R.id.space_first, 5);
        sViewsWithIds.put(R.id.space_second, 6);
    }
    public long mDirtyFlags = -1L;

    public ReferralShareAppActionBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ReferralShareAppActionBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (OyoTextView) bindings[1], (ItemLayoutBinding2) bindings[2],
                (IconFrameBinding) bindings[3], (OyoTextView) bindings[4], (Space) bindings[5], (Space) bindings[6]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        referralButton.invalidateAll();
        defaultAppButton.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return referralButton.hasPendingBindings() || defaultAppButton.hasPendingBindings();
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
        executeBindingsOn(referralButton);
        executeBindingsOn(defaultAppButton);
    }
}
