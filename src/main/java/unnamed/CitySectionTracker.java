/*
 * Builds analytics dimension maps for a city-section home widget and posts them off the calling
 * thread. trackCityClick and trackWidgetView check their arguments and queue a Runnable on the
 * shared BackgroundExecutor. The static send methods then run there, fill a GaDimensionMap from
 * the widget config, the city id list and the click position, and hand it to the HomePageTracker
 * methods. A click also looks up the tapped entry in the widget's content list and that city's
 * name through CitiesManager.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;
import com.lormevan.consumer.home.v2.model.configs.CityIdData;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;

import java.util.ArrayList;
import java.util.List;

public final class CitySectionTracker extends HomePageTracker {

    public static final void sendCityClickEvent(Integer cityPosition, String viewType, List cityIds, int widgetIndex, CitySectionConfig widgetConfig, CitySectionTracker this$0) {
        Intrinsics.checkNotNullParameter(viewType, "$viewType");
        Intrinsics.checkNotNullParameter(widgetConfig, "$widgetConfig");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap gaMap = new GaDimensionMap();
        Integer cityId = null;
        // cityId stays null when no position is given, when the content list is null, or when no
        // item is found at that position.
        if (cityPosition != null) {
            ArrayList<CityIdData> contentList = widgetConfig.data.contentList;
            if (contentList != null) {
                CityIdData itemOrNull = CollectionUtils3.getItemOrNull(contentList, cityPosition);
                if (itemOrNull != null) {
                    cityId = itemOrNull.cityId;
                }
            }
        }
        gaMap.put(185, viewType);
        // The count is sent as null rather than zero when no city list was passed.
        gaMap.put(49, cityIds != null ? cityIds.size() : null);
        gaMap.put(100, widgetIndex);
        // The position is sent one-based, so a tap on index 0 is reported as 1.
        gaMap.putNonNullValue(199, cityPosition == null ? null : Integer.valueOf(cityPosition.intValue() + 1));
        gaMap.putNonNullValue(197, cityId);
        String cityName = null;
        // The name lookup needs a resolved id, and an id that CitiesManager does not know leaves
        // cityName null.
        if (cityId != null) {
            City city = CitiesManager.get().getCityById(cityId);
            if (city != null) {
                cityName = city.name;
            }
        }
        gaMap.putNonNullValue(1, cityName);
        gaMap.put(173, widgetConfig.getId());
        gaMap.put(175, widgetConfig.title);
        gaMap.put(187, widgetConfig.getType());
        gaMap.put(401, Boolean.FALSE);
        // The finished map is posted under the widget's id through the inherited click method.
        this$0.trackWidgetClickedDefaultPosition(widgetConfig.getId(), gaMap);
    }

    public static final void sendWidgetViewEvent(CitySectionConfig widgetConfig, int widgetIndex, String viewType, List cityIds, CitySectionTracker this$0) {
        Intrinsics.checkNotNullParameter(widgetConfig, "$widgetConfig");
        Intrinsics.checkNotNullParameter(viewType, "$viewType");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        GaDimensionMap gaMap = new GaDimensionMap();
        gaMap.put(173, widgetConfig.getId());
        gaMap.put(175, widgetConfig.title);
        gaMap.put(187, widgetConfig.getType());
        gaMap.put(100, widgetIndex);
        gaMap.put(186, viewType);
        // The ids go out both as the list's string form and as a count, so [3, 7] is sent as "[3,
        // 7]" and 2.
        gaMap.put(70, cityIds == null ? null : cityIds.toString());
        gaMap.put(49, cityIds != null ? cityIds.size() : null);
        // Widget id 12 yields "home_widget_12".
        gaMap.put(41, "home_widget_" + widgetConfig.getId());
        this$0.postWidgetViewedSilently(widgetConfig.getId(), gaMap);
    }

    public final void trackCityClick(final CitySectionConfig widgetConfig, final int viewIndex, final List<Integer> cityIds, final String viewType, final Integer cityPosition) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        final CitySectionTracker this$0 = this;
        // These null checks run on the caller's thread, so a null config or view type fails at
        // once rather than inside the background task.
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        // The arguments are captured as finals so the runnable can read them later on the
        // executor's thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                CitySectionTracker.sendCityClickEvent(cityPosition, viewType, cityIds, viewIndex, widgetConfig, this$0);
            }
        });
    }

    public final void trackWidgetView(final CitySectionConfig widgetConfig, final int viewIndex, final List<Integer> cityIds, final String viewType) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        final CitySectionTracker this$0 = this;
        Intrinsics.checkNotNullParameter(viewType, "viewType");
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                CitySectionTracker.sendWidgetViewEvent(widgetConfig, viewIndex, viewType, cityIds, this$0);
            }
        });
    }
}
