package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_link_account_bottom_sheet layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class LinkAccountBottomSheetBindingImpl extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.ui.view.OyoTextView primaryText;
    public final com.lormevan.consumer.social_login.views.DividerWithText divider;
    public final com.lormevan.consumer.ui.view.OyoTextView secondaryText;

    static {
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
    }

    public LinkAccountBottomSheetBindingImpl(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public LinkAccountBottomSheetBindingImpl(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.primaryText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[1];
        this.divider = (com.lormevan.consumer.social_login.views.DividerWithText) bindings[2];
        this.secondaryText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[3];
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
