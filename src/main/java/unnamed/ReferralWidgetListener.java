package unnamed;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

/**
 * The taps of the referral milestone page's widgets and headers, and the deep link it opens with.
 */
public interface ReferralWidgetListener {
    void onLinkClicked(String link);

    void onDeepLinkReceived(String deeplink);

    void onReferralCodeCopied(String referralCode);

    void onSchemeClicked(String referralCode, String deepLinkNativeName, String deeplink);

    void onIconTextCtaClick(String deeplink, String deepLinkNativeName, String imageUrl);

    void onMilestoneClick(String link, String deeplink);

    void onShareAppSelected(ShareAppsWidgetsConfig shareAppWidgetsConfig);

    void onSchemesClick(String link, String deeplink);

    void onCampaignDetails(String link, String deeplink);

    void onBackClicked();

    void onShareLinkChanged(String link);

    void onBenefitClicked(String deeplink);
}
