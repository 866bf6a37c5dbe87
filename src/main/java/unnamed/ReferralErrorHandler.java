package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.auth.interceptors.LoginInterceptor;
import com.lormevan.consumer.referral.ui.ContactsInviteActivity;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.ArrayList;

/**
 * The referral screens' router: sharing (from ReferralShareHandler), the contacts screen, login
 * and the pages the referral page links to.
 */
public class ReferralErrorHandler extends ReferralShareHandler {
    public AppInfo moreAppsInfo;
    public ActivityResultHandler activityResultHandler;

    public ReferralErrorHandler(BaseActivity activity) {
        super(activity);
    }

    /** Builds the "More" entry that ends the share app list. */
    public void initialize() {
        moreAppsInfo = new AppInfo();
        moreAppsInfo.label = context.getString(R.string.more);
        moreAppsInfo.stringIcon = context.getString(R.string.icon_more_dots);
    }

    public AppInfo getMoreAppsInfo() {
        if (moreAppsInfo == null) {
            initialize();
        }
        return moreAppsInfo;
    }

    public void copyToClipboard(String text) {
        AppUtils2.copyToClipboard(context, text);
    }

    public void openPhoneContacts() {
        start(new Intent(context, ContactsInviteActivity.class));
    }

    public boolean hasContactsPermission() {
        return !PermissionUtils.hasPermissions(PermissionUtils.CONTACTS, context);
    }

    /** The hotel the user stayed at, when known, goes before the referral link. */
    public String getShareMessage(ArrayList<Integer> selectedContactIds, String hotelName, String link) {
        return TextUtils.isEmpty(hotelName) ? link : hotelName + "\n" + link;
    }

    public void openReferralUrl(String url, FaqTncListener2 listener) {
        DeepLinkRouter2.routeUri(context, Uri.parse(url));
    }

    public void openWebPage(String url) {
        openTermsPage(url);
    }

    public void goHome() {
        start(new HomePageIntentBuilder().createIntent(context, "Referral"));
        finish();
    }

    public void showInviteOptions() {
        ShareHelper.shareText(context, context.getString(R.string.invite_using), "", "");
    }

    public void showFaq(FaqVm faq) {
        new AlertDialog.Builder(context).setTitle(faq.title).setMessage(faq.description)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void requestLogin(AuthCallback callback) {
        activityResultHandler = new LoginInterceptor.Builder()
                .setActivity(context)
                .setAuthMessage(AuthMessageFactory.INSTANCE.createScreenModel("Referral"))
                .setAuthMode(2)
                .setCallback(callback)
                .build();
        activityResultHandler.start();
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (activityResultHandler != null) {
            activityResultHandler.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** After a login the page is built again for the user; a closed login leaves the page. */
    public void onLoginSuccess() {
        context.recreate();
    }

    public void onLoginFailure() {
        finish();
    }
}
