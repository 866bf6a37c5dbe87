package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.social_login.views.DividerWithText;
import com.lormevan.consumer.social_login.views.OAuthButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ViewEmailVerificationBottomSheetBinding extends SocialLoginBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; the constructor's call to invalidateAll() then narrows it to 0x1, so hasPendingBindings()
     * reports pending work until executeBindings() clears it.
     */
    public long dirtyFlags = -1L;

    public ViewEmailVerificationBottomSheetBinding(DataBindingComponent bindingComponent, View[] root) {
        // The count of 4 matches the bindings indices 0 to 3 read by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ViewEmailVerificationBottomSheetBinding(DataBindingComponent bindingComponent, View[] root,
                                                   Object[] bindings) {
        super(bindingComponent, root[0], 0
                , (DividerWithText) bindings[2]
                , (OAuthButton) bindings[1]
                , (OAuthButton) bindings[3]
                , (OyoTextView) bindings[0]
        );

        this.dividerText.setTag(null);
        this.googleButton.setTag(null);
        this.facebookButton.setTag(null);
        this.orText.setTag(null);

        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags holds this lock, so invalidateAll(), executeBindings() and hasPendingBindings() see one
        // consistent value.
        synchronized (this) {
            dirtyFlags = 0x1;
        }
        requestRebind();
    }

    // No variables are bound, so executing the bindings only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    /**
     * No observable fields are bound, so a field change never marks this binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
