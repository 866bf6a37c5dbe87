/*
 * Handles navigation from the profile screen through a held activity: most methods build an
 * explicit Intent for one screen and start it, and others hand the activity to helpers for chat,
 * sharing, deep links and rating. Web pages open in WebviewActivity, with the address plus locale
 * in the "url" extra. logout only shows a progress message.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.AccountDetailActivity;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.oyowizard.ui.WizardPageActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;
import com.lormevan.consumer.wallets.ui.PaymentListActivity;

public class ProfileNavigator extends BaseNavigator {

    /**
     * The same activity passed to the base constructor, used here for direct startActivity calls.
     */
    public AppCompatActivity activity;

    public ProfileNavigator(BaseActivity activity) {
        super(activity);
        this.activity = activity;
    }

    public void goBack() {
        activity.onBackPressed();
    }

    public void openSupport() {
        ChatLauncher.openChat(activity);
    }

    public void openPartnerPortal() {
        Intent webViewIntent = new WebViewIntentBuilder(activity).buildIntent();
        // Launched through the base class's start rather than through startActivity.
        start(webViewIntent);
    }

    public void openWizard() {
        Intent intent = new Intent(activity, WizardPageActivity.class);
        activity.startActivity(intent);
    }

    public void openPartnerWebsite() {
        String partnerWebsiteUrl = "https://partner.stayhost.example/?utm_source=consumer_app&utm_medium=android";
        Intent intent = new Intent(activity, WebviewActivity.class);
        // The locale is appended to the fixed address before it is put in the extra.
        intent.putExtra("url", AppUtils.appendLocale(partnerWebsiteUrl));
        activity.startActivity(intent);
    }

    public void openPrivacyPolicy() {
        String privacyPolicyUrl = "https://www.stayhost.example/app-privacy-policy";
        Intent intent = new Intent(activity, WebviewActivity.class);
        intent.putExtra("url", AppUtils.appendLocale(privacyPolicyUrl));
        activity.startActivity(intent);
    }

    public void openAccountDetails() {
        Intent intent = new Intent(activity, AccountDetailActivity.class);
        activity.startActivity(intent);
    }

    public void openReferral() {
        Intent intent = new Intent(activity, ReferralActivity.class);
        activity.startActivity(intent);
    }

    public void shareContent(String appName, String senderName, String optionalMessage) {
        ShareHelper.shareText(activity, appName, senderName, optionalMessage);
    }

    public void rateApp() {
        AppUtils.openLauncher(activity);
    }

    public void openPaymentList() {
        Intent intent = new Intent(activity, PaymentListActivity.class);
        activity.startActivity(intent);
    }

    public void openLink(String link) {
        // Null or empty input becomes "" because Uri.parse throws on null.
        link = StringUtils4.isEmpty(link) ? "" : link;
        DeepLinkRouter2.routeUri(activity, Uri.parse(link));
    }

    public void logout() {
        // Only shows the logging-out message.
        showProgress(R.string.logging_out);
    }
}
