package unnamed;

import java.util.List;

/**
 * What the wizard referral page shows and shares: its texts, the user's referral code and the
 * membership benefits.
 */
public class ReferralShareParams {
    public String title;
    public String subtitle;
    public String membershipTitle;
    public String membershipBenefitTitle;
    public String tncUrl;
    public String referralCode;
    public String tncText;
    public String otherBenefits;
    public String primaryShareText;
    public String secondaryShareText;
    public List<OfferTextModel> benefits;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setMembershipTitle(String membershipTitle) {
        this.membershipTitle = membershipTitle;
    }

    public void setMembershipBenefitTitle(String membershipBenefitTitle) {
        this.membershipBenefitTitle = membershipBenefitTitle;
    }

    public void setTncUrl(String tncUrl) {
        this.tncUrl = tncUrl;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public void setTncText(String tncText) {
        this.tncText = tncText;
    }

    public void setOtherBenefits(String otherBenefits) {
        this.otherBenefits = otherBenefits;
    }

    public void setPrimaryShareText(String primaryShareText) {
        this.primaryShareText = primaryShareText;
    }

    public void setSecondaryShareText(String secondaryShareText) {
        this.secondaryShareText = secondaryShareText;
    }

    public void setBenefits(List<OfferTextModel> benefits) {
        this.benefits = benefits;
    }
}
