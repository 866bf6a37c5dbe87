package unnamed;

/**
 * Data for HotelCountInfoView: the number of hotels to show.
 */
public class HotelCountConfig {
    public int count;
}
