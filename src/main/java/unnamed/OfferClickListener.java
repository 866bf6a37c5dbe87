/*
 * Operations a screen implements so other code can drive its UI: progress, content, empty, error
 * and retry states, refresh and paging, counts, opening and updating hotels, referral sharing, FAQ
 * details, an options list and dialog dismissal.
 */
package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

public interface OfferClickListener {
    void dismissDialog();

    void hideContent();

    void hideProgress();

    void openHotel(Hotel hotel);

    void setPage(int page);

    void setRefreshing(boolean refreshing);

    void shareReferral(WizardReferralShareModel wizardReferralShareModel);

    void showContent();

    void showCount(int count);

    void showEmptyState();

    void showError();

    void showFaqDetails(FaqVm faqVm);

    void showOptions(int i, List<String> list);

    void showProgress();

    void showRetry();

    void updateHotelAt(Hotel hotel, int position);
}
