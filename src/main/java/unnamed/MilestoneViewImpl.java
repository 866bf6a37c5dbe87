package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.home.v2.presenters.HomePresenterV2;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * The referral milestone page's router: the rewards offers page's sharing, FAQs and links, the
 * contacts permission (request code 135, which the referral screen hands back to the page), the
 * pages its widgets link to and the home offers refresh after an invite.
 */
public class MilestoneViewImpl extends RewardsOffersNavigator {
    public AlertDialog faqDialog;

    public MilestoneViewImpl(BaseActivity activity) {
        super(activity);
    }

    public boolean checkContactsPermission() {
        return hasContactsPermission();
    }

    /** Opens the contacts screen once the permission is held, else asks for it. */
    public void requestContactsPermission() {
        if (hasContactsPermission()) {
            openPhoneContacts();
        } else {
            ActivityCompat.requestPermissions(context, PermissionUtils.CONTACTS, 135);
        }
    }

    public void refreshHome() {
        BackgroundExecutor.getInstance().executeInBackground(HomePresenterV2::refreshHomeOffers);
    }

    /** Routes the link inside the app; an empty link does nothing. */
    public void openPage(String link) {
        if (!TextUtils.isEmpty(link)) {
            DeepLinkRouter2.routeUri(context, Uri.parse(link));
        }
    }

    /** Routes the url, or the deep link when there is no url, telling the target the source. */
    public void openLink(String url, String deeplink, String source) {
        String link = TextUtils.isEmpty(url) ? deeplink : url;
        if (!TextUtils.isEmpty(link)) {
            DeepLinkRouter2.routeUriWithSource(context, Uri.parse(link), source);
        }
    }

    public void shareDefault(String title, String message, String imMessage, String imageUrl) {
        openShareChooser(title, message, imMessage, imageUrl);
    }

    public void shareFacebook(String link, String title, String description) {
        FacebookHelper.shareLink(context, link, title, description, null);
    }

    public void shareToApp(String packageName, String title, String message, String imMessage, String imageUrl) {
        shareWithImage(packageName, title, message, imMessage, imageUrl);
    }

    /** Shows the picked FAQ's answer; clearSelection closes it. */
    public void openFaq(FaqVm faq) {
        if (faq == null || isActivityInvalid()) {
            return;
        }
        clearSelection();
        faqDialog = new AlertDialog.Builder(context).setTitle(faq.title).setMessage(faq.description)
                .setPositiveButton(android.R.string.ok, null).show();
    }

    public void clearSelection() {
        if (faqDialog != null) {
            faqDialog.dismiss();
            faqDialog = null;
        }
    }

    /** The referral terms page. */
    public void openTerms() {
        openTermsPage(null);
    }

    /** Back from an answer to the FAQ list. */
    public void navigateBack(FaqTncListener2 listener) {
        openFaqList(listener);
    }

    /** An empty link opens the default terms page. */
    public void openDeepLink(String link) {
        openTermsPage(link);
    }
}
