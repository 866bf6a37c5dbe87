package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralFullImageWidgetView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralShareAppWidgetView;

/**
 * Data binding for the referral_summary_widget_view layout over WidgetRewardsRefSummaryBinding,
 * which holds its views; it has no variables, so a rebind only clears the dirty flags.
 */
public class ReferralSummaryWidgetViewBinding extends WidgetRewardsRefSummaryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.rewards_ref_summary_banner_view, 1);
        sViewsWithIds.put(R.id.rewards_ref_summary_heading, 2);
        sViewsWithIds.put(R.id.rewards_ref_summary_divider, 3);
        sViewsWithIds.put(R.id.rewards_ref_summary_share_apps, 4);
        sViewsWithIds.put(R.id.rewards_ref_summary_milestone_container, 5);
    }

    public ReferralSummaryWidgetViewBinding(DataBindingComponent bindingComponent, View[] root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ReferralSummaryWidgetViewBinding(DataBindingComponent bindingComponent, View[] root, Object[] bindings) {
        super(bindingComponent, root[0], 0, (ReferralFullImageWidgetView) bindings[1], (ReferralHeadingView) bindings[2],
                (View) bindings[3], (ReferralShareAppWidgetView) bindings[4], (LinearLayout) bindings[5]);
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
