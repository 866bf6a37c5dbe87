package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetItem;

import java.util.ArrayList;
import java.util.List;

import google.place.details.model.SearchLocation;

/**
 * The user's recent searched locations, newest first, kept as JSON in the recent-searches
 * preferences, and their rows for the recent-search widgets.
 */
public final class LocationUtils {
    public static final int MAX_RECENT_SEARCHES = 10;

    private static final Gson GSON = new Gson();

    private LocationUtils() {
    }

    /** The stored recent searches, or null when there are none. */
    public static synchronized List<SearchLocation> getRecentSearches() {
        String json = UserPrefs.getUserRecentSearchesList();
        if (StringUtils4.isEmpty(json)) {
            return null;
        }
        try {
            List<SearchLocation> locations = GSON.fromJson(json, new TypeToken<List<SearchLocation>>() {
            }.getType());
            return locations == null || locations.isEmpty() ? null : locations;
        } catch (RuntimeException e) {
            Logger2.logException(e);
            return null;
        }
    }

    /** The recent searches made in the given city, matched by city id or locality city name. */
    public static List<SearchLocation> getRecentSearches(City city) {
        List<SearchLocation> all = getRecentSearches();
        List<SearchLocation> inCity = new ArrayList<>();
        if (all == null || city == null) {
            return inCity;
        }
        for (SearchLocation location : all) {
            if (String.valueOf(city.id).equals(location.cityId)
                    || (location.localityCity != null && location.localityCity.equalsIgnoreCase(city.name))) {
                inCity.add(location);
            }
        }
        return inCity;
    }

    /** Puts the location first, dropping an earlier equal entry and any beyond the limit. */
    public static synchronized void saveRecentSearch(SearchLocation location) {
        if (location == null) {
            return;
        }
        List<SearchLocation> locations = new ArrayList<>();
        locations.add(location);
        List<SearchLocation> stored = getRecentSearches();
        if (stored != null) {
            for (SearchLocation old : stored) {
                if (locations.size() < MAX_RECENT_SEARCHES && !location.equals(old)) {
                    locations.add(old);
                }
            }
        }
        UserPrefs.setRecentSearches(GSON.toJson(locations));
    }

    /**
     * One widget row per location: its name, and its dates and guest count joined by the given
     * separator.
     */
    public static ArrayList<RecentSearchWidgetItem> toWidgetItems(List<SearchLocation> locations, String separator) {
        ArrayList<RecentSearchWidgetItem> items = new ArrayList<>();
        if (locations == null) {
            return items;
        }
        for (SearchLocation location : locations) {
            RecentSearchWidgetItem item = new RecentSearchWidgetItem();
            item.setDisplayName(location.displayName);
            String checkIn = DateUtils.formatWithLocale(location.checkIn, "yyyy-MM-dd", "d MMM");
            String checkOut = DateUtils.formatWithLocale(location.checkOut, "yyyy-MM-dd", "d MMM");
            int guests = location.roomsConfig == null ? 1
                    : location.roomsConfig.getAdultsCount() + location.roomsConfig.getChildrenCount();
            item.setCheckInCheckOut(checkIn + " - " + checkOut + separator
                    + ResourceUtils.getQuantityString(R.plurals.guest_count_cap, guests, guests));
            item.setSearchLocation(location);
            items.add(item);
        }
        return items;
    }
}
