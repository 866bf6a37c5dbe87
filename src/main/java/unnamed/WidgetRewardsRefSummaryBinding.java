package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.milestone.view.custom.ReferralHeadingView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralFullImageWidgetView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralShareAppWidgetView;

/**
 * Binding for referral_summary_widget_view, the rewards page's referral summary: the banner, the
 * heading with the divider under it, the share-app row and the container of milestone rows.
 */
public abstract class WidgetRewardsRefSummaryBinding extends ViewDataBinding {
    public final ReferralFullImageWidgetView rewardsRefSummaryBannerView;
    public final ReferralHeadingView rewardsRefSummaryHeading;
    public final View rewardsRefSummaryDivider;
    public final ReferralShareAppWidgetView rewardsRefSummaryShareApps;
    public final LinearLayout rewardsRefSummaryMilestoneContainer;

    public WidgetRewardsRefSummaryBinding(Object bindingComponent, View root, int localFieldCount,
                                          ReferralFullImageWidgetView bannerView, ReferralHeadingView heading,
                                          View divider, ReferralShareAppWidgetView shareApps,
                                          LinearLayout milestoneContainer) {
        super(bindingComponent, root, localFieldCount);
        this.rewardsRefSummaryBannerView = bannerView;
        this.rewardsRefSummaryHeading = heading;
        this.rewardsRefSummaryDivider = divider;
        this.rewardsRefSummaryShareApps = shareApps;
        this.rewardsRefSummaryMilestoneContainer = milestoneContainer;
    }

    /**
     * Inflates through the default binding component.
     */
    public static WidgetRewardsRefSummaryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attached) {
        return (WidgetRewardsRefSummaryBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.referral_summary_widget_view, parent, attached, DataBindingUtil.getDefaultComponent());
    }
}
