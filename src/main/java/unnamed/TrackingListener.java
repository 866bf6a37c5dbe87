/*
 * Tracking callbacks for user actions, from tag and date selection through rooms, guests and
 * searches to hotel, promo, city and place choices. Each takes one location string.
 */
package unnamed;

public interface TrackingListener {

    void onTagSelected(String location);

    void onDateSelected(String location);

    void onRoomChanged(String location);

    void onGuestsChanged(String location);

    void onSearchSubmitted(String location);

    void onHotelSelected(String location);

    void onPromoApplied(String location);

    void onCitySelected(String location);
    
    void onPlaceSelected(String location);
}
