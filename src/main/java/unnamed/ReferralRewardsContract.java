package unnamed;

import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;

/**
 * The home referral rewards widget's presenter: a new config, and a tapped reward's index.
 */
public interface ReferralRewardsContract {
    void updateConfig(ReferralRewardConfig referralConfig);

    void onRewardClicked(int index);
}
