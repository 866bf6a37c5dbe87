package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;

/**
 * The rewards offers page's router: the referral screens' sharing, login and links, with the
 * message share, the share chooser and the FAQ list.
 */
public class RewardsOffersNavigator extends ReferralErrorHandler {

    public RewardsOffersNavigator(BaseActivity activity) {
        super(activity);
    }

    /** The link follows the message on its own line. */
    public void shareMessage(String message, String url) {
        String text = TextUtils.isEmpty(url) ? message : message + "\n" + url;
        shareInvite("", text, text);
    }

    public void openShareChooser(String title, String message, String imMessage, String imageUrl) {
        ShareHelper.shareTextWithTitle(context, title, message, imMessage, imageUrl);
    }

    /** The FAQs are fetched from the page's support API when the dialog opens; a chosen FAQ goes to the listener. */
    public void openFaqList(FaqTncListener2 listener) {
        OyoFaqTncConfig config = new OyoFaqTncConfig();
        config.type = OyoFaqTncConfig.DIALOG_TYPE.TYPE_FAQ;
        config.fetchFromUrl = true;
        // The rewards offers page's support FAQs.
        config.faqUrl = ApiQueryBuilder.rewardOfferPageSupportQuery(true, false);
        FaqTncDialog dialog = new FaqTncDialog(context, config);
        dialog.setListener(listener);
        dialog.show();
    }
}
