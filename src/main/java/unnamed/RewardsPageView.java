/*
 * Contract for a rewards page view. It shows the points balance, the header, category rewards,
 * errors or an empty state, and it takes filter and transaction actions. The four lifecycle
 * methods override LifecycleComponent and carry OnLifecycleEvent annotations, which tie each one
 * to a lifecycle event.
 */
package unnamed;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.OnLifecycleEvent;

import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;

public interface RewardsPageView extends
        LifecycleComponent {
    void showPointsBalance(int availableBalance);

    void showRewardsHeader(RewardsHeaderConfig rewardsHeaderCardConfig);

    void showCategoryRewards(RewardsPageVM rewardsPageVM, RewardsCategoryData rewardsCategoryData);

    void applyFilter(RewardsFilter rewardsFilter, boolean isFilterChecked);

    void onTransactionSelected(RewardsTransactionItemConfig transactionItemConfig);

    void onTransactionClicked(RewardsTransactionItemConfig transactionItemConfig);

    void showError(String message);

    void showEmptyState();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void pause();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void resume();

    /**
     * start is bound to ON_CREATE and stop to ON_DESTROY, so they cover the whole lifecycle, while
     * pause and resume follow ON_PAUSE and ON_RESUME.
     */
    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    void start();

    @Override
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void stop();
}
