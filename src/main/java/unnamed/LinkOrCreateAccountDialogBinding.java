package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the link_or_create_account_dialog layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class LinkOrCreateAccountDialogBinding extends LinkAccountBottomSheetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView container;
    public final com.lormevan.consumer.ui.view.SimpleIconView crossIcon;

    static {
        sViewsWithIds.put(R.id.actions_layout, 1);
        sViewsWithIds.put(R.id.bottom_sheet, 2);
        sViewsWithIds.put(R.id.close_icon, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.title_text, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.cross_icon, 7);
    }

    public LinkOrCreateAccountDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LinkOrCreateAccountDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView) bindings[2],
                (com.lormevan.consumer.ui.view.SimpleIconView) bindings[3],
                (LinearLayout) bindings[1],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[5],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[4]);
        this.container = (com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView) bindings[6];
        this.crossIcon = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[7];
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
