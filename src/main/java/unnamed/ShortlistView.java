package unnamed;

import com.lormevan.consumer.ui.view.shortlist_icon.ShortlistIconContract;

/**
 * The shortlist (saved hotel) icon, as its presenter drives it.
 */
public interface ShortlistView {

    void setPresenter(ShortlistIconContract presenter);

    void setVisible(boolean isVisible);

    void setShortlistedState(boolean shortlisted);

    /** Tells the rest of the app that the hotel's shortlist state changed. */
    void broadcastShortlistState(int hotelId, int shortlistState);

    void showToast(String message);
}
