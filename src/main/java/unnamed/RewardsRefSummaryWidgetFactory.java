package unnamed;

import android.content.Context;

import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetVmConfig;
import com.lormevan.consumer.rewards.offers.widget.view.RewardsRefSummaryView;

/**
 * Widget for the rewards page's referral summary (type 185), whose clicks go to the page's action
 * listener.
 */
public final class RewardsRefSummaryWidgetFactory extends BaseWidget<RewardsRefSummaryView, ReferralSummaryWidgetVmConfig> {

    public RewardsRefSummaryWidgetFactory(Context context, WidgetListAdapter.WidgetActionListener listener) {
        super(context);
        view.setListener(listener);
    }

    @Override
    public RewardsRefSummaryView createView(Context context) {
        return new RewardsRefSummaryView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "referral_summary";
    }
}
