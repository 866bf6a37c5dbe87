package unnamed;

import com.lormevan.consumer.search.deal.initialization.DealInfo;

/**
 * A search request made for a deal, carrying the deal it was opened from.
 */
public interface SearchRequestWrapper {

    DealInfo getDealInfo();
}
