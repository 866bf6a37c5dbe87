/*
 * Carries out referral actions for an activity: copying a code to the clipboard with a toast,
 * sharing invite text through ShareHelper or FacebookHelper, sending to one named app package, and
 * opening a terms web page. shareWithImage first asks GifShareHelper for a content Uri for the
 * image URL. Whether that succeeds or is cancelled, it continues through the static
 * shareFromCallback into shareToPackage; with no image URL it shares text alone. shareToPackage
 * builds an ACTION_SEND intent aimed at the package, puts either email subject and text or the
 * HTML body into it, and attaches the image only for packages in the image-share set.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.WebviewActivity;

public class ReferralShareHandler extends BaseNavigator {

    public ReferralShareHandler(BaseActivity activity) {
        super(activity);
    }

    public static void shareFromCallback(ReferralShareHandler handler, String packageName, String emailTitle, String shareText, String htmlBody, Uri uri) {
        handler.shareToPackage(packageName, emailTitle, shareText, htmlBody, uri);
    }

    public void copyReferralCode(String referralCode) {
        AppUtils2.copyToClipboard(context, referralCode);
        AppUtils2.showToastRes(R.string.invite_code_copied);
    }

    /**
     * Same effect as copyReferralCode, including the same invite_code_copied toast.
     */
    public void copyInviteCode(String inviteCode) {
        AppUtils2.copyToClipboard(context, inviteCode);
        AppUtils2.showToastRes(R.string.invite_code_copied);
    }

    public void shareInvite(String emailTitle, String shareText, String htmlBody) {
        // Passes an empty subject; shareInviteWithSubject is the variant that supplies one.
        ShareHelper.shareTextWithTitle(context, emailTitle, shareText, htmlBody, "");
    }

    public void shareInviteWithSubject(String emailTitle, String shareText, String htmlBody, String subject) {
        ShareHelper.shareTextWithTitle(context, emailTitle, shareText, htmlBody, subject);
    }

    public void shareViaApp(String shareText, String htmlBody, String appName) {
        FacebookHelper.shareLink(context, shareText, htmlBody, appName, null);
    }

    public void shareTextToPackage(String packageName, String emailTitle, String shareText, String htmlBody) {
        shareToPackage(packageName, emailTitle, shareText, htmlBody, null);
    }

    public void shareWithImage(String packageName, String emailTitle, String shareText, String htmlBody, String imageUrl) {
        if (!StringUtils4.isNullOrEmpty(imageUrl)) {
            // Either callback outcome still shares: a Uri attaches the image, while cancellation
            // shares with a null Uri, which shareToPackage sends as text only.
            new GifShareHelper().deliver(imageUrl, context, new UriResultListener() {

                @Override
                public void onUriResult(Uri uri) {
                    // ReferralShareHandler.this refers to the outer handler, not the anonymous
                    // listener; shareFromCallback just forwards to it.
                    shareFromCallback(ReferralShareHandler.this, packageName, emailTitle, shareText, htmlBody, uri);
                }

                @Override
                public void onCancelled() {
                    shareFromCallback(ReferralShareHandler.this, packageName, emailTitle, shareText, htmlBody, null);
                }
            });
        } else {
            shareToPackage(packageName, emailTitle, shareText, htmlBody, null);
        }
    }

    public final void shareToPackage(String packageName, String emailTitle, String shareText, String htmlBody, Uri uri) {
        try {
            Intent shareIntent = new Intent();
            shareIntent.setPackage(packageName);
            shareIntent.setAction(Intent.ACTION_SEND);
            // Email packages get the title as subject plus shareText; every other package gets
            // htmlBody as its only text.
            if (ShareHelper.isEmailPackage(packageName)) {
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, emailTitle);
                shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            } else
                shareIntent.putExtra(Intent.EXTRA_TEXT, htmlBody);
            // Plain text is the default type and is replaced only when an image is actually
            // attached.
            shareIntent.setType("text/plain");
            if (ShareHelper.imageSharePackages.contains(packageName) && uri != null) {
                // The MIME type comes from the content resolver for the Uri, so the receiving app
                // sees the attached content's type.
                shareIntent.setType(context.getContentResolver().getType(uri));
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }

            context.startActivity(shareIntent);
        } catch (Exception e) {
            // Any failure, such as no activity handling the package, is logged and swallowed; the
            // caller gets no signal.
            Logger2.INSTANCE.d(e);
        }

    }

    public void openTermsPage(String url) {
        Intent intent = new Intent(context, WebviewActivity.class);
        // A null or empty url falls back to a fixed terms address with the locale appended by
        // AppUtils.appendLocale.
        url = TextUtils.isEmpty(url) ? AppUtils.appendLocale("https://www.hotel-app.example/referraltnc?no_header=true") : url;
        intent.putExtra("url", url);
        intent.putExtra("screen_name", "Terms and Condition");
        context.startActivity(intent);
    }

}
