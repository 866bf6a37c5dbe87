package unnamed;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;

/**
 * A tap on a hotel in a list, for the e-commerce product click event: the hotel, its position,
 * the list it was in and the search it belongs to.
 */
public class ProductClickData {
    public Hotel hotel;
    public int position;
    public String listingSource;
    public String source;
    public SearchParams searchParams;
    public boolean isProductClick;
    public String eventName;
}
