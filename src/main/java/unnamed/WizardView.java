package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.CreateOrUpdateCartRequest;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

/** The membership wizard screen as its presenters drive it. */
public interface WizardView {
    void refreshPage();

    void closeScreen();

    void finish();

    void finishWithHome();

    void showTerms(List<String> terms, FaqListenerAdapter listener);

    void showFaq(FaqVm faq);

    void openCart();

    void reloadData();

    void updateHotelSelection(Object hotelSelection, int position);

    void hideProgress();

    void handleActivityResult(int requestCode, int resultCode, Intent data);

    void registerAuthCallback(AuthCallback callback);

    void shareReferral(WizardReferralShareModel model, boolean showCopy, boolean showMore);

    void showError(int messageRes);

    void startPayment(CreateOrUpdateCartRequest request, Cart cart, String planName, String source);

    void showSoldOut(List<String> hotelIds);

    void showHomeFlow();

    void showMessage(String message);

    void updateView(String source);
}
