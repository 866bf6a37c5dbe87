package unnamed;

import com.lormevan.consumer.home.v2.model.configs.CouponDetail;
import com.lormevan.consumer.home.v2.model.configs.Cta;
import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;
import com.lormevan.consumer.home.v2.model.configs.RewardInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Builds the referral rewards widget's cards from its config: a single reward gets a big card,
 * several get small ones side by side. The coupon is the primary tag, the CTA the secondary one,
 * and the expiry the footer; null rewards are left out.
 */
public final class ReferralRewardsVmBuilder {
    public final ReferralRewardConfig config;

    public ReferralRewardsVmBuilder(ReferralRewardConfig config) {
        this.config = config;
    }

    public ReferralRewardsVm build() {
        List<RewardInfo> rewards = config.getData() == null ? null : config.getData().getContentList();
        List<ReferralRewardVm> items = new ArrayList<>();
        if (rewards != null) {
            int shown = rewards.size() - Collections.frequency(rewards, null);
            ReferralRewardVm.ItemSize size = shown == 1 ? ReferralRewardVm.ItemSize.BIG : ReferralRewardVm.ItemSize.SMALL;
            for (RewardInfo reward : rewards) {
                if (reward != null) {
                    items.add(new ReferralRewardVm(size, reward.getImageUrl(), reward.getDiscountTitle(),
                            reward.getDiscountSubtitle(), couponTag(reward.getCouponDetails()),
                            ctaTag(reward.getCta()), reward.getExpiryTime()));
                }
            }
        }
        return new ReferralRewardsVm(config.getTitle(), items);
    }

    private static CouponTag couponTag(CouponDetail coupon) {
        return coupon == null ? null : new CouponTag(coupon.getCouponText(), coupon.getTextColor(), coupon.getBgColor());
    }

    private static CouponTag ctaTag(Cta cta) {
        return cta == null ? null : new CouponTag(cta.getCtaText(), cta.getTextColor(), cta.getBgColor());
    }
}
