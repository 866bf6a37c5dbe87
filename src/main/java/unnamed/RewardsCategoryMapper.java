/*
 * Turns a rewards response into category data. Paging, segment, transaction count and empty view
 * texts are copied across, and the widget list is built from the optional header followed by the
 * transaction items.
 */
package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.model.RewardsResponse;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;

import java.util.ArrayList;
import java.util.List;

public class RewardsCategoryMapper {
    /**
     * Defaults to including the header.
     */
    public RewardsCategoryData toCategoryData(RewardsResponse rewardsResponse) {
        return mapToCategoryData(rewardsResponse, true);
    }

    /**
     * The response's category id fills both id and categoryId. The header goes first, and only
     * when present and includeHeader is true. Transaction items follow in their order when the
     * list is non-empty. For example, a header plus three transactions gives four widgets, or
     * three with includeHeader false.
     */
    public RewardsCategoryData mapToCategoryData(RewardsResponse rewardsResponse, boolean includeHeader) {
        RewardsCategoryData rewardsCategoryData = new RewardsCategoryData();
        rewardsCategoryData.setId(rewardsResponse.getCategoryId());
        rewardsCategoryData.setCurrentPage(rewardsResponse.getCurrentPage());
        rewardsCategoryData.setTotalPages(rewardsResponse.getTotalPages());
        rewardsCategoryData.setSegmentId(rewardsResponse.getSegmentId());
        rewardsCategoryData.setCategoryId(rewardsResponse.getCategoryId());
        rewardsCategoryData.setTotalTransactions(rewardsResponse.getTotalTransactions());
        rewardsCategoryData.setEmptyViewTitle(rewardsResponse.getEmptyViewTitle());
        rewardsCategoryData.setEmptyViewSubtitle(rewardsResponse.getEmptyViewSubtitle());
        List<OyoWidgetConfig> widgetConfigs = new ArrayList<>();
        RewardsHeaderConfig headerConfig = rewardsResponse.getHeaderConfig();
        if (headerConfig != null && includeHeader) {
            widgetConfigs.add(headerConfig);
        }
        if (!BooleanUtils.isNullOrEmpty(rewardsResponse.getTransactionItemConfigs())) {
            widgetConfigs.addAll(rewardsResponse.getTransactionItemConfigs());
        }
        rewardsCategoryData.setOyoWidgetConfigList(widgetConfigs);
        return rewardsCategoryData;
    }
}
