/*
 * One entry in a search suggestion list: a city, state, locality, place or hotel. getType tells
 * which (2 state, 3 city, 4 place, 5 locality, 6 hotel) and get returns the object behind it.
 */
package google.place.model;

public interface PredictionInterface {

    Object get();

    int getType();

    String getDescription();

    double getLatitude();

    double getLongitude();

    /** The deal label shown beside the entry; none unless the entry carries one. */
    default String getDealTag() {
        return null;
    }

    /** The server's response this entry was built from, where there is one. */
    default Object getResponseObject() {
        return null;
    }

    /** Whether the selected deal applies here; null when the entry does not say. */
    default Boolean isDealApplicable() {
        return null;
    }
}
