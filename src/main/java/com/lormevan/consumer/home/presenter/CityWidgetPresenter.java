/*
 * Builds the tile list for a city section on the home screen and handles taps on it.
 * loadSectionAsync runs applySection on the disk IO executor, which resolves the section's city
 * ids through CitiesManager, or a default id list when the section has none. It then adds Nearby
 * and All Cities tiles depending on widget mode and an A/B flag, and stores the result in configs.
 * Once that is done, refreshWidget pushes configs and the title to the widget host. The lock
 * guards configs, which is written on that background thread and read by click, count and refresh
 * code, and an optional plugin listener from the section config is told when tiles are viewed,
 * refreshed, Nearby is tapped or the widget finishes.
 */
package com.lormevan.consumer.home.presenter;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.home.v2.model.configs.CityIdData;
import com.lormevan.consumer.home.v2.model.configs.CitySectionConfig;
import com.lormevan.consumer.home.v2.model.configs.CitySectionData;
import com.lormevan.consumer.home.v2.model.configs.CityWidgetConfig;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import unnamed.AbConfigManager;
import unnamed.AnalyticsParams;
import unnamed.AppUtils2;
import unnamed.BackgroundExecutor;
import unnamed.AppUtils;
import unnamed.CityWidgetMvpPresenter;
import unnamed.CityWidgetMvpView;
import unnamed.CityWidgetView;
import unnamed.Constants;
import unnamed.BaseEventWidget;
import unnamed.LocationHelper2;
import unnamed.LocationListener;
import unnamed.MoeWrapper;
import unnamed.ResultsListener;
import unnamed.StringUtils4;
import unnamed.TaskExecutor2;
import unnamed.WeakListenerProxy;

public class CityWidgetPresenter extends BasePresenter implements CityWidgetMvpPresenter {
    /**
     * Five tile colours; applyConfigs picks one at random for each tile as its fallback colour.
     */
    public final int[] tileColors = {R.color.city_tile_color_1, R.color.city_tile_color_2, R.color.city_tile_color_3, R.color.city_tile_color_4, R.color.city_tile_color_5};
    public final Object lock = new Object();
    public CityWidgetView view;
    public CitySectionConfig sectionConfig;
    public List<CityWidgetConfig> configs;
    public LocationHelper2 locationHelper = LocationHelper2.getInstance();
    public List<Integer> cityIds;
    /**
     * Used by onNearbyClicked: once a location is chosen, the view opens the nearby listing with
     * the section id, the resolved city ids and 0. Clearing the location does nothing.
     */
    public final LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationCleared() {
        }

        @Override
        public void onLocationSelected(LocationData locationData) {
            CityWidgetPresenter.this.view.openNearby(locationData, CityWidgetPresenter.this.sectionConfig.getId(), CityWidgetPresenter.this.cityIds, 0);
        }
    };
    public int sectionId;
    public String sectionTitle;
    public final CityWidgetMvpView widgetHost;
    public final TaskExecutor2 taskExecutor;

    public CityWidgetPresenter(CityWidgetMvpView widgetHost, CityWidgetView navigator, TaskExecutor2 taskExecutor2) {
        this.widgetHost = widgetHost;
        this.view = navigator;
        this.taskExecutor = taskExecutor2;
    }

    public void applySection(CitySectionConfig config) {
        this.sectionConfig = config;
        // The plugin listener is handed to the view before any tiles are built, so it is in place
        // even when the fallback path runs.
        this.view.setResultsListener(findPlugin());
        this.sectionTitle = config.title;
        CitySectionData data = config.data;
        // A section without data or with an empty content list falls back to the default city ids
        // and always shows the Nearby tile.
        if (data == null || AppUtils2.isNullOrEmptyCollection(data.contentList)) {
            loadFallbackConfigs();
            return;
        }
        loadCityConfigs(config.data.contentList, config.data.isShowNearby());
        this.sectionId = config.getId();
        this.sectionTitle = config.title;
    }

    public final void applyConfigs(List<CityWidgetConfig> configs, boolean showNearby) {
        int length = this.tileColors.length;
        Random random = new SecureRandom();
        // Modes 2 and 3 get only the optional Nearby tile. Every other mode also gets All Cities
        // at the end, unless the A/B flag for the new search widget is on.
        switch (this.widgetHost.getWidgetMode()) {
            case 2:
            case 3:
                addNearbyItem(configs, showNearby);
                break;
            default:
                addNearbyItem(configs, showNearby);
                if (!AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
                    addAllCitiesItem(configs);
                }
                break;
        }
        synchronized (this.lock) {
            this.configs = configs;
            // Positions are assigned after the extra tiles are inserted, so with Nearby shown the
            // first city sits at position 1, matching the indices onCityClicked receives. Fallback
            // data is the title's initials plus a random colour, for example New Delhi gives ND.
            for (int i = 0; i < this.configs.size(); i++) {
                CityWidgetConfig cityWidgetConfig = this.configs.get(i);
                cityWidgetConfig.setPositionInList(i);
                cityWidgetConfig.setFallbackData(getInitials(cityWidgetConfig.getTitle()), this.tileColors[random.nextInt(length)]);
            }
        }
    }

    public final int countItems() {
        synchronized (this.lock) {
            // configs already contains the extra tiles, so its size is the item count. For
            // example, 3 cities plus Nearby and All Cities gives 5.
            return !AppUtils2.isNullOrEmptyCollection(this.configs) ? this.configs.size() : 0;
        }
    }

    public final ResultsListener findPlugin() {
        if (this.sectionConfig.getWidgetPlugin() != null) {
            BaseEventWidget behavior = this.sectionConfig.getWidgetPlugin();
            // only plugins of type 1002 carry a results listener
            if (behavior.getTimeoutMillis() == 1002) {
                return ((WeakListenerProxy) behavior).getListener();
            }
        }
        return null;
    }

    public final String getInitials(String title) {
        StringBuilder sb = new StringBuilder("");
        // Splits on single spaces, skips the empty pieces left by repeated spaces, and stops after
        // two letters: "New  York City" yields "NY", and a one-word title yields one letter.
        for (String word : title.split(" ")) {
            if (!StringUtils4.isEmpty(word)) {
                sb.append(word.charAt(0));
            }
            if (sb.length() >= 2) {
                break;
            }
        }
        return sb.toString();
    }

    private void loadSection(CitySectionConfig config) {
        applySection(config);
    }

    @Override
    public void onCityWidgetClick(int widgetAction, int itemIndex) {
        // 1 is the Nearby tile, 2 a city tile at itemIndex, and 3 the widget being viewed; any
        // other value is ignored.
        if (widgetAction == 1) {
            onNearbyClicked();
        } else if (widgetAction == 2) {
            onCityClicked(itemIndex);
        } else if (widgetAction == 3) {
            reportWidgetShown();
        }
    }

    public final void reportWidgetShown() {
        ResultsListener findPlugin = findPlugin();
        if (findPlugin != null) {
            // The count includes the Nearby and All Cities tiles, not just the cities.
            findPlugin.onItemsAdded(this.sectionConfig.getId(), this.cityIds, countItems());
        }
        this.view.onWidgetViewed(this.sectionConfig.getId(), this.cityIds, countItems());
    }

    /** The tiles report no loading progress that the section acts on. */
    @Override
    public void onProgress(int progress, int progressMax) {
    }

    @Override
    public void onFinished() {
        ResultsListener findPlugin = findPlugin();
        if (findPlugin != null) {
            // When the widget reports it has finished, the plugin listener, if there is one, is
            // cancelled.
            findPlugin.onCancel();
        }
    }

    @Override
    public void setView(CityWidgetView view) {
        this.view = view;
    }

    @Override
    public void loadSectionAsync(CitySectionConfig config) {
        // applySection runs off the main thread and refreshWidget runs in onPostExecute, so the
        // host only receives configs once they are fully built.
        this.taskExecutor.getDiskIoExecutor().doInBackground(() -> loadSection(config)).onPostExecute(() -> refreshWidget()).execute();
    }

    public final void loadFallbackConfigs() {
        applyConfigs(buildCityConfigs(getNearbyCityIds()), true);
    }

    public final void loadCityConfigs(ArrayList<CityIdData> cityIdList, boolean showNearby) {
        // The LinkedHashMap keeps the section's city order and collapses duplicate ids; the null
        // values mark ids not yet resolved.
        LinkedHashMap configsByCityId = new LinkedHashMap();
        Iterator it = cityIdList.iterator();
        while (it.hasNext()) {
            CityIdData cityIdData = (CityIdData) it.next();
            configsByCityId.put(Integer.valueOf(cityIdData.cityId), null);
        }
        applyConfigs(buildCityConfigs(configsByCityId), showNearby);
    }

    public final void addAllCitiesItem(List<CityWidgetConfig> configs) {
        CityWidgetConfig cityWidgetConfig = new CityWidgetConfig("", "All Cities", "");
        cityWidgetConfig.setTypeInt(3);
        // Appended last, after Nearby (if shown) was put first and the cities in between.
        configs.add(configs.size(), cityWidgetConfig);
    }

    public static void trackCitySearch(CityWidgetConfig cityWidgetConfig) {
        AnalyticsParams params = new AnalyticsParams();
        params.putString("city", cityWidgetConfig.getTitle());
        params.putString("city_id", String.valueOf(cityWidgetConfig.getCityId()));
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("search_city", params);
    }

    public final void onCityClicked(int position) {
        synchronized (this.lock) {
            // position indexes configs including the extra tiles, so an out-of-range position is
            // ignored. A valid one is logged in the background and opened with its title and city
            // id.
            if (AppUtils2.isValidIndex(this.configs, position)) {
                CityWidgetConfig cityWidgetConfig = this.configs.get(position);
                BackgroundExecutor.getInstance().execute(() -> trackCitySearch(cityWidgetConfig));
                this.view.openCity(cityWidgetConfig.getTitle(), this.sectionId, position, cityWidgetConfig.getCityId(), this.cityIds);
            }
        }
    }

    public final void refreshWidget() {
        synchronized (this.lock) {
            // Reads configs and the title under the lock so this does not interleave with
            // applyConfigs replacing the list.
            this.widgetHost.setCities(this.configs);
            this.widgetHost.setTitle(this.sectionTitle);
            notifyWidgetUpdated();
        }
    }

    public final void notifyWidgetUpdated() {
        ResultsListener findPlugin = findPlugin();
        if (findPlugin != null) {
            findPlugin.onItemsCleared(this.cityIds);
        }
    }

    public static void trackNearbySearch() {
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("search_nearby");
    }

    public final void onNearbyClicked() {
        ResultsListener findPlugin = findPlugin();
        if (findPlugin != null) {
            // The plugin is told before the location is fetched; the view is only opened later,
            // from locationListener.
            findPlugin.onItemsRemoved(this.sectionConfig.getId(), this.cityIds, 0);
        }
        BackgroundExecutor.getInstance().execute(() -> trackNearbySearch());
        this.locationHelper.fetchLocation(this.locationListener);
    }

    public final void addNearbyItem(List<CityWidgetConfig> configs, boolean showNearby) {
        if (showNearby) {
            CityWidgetConfig cityWidgetConfig = new CityWidgetConfig("", "Nearby", "");
            cityWidgetConfig.setTypeInt(1);
            configs.add(0, cityWidgetConfig);
        }
    }

    public final List<CityWidgetConfig> buildCityConfigs(LinkedHashMap<Integer, CityWidgetConfig> configsByCityId) {
        CitiesManager instance = CitiesManager.get();
        ArrayList resolvedCityIds = new ArrayList();
        synchronized (this.lock) {
            // Iterates over a copied key array so the puts below cannot disturb the iteration. Ids
            // that CitiesManager does not know keep their null value and are dropped later: ids 5,
            // 9 and 12 with 9 unknown give two configs and cityIds [5, 12].
            for (Object key : configsByCityId.keySet().toArray()) {
                City cityById = instance.getCityById((Integer) key);
                if (cityById != null) {
                    CityWidgetConfig cityWidgetConfig = new CityWidgetConfig(cityById.cityImageUrl, cityById.getName(), "");
                    cityWidgetConfig.setTypeInt(2);
                    cityWidgetConfig.setCityId(cityById.id);
                    resolvedCityIds.add(Integer.valueOf(cityById.id));
                    configsByCityId.put(Integer.valueOf(cityById.id), cityWidgetConfig);
                }
            }
            // cityIds holds only resolved ids, in section order, and is what the view, the plugin
            // and the nearby and city navigation receive.
            this.cityIds = new ArrayList(resolvedCityIds);
            ArrayList resolvedConfigs = new ArrayList();
            Iterator it = configsByCityId.values().iterator();
            while (it.hasNext()) {
                CityWidgetConfig data = (CityWidgetConfig) it.next();
                if (data != null) {
                    resolvedConfigs.add(data);
                }
            }
            return resolvedConfigs;
        }
    }

    public final LinkedHashMap<Integer, CityWidgetConfig> getNearbyCityIds() {
        LinkedHashMap<Integer, CityWidgetConfig> configsByCityId = new LinkedHashMap<>();
        // Outside Malaysia (whose own widget has its default cities) the default cities are listed;
        // otherwise the map is empty, and the fallback shows only the Nearby tile.
        if (!AppUtils.isMalaysiaCode(AbConfigManager.getInstance().getCountryCode())) {
            for (Integer intValue : Constants.NUMERIC_CODES) {
                configsByCityId.put(Integer.valueOf(intValue.intValue()), null);
            }
        }
        return configsByCityId;
    }

    @Override
    public void start() {
        super.start();
    }

    @Override
    public void stop() {
        super.stop();
    }
}
