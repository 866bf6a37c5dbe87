package unnamed;

import com.lormevan.consumer.api.model.City;

import java.util.Comparator;

import google.place.details.model.GoogleLocation;

/**
 * Orders cities and localities alphabetically by name, ignoring case; a missing name comes last.
 */
public final class CityComparators {

    public static final Comparator<City> BY_NAME = (first, second) -> compareNames(first.name, second.name);

    public static final Comparator<GoogleLocation> LOCATIONS_BY_NAME =
            (first, second) -> compareNames(first.name, second.name);

    public static final Comparator<GoogleLocation> POPULAR_LOCATIONS_BY_NAME = LOCATIONS_BY_NAME;

    private CityComparators() {
    }

    public static int compareNames(String first, String second) {
        if (first == null || second == null) {
            return first == null ? (second == null ? 0 : 1) : -1;
        }
        return first.compareToIgnoreCase(second);
    }
}
