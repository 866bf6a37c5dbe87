package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_link_account_bottom_sheet layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ViewLinkAccountBottomSheetBinding extends DividerTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final LinearLayout actionsLayout;
    public final com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView bottomSheet;
    public final com.lormevan.consumer.ui.view.SimpleIconView closeIcon;
    public final com.lormevan.consumer.ui.view.OyoTextView subtitleText;
    public final com.lormevan.consumer.ui.view.OyoTextView titleText;
    public final TextView linkAccountButton;
    public final TextView createAccountButton;
    public final com.lormevan.consumer.social_login.views.DividerWithText orDivider;

    static {
        sViewsWithIds.put(R.id.primary_text, 1);
        sViewsWithIds.put(R.id.divider, 2);
        sViewsWithIds.put(R.id.secondary_text, 3);
        sViewsWithIds.put(R.id.actions_layout, 4);
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(R.id.close_icon, 6);
        sViewsWithIds.put(R.id.subtitle_text, 7);
        sViewsWithIds.put(R.id.title_text, 8);
        sViewsWithIds.put(R.id.link_account_button, 9);
        sViewsWithIds.put(R.id.create_account_button, 10);
        sViewsWithIds.put(R.id.or_divider, 11);
    }

    public ViewLinkAccountBottomSheetBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ViewLinkAccountBottomSheetBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (com.lormevan.consumer.ui.view.OyoTextView) bindings[1],
                (com.lormevan.consumer.social_login.views.DividerWithText) bindings[2],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[3]);
        this.actionsLayout = (LinearLayout) bindings[4];
        this.bottomSheet = (com.lormevan.consumer.social_login.views.LinkAccountBottomSheetView) bindings[5];
        this.closeIcon = (com.lormevan.consumer.ui.view.SimpleIconView) bindings[6];
        this.subtitleText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[7];
        this.titleText = (com.lormevan.consumer.ui.view.OyoTextView) bindings[8];
        this.linkAccountButton = (TextView) bindings[9];
        this.createAccountButton = (TextView) bindings[10];
        this.orDivider = (com.lormevan.consumer.social_login.views.DividerWithText) bindings[11];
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
