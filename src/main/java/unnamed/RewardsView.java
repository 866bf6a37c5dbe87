package unnamed;

import com.lormevan.consumer.referral.milestone.model.RewardsCategory;
import com.lormevan.consumer.referral.milestone.model.RewardsCategoryData;
import com.lormevan.consumer.referral.milestone.viewmodel.RewardsPageVM;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;

import java.util.List;

/**
 * Rewards screen as its container presenter drives it; the presenter's names for the header,
 * progress and error hand on to the screen's own.
 */
public interface RewardsView {

    void showRewards(RewardsPageVM pageVM, List<RewardsCategory> categories, RewardsCategoryData defaultCategoryData);

    void setupToolbar(IconLabelCta rightIcon, String title);

    void showLoading();

    void showError(String errorMessage);

    default void setHeaderCta(IconLabelCta rightIcon, String title) {
        setupToolbar(rightIcon, title);
    }

    default void showProgress() {
        showLoading();
    }

    default void showErrorMessage(String errorMessage) {
        showError(errorMessage);
    }

    /** Called after a tab was tapped; the screen's pager has already moved to it. */
    default void selectTab(int position) {
    }
}
