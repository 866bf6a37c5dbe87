package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.ReferralShareAppData;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.rewards.offers.model.ReferralSummaryDataModel;
import com.lormevan.consumer.rewards.offers.viewmodel.BaseRewardStateVM;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsInfoStateVM;
import com.lormevan.consumer.rewards.offers.viewmodel.RewardsRefMilestoneStateVM;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralMilestoneStateConfig;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetConfig;
import com.lormevan.consumer.rewards.offers.widget.model.ReferralSummaryWidgetVmConfig;
import com.lormevan.consumer.rewards.offers.widget.model.RewardInfoConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the server's referral summary into what the summary view shows: the banner, one state row
 * per milestone or reward highlight, and the share apps.
 */
public class ReferralSummaryConfigMapper {
    public final ReferralSummaryWidgetConfig config;

    public ReferralSummaryConfigMapper(ReferralSummaryWidgetConfig config) {
        this.config = config;
    }

    /** Highlights of other widget types have no state row and are left out. */
    public ReferralSummaryWidgetVmConfig map() {
        ReferralSummaryDataModel data = config.getData();
        if (data == null) {
            return new ReferralSummaryWidgetVmConfig(null, null, null);
        }
        ReferralFullImageConfig banner = data.getBannerImage() == null ? null : new ReferralFullImageConfig(data.getBannerImage());
        List<BaseRewardStateVM> states = null;
        if (data.getReferralMilestoneHighlights() != null) {
            states = new ArrayList<>();
            for (OyoWidgetConfig highlight : data.getReferralMilestoneHighlights()) {
                if (highlight instanceof ReferralMilestoneStateConfig) {
                    states.add(new RewardsRefMilestoneStateVM((ReferralMilestoneStateConfig) highlight));
                } else if (highlight instanceof RewardInfoConfig) {
                    states.add(new RewardsInfoStateVM((RewardInfoConfig) highlight));
                }
            }
            // The state views show a row's container only when its divider is on.
            for (BaseRewardStateVM state : states) {
                state.setShouldShowDivider(true);
            }
        }
        ReferralShareAppConfig shareApps = null;
        if (data.getShareAppConfigs() != null) {
            ReferralShareAppData shareAppData = new ReferralShareAppData();
            shareAppData.data = data.getShareAppConfigs();
            shareApps = new ReferralShareAppConfig();
            shareApps.setData(shareAppData);
            // Picks the installed app's button and the default share from the list, as the referral page does.
            new ShareAppsWidgetProcessor().processShareAppConfig(shareApps);
        }
        return new ReferralSummaryWidgetVmConfig(banner, states, shareApps);
    }
}
