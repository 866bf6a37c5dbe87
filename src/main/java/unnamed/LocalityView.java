package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.landing.models.SearchListItem;

import java.util.List;

/**
 * The locality tab's screen as its presenter sees it.
 */
public interface LocalityView {
    String getScreenName();

    void showSearchItems(List<SearchListItem> items);

    /** A widget of the list has new data to show. */
    void onConfigLoaded(OyoWidgetConfig widgetConfig);

    /** A widget of the list is to be taken out. */
    void onConfigUpdated(OyoWidgetConfig widgetConfig);

    /** Whether the cached search widgets ask for the voice search header. */
    boolean shouldShowVoiceHeader();
}
