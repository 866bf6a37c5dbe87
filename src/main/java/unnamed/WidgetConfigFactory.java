/*
 * Builds a fixed list of widget configs in code. createWidgetConfigs calls the four builders in a
 * set order and returns a new list on each call. Most values are literals, labels come from string
 * resources through ResourceUtils, and the search header reads the current check-in date,
 * check-out date and rooms from the CalendarData singleton. The class holds no state, so each call
 * yields fresh objects.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchContainer;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchCta;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchData;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1City;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1CityData;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1DealCityConfig;

import java.util.ArrayList;
import java.util.List;

public final class WidgetConfigFactory {

    public static final WidgetConfigFactory INSTANCE = new WidgetConfigFactory();

    public final OyoWidgetConfig createAutocompleteSearchConfig() {
        // Only the container title is localized; the CTA's first argument is null and its other
        // values are literals. The result is wrapped as data for an "inline" autocomplete config.
        SearchPage1AutocompleteSearchCta cta = new SearchPage1AutocompleteSearchCta(null,
                1099,
                "#000000",
                "#ffffff",
                "https://www.stays.example/back");
        SearchPage1AutocompleteSearchContainer container = new SearchPage1AutocompleteSearchContainer(
                ResourceUtils.getString(R.string.search),
                "#000000",
                "#ffffff",
                null);
        SearchPage1AutocompleteSearchData data = new SearchPage1AutocompleteSearchData(cta, null, container);
        OyoWidgetConfig widgetConfig = new SearchPage1AutocompleteSearchConfig(data, "inline", null);
        return widgetConfig;
    }

    public final OyoWidgetConfig createSearchResultsHeaderConfig() {
        // Dates are read from CalendarData when this runs, each paired with its own literal
        // string, so a config built earlier does not follow later date changes.
        SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date checkInDate = new SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date(CalendarData.getInstance().getCheckInDate().getDate(),
                "14");
        SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date checkOutDate = new SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Date(CalendarData.getInstance().getCheckOutDate().getDate(),
                "12");
        // RoomsConfig turns the room and guest counts into display strings.
        SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Room room = new SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData.Room(RoomsConfig.toRoomString(CalendarData.getInstance().getRoomsConfig().getRoomCount()),
                RoomsConfig.toGuestString(CalendarData.getInstance().getRoomsConfig().getGuestCount()));
        // The night count is the number of days between the two dates, parsed with the pattern
        // yyyy-MM-dd, so getDate() must return strings in that form. The count is then formatted
        // into the night_symbol resource.
        String string = ResourceUtils.getFormattedString(R.string.night_symbol,
                DateUtils.getDaysBetween(CalendarData.getInstance().getCheckInDate().getDate(),
                        CalendarData.getInstance().getCheckOutDate().getDate(),
                        "yyyy-MM-dd"));
        SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData data = new SearchResultsHeaderDateGuestConfig.SearchResultsHeaderDateGuestData(checkInDate, checkOutDate, room, string);
        OyoWidgetConfig widgetConfig = new SearchResultsHeaderDateGuestConfig(data);
        return widgetConfig;
    }

    public final OyoWidgetConfig createRecentSearchConfig() {
        RecentSearchWidgetConfig recentSearchWidgetConfig = new RecentSearchWidgetConfig();
        recentSearchWidgetConfig.setTitle(ResourceUtils.getString(R.string.recent_search));
        // Display options are parsed from a JSON literal: vertical orientation and a
        // max_display_number of 5.
        recentSearchWidgetConfig.data = JsonUtils.toJsonObject(
                "{\n" +
                        "        \"orientation\": \"vertical\",\n" +
                        "        \"max_display_number\": 5\n" +
                        "      }"
        );
        recentSearchWidgetConfig.dataSource = "local";
        return recentSearchWidgetConfig;
    }

    /**
     * Widgets come back in this order: autocomplete, search header, deal city, recent searches.
     * Every call rebuilds all four and re-reads CalendarData.
     */
    public final List<OyoWidgetConfig> createWidgetConfigs() {
        List<OyoWidgetConfig> widgets = new ArrayList<>();
        widgets.add(createAutocompleteSearchConfig());
        widgets.add(createSearchResultsHeaderConfig());
        widgets.add(createDealCityConfig());
        widgets.add(createRecentSearchConfig());
        return widgets;
    }

    public final OyoWidgetConfig createDealCityConfig() {
        // A single city entry labelled with the nearby string. Its image URL, link URL and colour
        // are literals, and its final flag is true.
        SearchPage1City city = new SearchPage1City("https://assets.stays.example/Leading+icon+(1).png",
                "https://www.stays.example/listing?nearby=true",
                null,
                ResourceUtils.getString(R.string.nearby),
                "#ee2a24",
                null,
                true);
        List<SearchPage1City> list = new ArrayList<>();
        list.add(city);
        SearchPage1CityData data = new SearchPage1CityData(list);
        OyoWidgetConfig widgetConfig = new SearchPage1DealCityConfig(data, "inline", null);
        return widgetConfig;
    }
}
