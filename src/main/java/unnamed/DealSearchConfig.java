package unnamed;

import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.HomePageItem;

/**
 * What a deal search screen is opened with: the search type (1 a deal by id, 2 a home page item,
 * 3 a deal slug), the deal, item or city it starts from, its tags, source and progress text.
 */
public interface DealSearchConfig {
    int getSearchType();

    String getDealId();

    HomePageItem getHomePageItem();

    City getCity();

    String getTags();

    String getSource();

    String getProgressText();
}
