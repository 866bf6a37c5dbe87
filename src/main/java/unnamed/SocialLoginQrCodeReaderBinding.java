package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the social_login_qr_code_reader layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class SocialLoginQrCodeReaderBinding extends OnBoardingReferralBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.layout, 2);
        sViewsWithIds.put(R.id.referral_view, 3);
        sViewsWithIds.put(R.id.scanner_view, 4);
        sViewsWithIds.put(R.id.text_view, 5);
    }

    public SocialLoginQrCodeReaderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public SocialLoginQrCodeReaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lormevan.consumer.ui.view.SimpleIconView) bindings[1],
                (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[2],
                (com.lormevan.consumer.social_login.onboarding.view.OnBoardingReferralView) bindings[3],
                (me.dm7.barcodescanner.zxing.ZXingScannerView) bindings[4],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[5]);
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
