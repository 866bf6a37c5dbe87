/*
 * Plain holder of referral share text, link, code and wizard model, reporting view type 12 so
 * lists keyed by view type can pick its layout.
 */
package unnamed;

import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;

public class ReferralShareItem implements ViewTypeProvider {
    public String title;
    public String subtitle;
    public String shareMessage;
    public String shareUrl;
    public String buttonText;
    public String referralCode;
    public WizardReferralShareModel model;

    public ReferralShareItem() {

    }

    @Override
    public int getViewType() {
        return 12;
    }
}
