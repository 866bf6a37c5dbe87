package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of the phone_book_referral_full_image_height_ratio_widget_view layout over
 * ReferralFullImageBinding, which holds its views; the layout has no variables, so a rebind only
 * clears the dirty flags.
 */
public class PhoneBookReferralFullImageHeightRatioWidgetViewBinding extends ReferralFullImageBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.space_top, 1);
        sViewsWithIds.put(R.id.hv_outside_heading, 2);
        sViewsWithIds.put(R.id.uiv_image, 3);
        sViewsWithIds.put(R.id.space_bottom, 4);
    }

    public PhoneBookReferralFullImageHeightRatioWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PhoneBookReferralFullImageHeightRatioWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ReferralHeadingView) bindings[2], (Space) bindings[1], (Space) bindings[4], (UrlImageView) bindings[3]);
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
