/*
 * Declares what the rewards page logic calls on its screen: hide loading, select a tab, show a CTA
 * with a value, show an error message, and show rewards from a page view model, a category list
 * and category data.
 */
package unnamed;

import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;

import java.util.List;

public interface RewardsCallbacks {
    void hideLoading();

    void onTabSelected(int position);

    void showCta(IconLabelCta iconLabelCta, String value);

    void showError(String message);

    void showRewards(RewardsPageVM rewardsPageVM, List<RewardsCategory> list, RewardsCategoryData rewardsCategoryData);

    /** Told which reward category the user picked from the options sheet. */
    interface Listener {
        /**
         * The chosen category is delivered as a search query string.
         */
        void onCategorySelected(String searchQuery);
    }
}
