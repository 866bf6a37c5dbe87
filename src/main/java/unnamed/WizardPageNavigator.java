package unnamed;

import android.content.Intent;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;

import java.util.List;

/**
 * The membership wizard pages (detail, tier and referral) as their presenters drive them, on the
 * host activity: loading and messages, the terms, the plans page, payment, sharing and login.
 */
public class WizardPageNavigator extends ReferralErrorHandler implements WizardNavigator {

    public WizardPageNavigator(BaseActivity activity) {
        super(activity);
    }

    @Override
    public void refreshPage() {
        activity.recreate();
    }

    @Override
    public void reloadData() {
        activity.recreate();
    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    public void finishWithHome() {
        goHome();
    }

    @Override
    public void showHomeFlow() {
        goHome();
    }

    @Override
    public void showTerms(List<String> terms, FaqListenerAdapter listener) {
        OyoFaqTncConfig config = new OyoFaqTncConfig();
        config.type = OyoFaqTncConfig.DIALOG_TYPE.TYPE_TNC;
        config.tncList = terms;
        FaqTncDialog dialog = new FaqTncDialog(activity, config);
        dialog.setListener(listener);
        dialog.show();
    }

    /** The plans page, where the membership is bought. */
    @Override
    public void openCart() {
        activity.replaceFragment(WizardTierFragment.newInstance(false, null), R.id.content_frame);
    }

    /** The selection is the hotel page's intent for the chosen hotel. */
    @Override
    public void updateHotelSelection(Object hotelSelection, int position) {
        if (hotelSelection instanceof Intent) {
            start((Intent) hotelSelection);
        }
    }

    @Override
    public void hideProgress() {
        hideLoader();
    }

    @Override
    public void updateView(String source) {
        hideLoader();
    }

    @Override
    public void registerAuthCallback(AuthCallback callback) {
        requestLogin(callback);
    }

    @Override
    public void shareReferral(WizardReferralShareModel model, boolean showCopy, boolean showMore) {
        openShareSheet(model);
    }

    @Override
    public void showShareOptions(WizardReferralShareModel shareModel, boolean showCopy, boolean showMore) {
        openShareSheet(shareModel);
    }

    @Override
    public void openShareSheet(WizardReferralShareModel shareModel) {
        if (shareModel != null) {
            ShareHelper.shareTextWithTitle(activity, "", shareModel.getMessage(), shareModel.getWhatsAppMessage(),
                    shareModel.getImage());
        }
    }

    @Override
    public void shareReferralCode(String referralCode) {
        copyReferralCode(referralCode);
    }

    @Override
    public void openUrl(String url) {
        openWebPage(url);
    }

    @Override
    public void showError(int messageRes) {
        showToast(messageRes);
    }

    @Override
    public void showError() {
        showToast(R.string.server_error_message);
    }

    @Override
    public void showSoldOut(List<String> hotelIds) {
        showToast(R.string.sold_out);
    }

    /** The membership is paid on the payment page; its result comes back under request code 1020. */
    @Override
    public void startPayment(CreateOrUpdateCartRequest request, Cart cart, String planName, String source) {
        WizardPaymentConfig config = new WizardPaymentConfig(cart, request, planName, null, source);
        startActivityForResult(new PaymentIntentFactory().createWizardPaymentIntent(activity, config), 1020);
    }
}
