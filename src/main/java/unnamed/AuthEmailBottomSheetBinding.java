package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the auth_email_bottom_sheet layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class AuthEmailBottomSheetBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.SimpleIconView bkAdd;
    public final com.lormevan.consumer.social_login.views.EmailVerificationBottomSheetView emailVerificationView;

    static {
        sViewsWithIds.put(R.id.bk_add, 1);
        sViewsWithIds.put(R.id.email_verification_view, 2);
    }

    public AuthEmailBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public AuthEmailBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.bkAdd = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[1];
        this.emailVerificationView = (com.lormevan.consumer.social_login.views.EmailVerificationBottomSheetView) bindings[2];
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
