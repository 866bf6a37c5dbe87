package unnamed;

/**
 * The home referral rewards widget as its presenter drives it: the built cards, or no widget.
 */
public interface ReferralRewardsView {
    void showRewards(ReferralRewardsVm referralRewardsVm);

    void hideWidget();
}
