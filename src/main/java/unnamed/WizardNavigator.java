package unnamed;

import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;

/** The wizard screen together with the places it sends the user to: share sheets, links and errors. */
public interface WizardNavigator extends WizardView {
    void shareReferralCode(String referralCode);

    void openShareSheet(WizardReferralShareModel shareModel);

    void showShareOptions(WizardReferralShareModel shareModel, boolean showCopy, boolean showMore);

    void openUrl(String url);

    void showError();
}
