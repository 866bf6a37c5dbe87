package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Space;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralDescriptionView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralMilestonesView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;

/**
 * Binding of the phone_book_referral_milestone_widget_view layout over
 * PhoneBookReferralMilestoneWidgetBinding, which holds its views; the layout has no variables, so a
 * rebind only clears the dirty flags.
 */
public class PhoneBookReferralMilestoneWidgetViewBinding extends PhoneBookReferralMilestoneWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.description_view, 1);
        sViewsWithIds.put(R.id.heading_view, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.milestones_view, 4);
        sViewsWithIds.put(R.id.bottom_spacer, 5);
        sViewsWithIds.put(R.id.top_spacer, 6);
        sViewsWithIds.put(R.id.sub_heading_view, 7);
    }

    public PhoneBookReferralMilestoneWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public PhoneBookReferralMilestoneWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ReferralDescriptionView) bindings[1], (ReferralHeadingView) bindings[2], (ReferralHeadingView) bindings[7], (OyoLinearLayout) bindings[3], (ReferralMilestonesView) bindings[4], (Space) bindings[6], (Space) bindings[5]);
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
