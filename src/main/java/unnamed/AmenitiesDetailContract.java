package unnamed;

import com.lormevan.consumer.hotel_v2.model.HotelDataForAmenityPage;

/**
 * What the amenities detail screen asks of its presenter; loaded pages come back through the
 * loader's listener.
 */
public interface AmenitiesDetailContract extends AmenitiesDetailLoader.Listener {
    void start();

    void stop();

    void setArguments(Integer hotelId, String guestQuery, HotelDataForAmenityPage hotelData);

    void onEventTracked(String data);
}
