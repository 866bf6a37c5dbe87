package unnamed;

/** A hotel's rating as the results show it in a dialog. */
public final class HotelRatingDialogWrapper {
    private final String rating;
    private final String hotelName;
    private final Integer hotelId;

    public HotelRatingDialogWrapper(String rating, String hotelName, Integer hotelId) {
        this.rating = rating;
        this.hotelName = hotelName;
        this.hotelId = hotelId;
    }

    public String getRating() {
        return rating;
    }

    public String getHotelName() {
        return hotelName;
    }

    public Integer getHotelId() {
        return hotelId;
    }
}
