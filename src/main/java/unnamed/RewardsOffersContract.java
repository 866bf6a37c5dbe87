package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;

/**
 * What the rewards offers page asks of its presenter: loading, retry, back, results, and the
 * links, deep links, messages and shares its widgets are clicked with.
 */
public interface RewardsOffersContract {
    void start();

    void stop();

    void onRetry();

    void onBackClick();

    void onDismiss();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onLinkClick(String url);

    void onUrlClick(String url, String actionUrl);

    void onUrlActionClick(String url, String actionTitle);

    void onDeeplinkClick(String url, String actionUrl);

    void onReferralLinkClick(String referralMessage, String url);

    void onReferralMessageClick(String referralMessage, String url, String actionUrl);

    void onMessageClick(String referralMessage, String actionTitle, String url);

    void onShareAppClick(ShareAppsWidgetsConfig shareAppsWidgetsConfig);
}
