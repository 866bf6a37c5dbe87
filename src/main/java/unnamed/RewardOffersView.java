package unnamed;

import com.lormevan.consumer.rewards.offers.viewmodel.RewardOffersVM;

/**
 * View interface for the reward offers screen.
 */
public interface RewardOffersView {

    /**
     * Invoked to refresh the offers page.
     */
    void refresh();

    /**
     * Invoked to show the given offers.
     *
     * @param offersViewModel the offers model
     */
    void showOffers(RewardOffersVM offersViewModel);

    /**
     * Invoked to get the source associated with the offers screen.
     *
     * @return the screen source.
     */
    String getSource();

    /**
     * Invoked to show a toast message over the screen.
     *
     * @param message message to be displayed in the toast.
     */
    void showToast(String message);

    /**
     * Invoked to hide the loading indicator.
     */
    void hideLoading();
}
