/*
 * Abstract data binding for the rewards_ref_milestone_state_summary_view layout, holding its
 * container frame, title text and milestone state view; the static inflate methods build it
 * through ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.rewards.offers.widget.view.RewardsReferralMilestoneStateView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class RewardsReferralMilestoneSummaryBinding extends ViewDataBinding {

    public final FrameLayout container;
    public final RewardsReferralMilestoneStateView milestoneState;
    public final OyoTextView title;

    /**
     * The argument order is container, title, milestoneState, which differs from the field order
     * above, so callers must pass the views in this order.
     */
    public RewardsReferralMilestoneSummaryBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout container, OyoTextView title, RewardsReferralMilestoneStateView milestoneState) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.title = title;
        this.milestoneState = milestoneState;
    }

    public static RewardsReferralMilestoneSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Uses the default component from DataBindingUtil; the deprecated overload takes an
        // explicit component instead.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RewardsReferralMilestoneSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        return (RewardsReferralMilestoneSummaryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.rewards_ref_milestone_state_summary_view, parent, attachToParent, component);
    }
}
