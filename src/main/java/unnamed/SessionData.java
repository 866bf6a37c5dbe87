package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * One viewing session of the results list: its analytics context (the search screen's
 * HotelGaTracking) and the hotels already reported as seen, so each card's impression goes out
 * once per session. A new list, the timeline header's actions or a scroll back to the top start a
 * new session.
 */
public class SessionData extends AnalyticsTracker implements ResultsAdapter {

    private final Set<Integer> viewedHotelIds = new HashSet<>();

    public SessionData(HotelGaTracking tracking) {
        this.rankingAlgo = tracking;
    }

    public void resetSession() {
        viewedHotelIds.clear();
    }

    @Override
    public void logHotelImpression(Hotel hotel, boolean offerShown) {
        if (viewedHotelIds.add(hotel.id)) {
            super.logHotelImpression(hotel, offerShown);
        }
    }

    @Override
    public void setItems(List<HotelListItem> items, boolean notify) {
        if (notify) {
            resetSession();
        }
    }

    @Override
    public void addMoreItems(List<HotelListItem> items) {
        // The session goes on over the next pages; their hotels are reported as they show.
    }

    @Override
    public void refreshAfterPrimary() {
        resetSession();
    }

    @Override
    public void refreshAfterSecondary() {
        resetSession();
    }
}
