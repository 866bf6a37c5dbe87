package unnamed;

import android.content.Intent;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.oyowizard.model.Plan;
import com.lormevan.consumer.oyowizard.model.WizardReferralShareModel;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

import java.util.List;

/** What the membership wizard screen asks of its presenter. */
public interface WizardPresenter extends WizardListener {
    @Override
    default void onHotelClicked(Hotel hotel, int position) {
        onHotelSelected(hotel, position);
    }

    @Override
    default void onHotelDetailsOpened(Hotel hotel) {
        onHotelInfoClicked(hotel);
    }

    @Override
    default void onWizardPageChanged(int position) {
        trackHotelImpression(position);
    }

    void start();

    void stop();

    boolean onBackPressed();

    void showTermsAndConditions();

    void onTutorialOption(int option);

    void onTutorialPlayClicked();

    void setTutorialView(LinkListener listener);

    void onInfoClicked();

    void onBuyNowClicked();

    void onAddToCartClicked();

    void onPurchaseClicked();

    void onRetryClicked();

    void onHotelInfoClicked(Hotel hotel);

    void onHotelSelected(Hotel hotel, int position);

    void onHotelUnselected(int hotelId);

    void trackHotelImpression(int position);

    void onSoldOutHotels(int soldOutCount, List<String> hotelIds);

    void onFaqClicked(FaqVm faq);

    void clearCartState();

    void setSource(String source);

    void onScreenShown();

    void onPlanLoaded();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onReferralShared(WizardReferralShareModel model);

    Subscription subscribePlan(DisposableObserver2<WizardPlanState> observer);

    Subscription subscribeCart(DisposableObserver2<WizardState2> observer);

    /** Only a presenter that lists hotels keeps their shortlist state. */
    default void updateHotelShortlistState(int hotelId, int shortListState) {
    }

    void refreshData();

    /** Loading the page is refreshing its data, unless the presenter loads in its own way. */
    default void loadWizard() {
        refreshData();
    }

    void setLoading(boolean loading);

    Plan getSelectedPlan();
}
