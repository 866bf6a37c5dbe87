package unnamed;

import com.lormevan.consumer.api.model.ServiceRatingDetails;

/** A search result's hotel rating as its rating dialog shows it: the details, the hotel's name and image. */
public class HotelRatingDialogWrapper {
    public final ServiceRatingDetails rating;
    public final String hotelName;
    public final String hotelImageUrl;

    public HotelRatingDialogWrapper(ServiceRatingDetails rating, String hotelName, String hotelImageUrl) {
        this.rating = rating;
        this.hotelName = hotelName;
        this.hotelImageUrl = hotelImageUrl;
    }

    public ServiceRatingDetails getRating() {
        return rating;
    }

    public String getHotelName() {
        return hotelName;
    }

    public String getHotelImageUrl() {
        return hotelImageUrl;
    }
}
