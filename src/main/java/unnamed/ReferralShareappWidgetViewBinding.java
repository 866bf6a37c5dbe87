package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the referral_shareapp_widget_view layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class ReferralShareappWidgetViewBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final View llMainContainer;
    public final com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView hvOuterHeading;
    public final com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView hvInnerHeading;
    public final Space spaceTop;
    public final Space spaceBottom;
    public final com.lormevan.consumer.ui.view.IconTextView itvShareAppMore;
    public final View containerShareDefault;
    public final com.lormevan.consumer.ui.view.OyoLinearLayout referralButton;
    public final com.lormevan.consumer.ui.view.UrlImageView imReferralButton;
    public final com.lormevan.consumer.ui.view.IconTextView btnReferralInviteContacts;

    static {
        sViewsWithIds.put(R.id.ll_main_container, 1);
        sViewsWithIds.put(R.id.hv_outer_heading, 2);
        sViewsWithIds.put(R.id.hv_inner_heading, 3);
        sViewsWithIds.put(R.id.space_top, 4);
        sViewsWithIds.put(R.id.space_bottom, 5);
        sViewsWithIds.put(R.id.itv_share_app_more, 6);
        sViewsWithIds.put(R.id.container_share_default, 7);
        sViewsWithIds.put(R.id.referral_button, 8);
        sViewsWithIds.put(R.id.im_referral_button, 9);
        sViewsWithIds.put(R.id.btn_referral_invite_contacts, 10);
    }

    public ReferralShareappWidgetViewBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ReferralShareappWidgetViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0);
        this.llMainContainer = (View) bindings[1];
        this.hvOuterHeading = (com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView) bindings[2];
        this.hvInnerHeading = (com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView) bindings[3];
        this.spaceTop = (Space) bindings[4];
        this.spaceBottom = (Space) bindings[5];
        this.itvShareAppMore = (com.lormevan.consumer.ui.view.IconTextView) bindings[6];
        this.containerShareDefault = (View) bindings[7];
        this.referralButton = (com.lormevan.consumer.ui.view.OyoLinearLayout) bindings[8];
        this.imReferralButton = (com.lormevan.consumer.ui.view.UrlImageView) bindings[9];
        this.btnReferralInviteContacts = (com.lormevan.consumer.ui.view.IconTextView) bindings[10];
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
