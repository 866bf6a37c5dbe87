/*
 * Opens referral screens from the BaseActivity that BaseNavigator holds as context. Deep links go
 * through DeepLinkRouter2, the referral and terms screens start by explicit Intent, and sharing
 * goes through ShareHelper.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lormevan.consumer.R;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;
import com.lormevan.consumer.referral.ui.ReferralActivity;

/**
 * A navigator class.
 */

public class ReferralNavigator extends BaseNavigator {

    public ReferralNavigator(BaseActivity baseActivity) {
        super(baseActivity);
    }

    public void openLink(String deepLink) {
        // Uri.parse does not validate the string, so a malformed link reaches the router as given.
        DeepLinkRouter2.routeUri(context, Uri.parse(deepLink));
    }

    public void openReferral() {
        Intent intent = new Intent(context, ReferralActivity.class);
        context.startActivity(intent);
    }

    public void openReferralTerms() {
        Intent intent = new Intent(context, WebviewActivity.class);
        // The terms page address goes under the url extra after AppUtils.appendLocale adds the
        // locale.
        intent.putExtra("url",
                AppUtils.appendLocale("https://www.stay-portal.example/referraltnc?no_header=true"));
        context.startActivity(intent);
    }

    /** Turns the screen's share control (id share) on or off; a screen without one is left as it is. */
    public void setShareEnabled(boolean enabled) {
        View share = context.findViewById(R.id.share);
        if (share != null) {
            share.setEnabled(enabled);
        }
    }

    public void shareReferral(String referralCode, String subject, String text) {
        ShareHelper.shareText(context, referralCode, subject, text);
    }

}
