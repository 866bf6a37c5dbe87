package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;

/**
 * The presenter of one rewards category page: its view, data handed over before start, paging,
 * links, filters and the taps on its transactions.
 */
public interface RewardsMvpPresenter {
    void setView(RewardsFilterView2 view);

    void setPageData(RewardsPageVM pageVM, RewardsCategoryData categoryData);

    void start();

    void stop();

    void loadPage(int position);

    void openLink(String link);

    void onRewardsViewed();

    void onFilterToggled(RewardsFilter filter, boolean selected);

    void onTransactionCtaClick(RewardsTransactionItemConfig transaction);

    void onTransactionClick(RewardsTransactionItemConfig transaction);
}
