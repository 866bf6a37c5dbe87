package unnamed;

/**
 * The hotel page's presenter, started when the page opens.
 */
public interface HotelPresenterContract {

    void start();
}
