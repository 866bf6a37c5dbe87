package unnamed;

import com.lormevan.consumer.core.api.model.LazyInitResponse;
import com.lormevan.consumer.search.model.LastViewedListingHotel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The hotels the user last opened, newest first, kept as JSON in UserPrefs' last viewed
 * properties. The list holds at most the app-init response's max_last_viewed_properties entries
 * (all of them while that is unknown or zero); the home page's last viewed widget shows them and a
 * logout clears them.
 */
public final class LastViewedHotelCache {

    public static final Companion Companion = new Companion();

    private LastViewedHotelCache() {
    }

    /** Puts the hotel first, dropping an earlier entry of the same hotel and the oldest past the limit. */
    public static void addHotel(LastViewedListingHotel hotel) {
        Companion.addHotel(hotel);
    }

    public static final class Companion {

        private Companion() {
        }

        public synchronized void addHotel(LastViewedListingHotel hotel) {
            if (hotel == null) {
                return;
            }
            List<LastViewedListingHotel> hotels = getHotels();
            List<LastViewedListingHotel> updated = new ArrayList<>();
            updated.add(hotel);
            if (hotels != null) {
                for (Iterator<LastViewedListingHotel> it = hotels.iterator(); it.hasNext(); ) {
                    LastViewedListingHotel stored = it.next();
                    if (stored != null && stored.getHotelId() != hotel.getHotelId()) {
                        updated.add(stored);
                    }
                }
            }
            int max = maxHotels();
            if (max > 0 && updated.size() > max) {
                updated = new ArrayList<>(updated.subList(0, max));
            }
            UserPrefs.setLastViewedProperties(ConfigCopier.toJson(updated));
        }

        /** The stored hotels, newest first; null when none were stored. */
        public List<LastViewedListingHotel> getHotels() {
            String json = UserPrefs.getLastViewedProperties();
            if (json == null || json.isEmpty()) {
                return null;
            }
            return ConfigCopier.fromJsonList(json, LastViewedListingHotel.class);
        }

        public void clearStoredHotels() {
            UserPrefs.clearLastViewedProperties();
        }

        private int maxHotels() {
            LazyInitResponse response = CacheManager.getInstance().getLazyInitResponse();
            return response != null ? response.maxLastViewedProperties : 0;
        }
    }
}
