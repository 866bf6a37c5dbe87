/*
 * Keeps one process-wide, in-memory list of cities and the distinct lowercase state names taken
 * from it. The list is loaded from a bundled asset or from a previously downloaded file, and
 * refreshed from the network once it is older than a day. Public lookups call ensureData first,
 * which reloads from storage when the list is empty and starts a request when the list is still
 * empty or expired. The request runs asynchronously, so that same call answers from whatever is
 * loaded now. A non-empty response is sorted, written to the file with a new timestamp, parsed
 * into memory and followed by a local broadcast.
 */
package com.lormevan.consumer.api.model;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ApiHeaders;
import unnamed.ApiQueryBuilder;
import unnamed.ApiRequests;
import unnamed.AppUtils2;
import unnamed.CollectionUtilsKt2;
import unnamed.FileUtils;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import unnamed.RequestInfo;
import unnamed.ResponseDispatcher;
import unnamed.ResponseListener;
import unnamed.SearchUtils;
import unnamed.UserPrefs;
import unnamed.UserSession;

public class CitiesManager {

    /**
     * The same name is used for the asset bundled with the app and for the downloaded copy in the
     * app's files directory.
     */
    private static final String CITIES_FILE = "cities.data";
    private static final String CITY_DETAILS_PAYLOAD = "city_details_payload";

    /**
     * Created when the class initializes, so the constructor's storage read runs on whichever
     * thread first touches CitiesManager.
     */
    private static final CitiesManager mInstance = new CitiesManager();
    /**
     * One day in milliseconds (86,400,000); isExpired adds it to mTimestamp and compares the sum
     * with the current time.
     */
    private static final long CITY_EXPIRY_WINDOW = DateUtils.DAY_IN_MILLIS;

    /**
     * Lowercase, duplicate-free state names rebuilt by parse; getCitiesForState checks names
     * against it.
     */
    private ArrayList<String> mStates = new ArrayList<>();
    private CitiesList mCities = new CitiesList();

    /**
     * Keeps makeCityListRequest to one request at a time; onResponse and onErrorResponse clear it.
     */
    private boolean isLoading;

    /**
     * Age of the data now in memory: the bundled timestamp, the stored download time, the time of
     * the last save, or 0 after expireData.
     */
    private long mTimestamp;

    private CitiesManager() {
        // Remove the stored payload
        UserPrefs.removePref(CITY_DETAILS_PAYLOAD);
        // Loading here lets the first lookup usually find data without waiting for the network.
        CityListResponse cities = getFromFile();
        parse(cities);
    }

    /**
     * Example: with an empty list the file is read first; if that yields cities stamped less than
     * a day ago, no request is made. Requests started here don't block, so the first lookup may
     * still get null or an empty list.
     */
    private void ensureData() {
        if (mCities.size() <= 0) {
            CityListResponse cities = getFromFile();
            parse(cities);
        }

        if (mCities.size() <= 0 || isExpired()) {
            makeCityListRequest();
        }
    }

    public static CitiesManager get() {
        return mInstance;
    }

    private CityListResponse getFromFile() {
        Context context = AppController.getInstance();
        File file = new File(context.getFilesDir(), CITIES_FILE);
        // Long.parseLong throws NumberFormatException if this string resource isn't a plain
        // decimal number.
        long bundledTimestamp = Long.parseLong(context.getString(R.string.cities_timestamp));
        long lastUpdate = UserPrefs.getCityDetailsStartTime();
        String text;

        // Use the downloaded file only when it is newer than the bundled asset
        if (!file.exists() || lastUpdate <= bundledTimestamp) {
            // Example: a bundled timestamp of 1000 and a stored start time of 900 take the asset
            // and report 1000. A stored time of 2000 with the file present reads the file and
            // reports 2000. A stored time with no file also falls back to the asset.
            text = FileUtils.readAsset(context, CITIES_FILE);
            lastUpdate = bundledTimestamp;
        } else {
            text = FileUtils.readFile(file);
        }

        // Set on every read, so reloading from storage also resets the expiry clock to the chosen
        // source's timestamp.
        mTimestamp = lastUpdate;

        // newInstance sorts the cities by name when parsing gives an object.
        return CityListResponse.newInstance(text);
    }

    private void makeCityListRequest() {
        if (isLoading) {
            return;
        }
        // Set before the call is sent, so repeat calls from ensureData return early until a
        // callback clears it.
        isLoading = true;
        ApiRequests.getWithParams(CityListResponse.class, ApiQueryBuilder.citiesQuery(), new ResponseListener<CityListResponse>() {
            @Override
            public void onDataParsed(RequestInfo<CityListResponse> requestInfo, String responseString,
                    Object parsed) {
                CityListResponse data = (CityListResponse) parsed;
                // if response was empty, we shall exit here without raising any errors
                if (data != null && !AppUtils2.isNullOrEmptyCollection(data.getCities())) {
                    // Sorting before the save gives the file and the in-memory list the same name
                    // order that newInstance produces on later reads.
                    data.sortCities();
                    // save stamps the current time only when the write succeeds. If it fails,
                    // parse still installs the new list, but mTimestamp is not updated.
                    save(data.toJson(), true);
                    parse(data);
                }
            }

            @Override
            public void onResponse(CityListResponse response) {
                // onResponse broadcasts whether or not onDataParsed replaced the list, so
                // listeners should re-read the data rather than assume it changed.
                Intent intent = new Intent("action_refresh_cities");
                LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent);
                isLoading = false;
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // Only the flag is reset here. The current list and timestamp are kept, and the
                // next ensureData call may request again.
                isLoading = false;
            }

            @Override
            public void onRequestStarted(RequestInfo<CityListResponse> requestInfo) {
                ResponseDispatcher.onRequestStarted(this, requestInfo);
            }

            @Override
            public void onResponse(RequestInfo<CityListResponse> requestInfo, Object response) {
                ResponseDispatcher.onResponse(this, requestInfo, response);
            }
        }, ApiHeaders.getBasicAuthHeaders(), null);
    }

    /**
     * A null response leaves the current list and states untouched. The response's list is taken
     * by reference, not copied.
     */
    private void parse(CityListResponse cities) {
        if (cities != null) {
            mCities.setCities(cities.cities);
            mStates.clear();

            // Example: the state names "Goa", "goa" and "" yield the single entry "goa".
            // toLowerCase uses the default locale.
            for (City city : mCities) {
                if (!TextUtils.isEmpty(city.stateName) && !mStates.contains(city.stateName.toLowerCase())) {
                    mStates.add(city.stateName.toLowerCase());
                }
            }
        }
    }

    private synchronized boolean save(String jsonData, boolean isUpdate) {
        // Returns false without touching the file when the JSON is null or empty.
        if (TextUtils.isEmpty(jsonData)) {
            return false;
        }
        File file = new File(AppController.getInstance().getFilesDir(), CITIES_FILE);
        boolean isSuccess = FileUtils.writeFile(file, jsonData);
        if (isSuccess) {
            // getFromFile later compares this stored start time with the bundled timestamp to
            // choose the file over the asset.
            mTimestamp = System.currentTimeMillis();
            UserPrefs.setCityDetailsStartTime(mTimestamp);
        }

        return isSuccess;
    }

    public void expireData() {
        // Zeroing both the field and the stored time makes isExpired true at once, so the next
        // lookup starts a request. A later getFromFile compares 0 with the bundled timestamp and
        // picks the asset whenever that timestamp is zero or more.
        mTimestamp = 0;
        UserPrefs.setCityDetailsStartTime(mTimestamp);
    }

    /**
     * Returns a copy of the city list, which the caller may change freely.
     *
     * @return ArrayList<City> containing the cities
     */
    public ArrayList<City> getChangeableList() {
        ensureData();
        // The copy is shallow: its City objects are shared with the manager, so changing one
        // changes the cached city.
        return new ArrayList<>(mCities.cities);
    }

    public ArrayList<City> getCitiesForState(String stateName) {
        // This method doesn't call ensureData, so it returns null until data is loaded. The state
        // check ignores case, and a null or empty name also gives null.
        if (!TextUtils.isEmpty(stateName) && mStates.contains(stateName.toLowerCase())) {
            return SearchUtils.filterCitiesByState(stateName, mCities.cities);
        }

        return null;
    }

    /**
     * Helper method to search for city based on it's name
     *
     * @param city {@link String} containing the cityName
     * @return {@link City} found in our cities model
     */
    public City getCity(String city) {
        ensureData();
        // Looks the name up through CitiesList.get(String); an empty or unknown name gives null.
        return mCities.get(city);
    }

    public City getCityById(int cityId) {
        ensureData();
        // Matches on id only; see CitiesList.getById.
        return mCities.getById(cityId);
    }

    public CitiesList getList() {
        ensureData();
        // Returns the live list, not a copy, so callers see changes from later parses.
        return mCities;
    }

    public boolean isExpired() {
        // Example: a timestamp of 1,000 expires once the clock reaches 86,401,000. A timestamp of
        // 0 is always expired.
        return mTimestamp == 0 || System.currentTimeMillis() >= mTimestamp + CITY_EXPIRY_WINDOW;
    }

    /**
     * Specifies whether the locality search screen should be shown for the provided cityId.
     *
     * @param cityId id of the city for which locality-search is being initiated
     * @return true - should show localities page | false - should not show
     */
    public boolean shouldShowLocalitiesSearch(int cityId) {
        // Goes through getCityById, so this call may load data or start a refresh request.
        City city = getCityById(cityId);

        if (city == null) {
            return false;
        }

        if (UserSession.getInstance().isCorporateMode()) {
            // do not show any localities page in Corporate mode
            return false;
        }

        return city.shouldShowLocalitiesSearch();
    }

    /**
     * Thin wrapper over the city list that offers index, name and id lookups; iteration walks the
     * backing list directly.
     */
    public static class CitiesList implements Iterable<City> {

        private ArrayList<City> cities = new ArrayList<>();

        public City get(int index) {
            // When AppUtils2.isValidIndex rejects the index, null is returned instead of an
            // exception.
            if (AppUtils2.isValidIndex(cities, index)) {
                return cities.get(index);
            }

            return null;
        }

        public City get(String name) {
            if (!TextUtils.isEmpty(name) && !AppUtils2.isNullOrEmptyCollection(cities)) {
                // A probe City that carries only the name goes to CollectionUtilsKt2.indexOfKey.
                // Any exception from that call is swallowed and treated as not found.
                City city = new City();
                city.name = name;
                int cityIndex = -1;

                try {
                    cityIndex = CollectionUtilsKt2.indexOfKey(cities, city);
                } catch (Exception e) {

                }

                // The range check stops a negative or too-large index from indexOfKey from
                // reaching cities.get.
                if (cityIndex >= 0 && cityIndex < cities.size()) {
                    city = cities.get(cityIndex);
                    return city;
                }
            }

            return null;
        }

        public City getById(int id) {
            if (AppUtils2.isNullOrEmptyCollection(cities)) {
                return null;
            }

            // The probe's name is null, so City.equals can match it only by id, and indexOf
            // returns the first city with that id. Example: getById(0) finds the first city whose
            // id was left at the default 0.
            City city = new City();
            city.id = id;
            int index = cities.indexOf(city);

            if (index >= 0 && index < cities.size()) {
                return cities.get(index);
            } else {
                return null;
            }
        }

        @Override
        public Iterator<City> iterator() {
            return cities.iterator();
        }

        public void setCities(ArrayList<City> cities) {
            // Keeps the reference passed in rather than copying it.
            this.cities = cities;
        }

        public int size() {
            return cities.size();
        }

    }
}
