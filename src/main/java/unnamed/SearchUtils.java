/*
 * Turns free-text hotel search input into location suggestions, and copies search parameters into
 * the filter, search-object and request models used to run a search. Queries are first split by
 * splitSearchQuery into a keyword-and-preposition prefix and a location part, which
 * buildSearchPredictions then matches against cities, states and popular localities. SearchParams
 * flow through applyParamsToFilters, which both mergeSearchObject and applyParamsToRequest call
 * before they copy dates, paging, sort and room settings, while toFilters builds Filters from the
 * RRV2 filter model. The static methods share only the constant keyword, preposition, default-city
 * and alias tables. The instance methods build a hotel's media list, decide whether the header
 * shows a voice icon, and size sticky RecyclerView titles while scrolling.
 */
package unnamed;

import android.location.Geocoder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ApiDataInfo;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RRV2FilterCoordinates;
import com.lormevan.consumer.api.model.RRV2FilterRoomPricing;
import com.lormevan.consumer.api.model.RRV2Filters;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.search.city.model.SearchHeaderConfig;
import com.lormevan.consumer.search.city.model.SearchHeaderData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.model.SearchMultimediaModel;
import com.lormevan.consumer.search.model.SearchRoomCategoryMultimediaModel;
import com.lormevan.consumer.search.results.request.SearchRequest;
import com.lormevan.consumer.ui.view.OyoTextView;

import google.place.details.model.GoogleLocation;
import google.place.model.Prediction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Helper methods for common search functionalities.
 */

public class SearchUtils {

    /**
     * Order matters to splitSearchQuery: for long queries the first keyword whose prefix fits
     * wins, while for short queries every matching keyword overwrites the previous one, so
     * "hotels" beats "hotel" for the input "hote". All entries are lowercase and compared
     * case-sensitively.
     */
    public static final String[] HOTEL_KEYWORDS = new String[]{"oyo", "oyos", "hotel", "hotels", "rooms", "room"};

    // Used to identify the location string in search query.
    public static final String[] LOCATION_PREPOSITIONS = new String[]{"in", "near"};

    /**
     * Matched against City.name with exact, case-sensitive equals in buildSearchPredictions, and
     * its length caps how many default suggestions are added.
     */
    public static final String[] DEFAULT_CITIES = new String[]{"Manali", "Goa"};

    // Known alternate spellings of city names.
    public static final HashMap<String, String[]> LOCALITY_ALIASES = new HashMap<>();

    static {
        // Keys are the canonical city names that containsAlias looks up; each value lists
        // alternate spellings that are checked by substring.
        LOCALITY_ALIASES.put("Nainital", new String[]{"nanital", "nanitaal"});
        LOCALITY_ALIASES.put("Gurgaon", new String[]{"gurugram"});
    }


    /**
     * Returns at once with the localized "current location" label as the name, and passes
     * longitude before latitude to the GoogleLocation constructor. When a Geocoder is available,
     * the name is swapped later on the completion callback, so callers may first see the default
     * label and then the resolved locality on the same object.
     */
    public static GoogleLocation buildCurrentLocation(LocationData locationData) {
        PlaceNameResolver nearbyPlaceFinder = new PlaceNameResolver(AppController.getInstance().getApplicationContext());
        // One-element array used as an out-parameter: the resolver writes the found place name
        // into slot 0, and applyLocationName reads it after the background task completes.
        final String[] nearbyPlaceName = new String[1];

        GoogleLocation location = new GoogleLocation(locationData.getLongitude(), locationData.getLatitude(), ResourceUtils.getString(R.string.current_location));

        if (Geocoder.isPresent()) {
            nearbyPlaceFinder.bind(nearbyPlaceName, location);
            BackgroundExecutor.getInstance().newTask().postToBackground(nearbyPlaceFinder).onComplete(() -> applyLocationName(nearbyPlaceName, location)).execute();
        }
        return location;
    }

    /**
     * Returns null, not an empty list, when the state name is empty or the list is null; it
     * returns an empty list when no city matches. The comparison ignores case, and cities with an
     * empty stateName are skipped.
     */
    public static ArrayList<City> filterCitiesByState(String stateName, ArrayList<City> cities) {
        ArrayList<City> filteredCities = null;
        if (TextUtils.isEmpty(stateName) || cities == null) return null;

        stateName = stateName.toLowerCase();
        filteredCities = new ArrayList<>();

        for (City city : cities) {
            if (!TextUtils.isEmpty(city.stateName) && city.stateName.equalsIgnoreCase(stateName)) {
                filteredCities.add(city);
            }
        }

        return filteredCities;
    }

    /**
     * Only the first part is used as the locality. The state in the second part is checked only
     * when exactly three parts are given and the second is non-null; a two-element array therefore
     * never checks the state. Arrays longer than three, an empty city list or an empty first part
     * all yield null.
     */
    public static Prediction findPrediction(String[] searchStringParts, List<City> cities) {
        if (searchStringParts == null || CollectionHelper.isEmpty(cities) || searchStringParts.length > 3)
            return null;

        if (TextUtils.isEmpty(searchStringParts[0])) return null;

        String locality = StringHelper.normalize(searchStringParts[0]);
        // Cities are scanned in list order and the first hit returns. A city-name match is tried
        // before the state match on the same city, so a later city's name can never win over an
        // earlier city's state.
        for (City city : cities) {
            if (city.matches(locality)) {
                boolean isMatchFound = true;
                // Only one of the search string parts exists.
                if (searchStringParts.length != 3 || searchStringParts[1] == null) {
                    return new Prediction(city, city.getName());
                } else {
                    // Search String has two parts. Check for state field as well.
                    isMatchFound = city.matchesState(StringHelper.normalize(searchStringParts[1]));
                    if (isMatchFound) {
                        return new Prediction(city, city.getName());
                    }
                }
            }

            // Search in only the state field if fail
            if (city.matchesState(locality)) {
                // A state-level prediction carries the state name as both id and text, with the
                // same third argument 2 that buildSearchPredictions uses for state suggestions.
                return new Prediction(city.stateName, city.stateName, 2);
            }
        }
        return null;
    }

    // Splits query into two parts: prefix and location string.
    // {"hotels in", "calangute"}
    public static String[] splitSearchQuery(String searchQuery) {
        // Both slots start as null, and callers tell the cases apart by that: a null prefix means
        // no keyword or preposition was recognised, and a null location means only a partial
        // keyword was typed.
        String[] searchString = new String[2];

        if (TextUtils.isEmpty(searchQuery)) {
            return searchString;
        }

        //Lookup oyo keywords in search string.
        for (String hotelKeyword : HOTEL_KEYWORDS) {
            //If search query is not longer than the hotel keyword plus one character
            // E.g: If search Query is "hote" and hotelKeyword is "hotels".
            if (searchQuery.length() <= hotelKeyword.length() + 1) {
                // Short-query branch: here the query may be an unfinished keyword. The prefix is
                // recorded without returning, so later keywords in the list can overwrite it, and
                // the location slot stays null.
                String queryTest = searchQuery;

                // If the hotel keyword starts with the search query, use it with the first location preposition
                // as the prefix.
                if (hotelKeyword.startsWith(queryTest)) {
                    searchString[0] = hotelKeyword + " " + LOCATION_PREPOSITIONS[0];
                }
            } else { // Check for associated prefix.
                for (String locationPreposition : LOCATION_PREPOSITIONS) {
                    //extract possible prepositions.
                    String prefix = hotelKeyword + " " + locationPreposition;
                    String prefixWithoutSpace = hotelKeyword + locationPreposition;

                    // A query that neither begins with "keyword preposition" nor is itself the
                    // start of it may still be the same text without the space, for example
                    // "hotelsin goa". That form is accepted next and normalised to the spaced
                    // prefix.
                    if (!searchQuery.startsWith(prefix) && !prefix.startsWith(searchQuery)) {
                        if (searchQuery.startsWith(prefixWithoutSpace) || prefixWithoutSpace.startsWith(searchQuery)) {
                            searchString[0] = prefix; //hotels in as part of prefix.
                            // If the query is no longer than the prefix, for example "hotelsi",
                            // the location becomes an empty string rather than null.
                            searchQuery = searchQuery.length() > prefixWithoutSpace.length() ? searchQuery.substring(prefixWithoutSpace.length()).trim() : "";
                            searchString[1] = searchQuery;
                            return searchString;
                        }
                        continue;

                    }
                    // Trace for "hotels in calangute": "hotel in" does not match because of the
                    // "s", then "hotels in" does, so the result is {"hotels in", "calangute"}. A
                    // typed "hotels i" also matches here because the prefix starts with the query,
                    // and the location becomes "".
                    searchString[0] = prefix;
                    searchQuery = searchQuery.length() > prefix.length() ? searchQuery.substring(prefix.length()).trim() : "";
                    searchString[1] = searchQuery;
                    return searchString;
                }
            }
        }

        //If Search query doesn't start with oyo keywords
        if (searchString[0] == null) {
            // Without a keyword, a bare leading preposition is stripped: "near baga" gives {"",
            // "baga"}. The check is a plain startsWith with no word boundary.
            for (String locationPreposition : LOCATION_PREPOSITIONS) {
                if (searchQuery.startsWith(locationPreposition)) {
                    searchString[0] = ""; //No Prefix.
                    searchString[1] = searchQuery.substring(locationPreposition.length()).trim();
                    return searchString;
                }
            }
        }
        return searchString;
    }

    /**
     * Returns true when any alias of the given canonical name contains searchText as a substring,
     * so partial input such as "nani" matches the aliases of Nainital. An unknown key returns
     * false, and an empty searchText matches any alias that exists.
     */
    public static boolean containsAlias(String key, String searchText) {
        String[] aliases = LOCALITY_ALIASES.get(key);

        if (aliases != null && aliases.length > 0) {
            for (String intermediateTerm : aliases) {
                if (intermediateTerm.contains(searchText)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * True when the query begins with the same literal text as the first entry of HOTEL_KEYWORDS
     * (case-sensitive regex), or when its first three characters are all digits. For example "560"
     * and "5601abc" return true, while "56" returns false because it is shorter than three
     * characters.
     */
    public static boolean isOyoOrPinCode(String searchQuery) {
        if (!TextUtils.isEmpty(searchQuery)) {
            if (searchQuery.matches("^oyo.*$")) {
                return true;
            } else if (searchQuery.length() >= 3 && TextUtils.isDigitsOnly(searchQuery.substring(0, 3))) {
                return true;
            }
        }
        return false;
    }


    /**
     * Meant as the completion step of buildCurrentLocation; it mutates the location that was
     * already returned, so anything holding that object sees the new name.
     */
    public static void applyLocationName(final String[] nearbyPlaceName, final GoogleLocation location) {
        // Use the resolved locality name if one was found. Else keep the default name.
        if (!StringHelper.isEmpty(nearbyPlaceName[0])) {
            location.name = nearbyPlaceName[0];
        }
    }


    /**
     * Mutates and returns the passed filters object. filters must be non-null whenever
     * searchParams is non-null. Every collection is added to the existing selections and nothing
     * is cleared, so calling it twice with the same params keeps the sets unchanged but merges in
     * any earlier selections.
     */
    public static Filters applyParamsToFilters(Filters filters, SearchParams searchParams) {
        if (searchParams == null) {
            return filters;
        }

        if (!CollectionHelper.isEmpty(searchParams.amenities)) {
            filters.selectedAmenitiesId.addAll(searchParams.amenities);
        }

        if (!CollectionHelper.isEmpty(searchParams.categories)) {
            filters.selectedCategoriesId.addAll(searchParams.categories);
        }

        if (!CollectionHelper.isEmpty(searchParams.accommodationType)) {
            filters.mSelectedAccommodationsId.addAll(searchParams.accommodationType);
        }

        if (!CollectionHelper.isEmpty(searchParams.collections)) {
            filters.selectedCollections.addAll(searchParams.collections);
        }

        if (!CollectionHelper.isEmpty(searchParams.deals)) {
            filters.selectedDeal.addAll(searchParams.deals);
        }

        if (!CollectionHelper.isEmpty(searchParams.hotelIdList)) {
            for (String hotelId : searchParams.hotelIdList) {
                // Each hotel id string is parsed with Integer.parseInt, so a non-numeric id throws
                // NumberFormatException and stops the remaining copying.
                filters.selectedHotelsList.add(Integer.parseInt(hotelId));
            }
        }

        if (searchParams.isPostpaidAllowed()) {
            filters.selectedValueFiltersId.add("postpaid_allowed");
        }

        // The price range is updated when either bound is positive. Both branches pass the raw min
        // and max, so a null or zero counterpart is forwarded unchanged to
        // updateSelectedMinMaxPrices.
        if (searchParams.minPrice != null && searchParams.minPrice > 0) {
            filters.updateSelectedMinMaxPrices(searchParams.minPrice, searchParams.maxPrice);
        } else if (searchParams.maxPrice != null && searchParams.maxPrice > 0) {
            filters.updateSelectedMinMaxPrices(searchParams.minPrice, searchParams.maxPrice);
        }

        // A latitude or longitude of -200 is treated as unset, the same value toFilters uses when
        // coordinates cannot be parsed. Otherwise the locality data is created on demand and its
        // lat and lng are overwritten.
        if (searchParams.latitude != -200 && searchParams.longitude != -200) {
            if (filters.selectedLocalityData == null) {
                filters.selectedLocalityData = new ApiDataInfo();
            }
            filters.selectedLocalityData.lat = searchParams.latitude;
            filters.selectedLocalityData.lng = searchParams.longitude;
        }

        if (!CollectionHelper.isEmpty(searchParams.guestRating)) {
            filters.selectedGuestRatingsIds.addAll(searchParams.guestRating);
        }

        if (!CollectionHelper.isEmpty(searchParams.oyoWizardIds)) {
            filters.selectedOyoWizardIds.addAll(searchParams.oyoWizardIds);
        }

        String dealid = searchParams.dealId;
        if (dealid != null) {
            filters.setDealId(dealid);
        }
        return filters;
    }

    /**
     * Folds incoming params into an existing search object and returns the same object. The
     * existing object's searchParams supply dates, times, slot, room config and the redirection
     * and shortlist flags. They must be read before its searchParams field is replaced by the
     * incoming object near the end, since after that the old values are lost.
     */
    public static HotelSearchObject mergeSearchObject(HotelSearchObject hotelSearchObject,
                                                      SearchParams searchParas) {

        if (searchParas == null) {
            return hotelSearchObject;
        }

        hotelSearchObject.filters = applyParamsToFilters(hotelSearchObject.filters, searchParas);

        SearchDate checkInDate = hotelSearchObject.searchParams.getCheckInDate();
        SearchDate checkOutDate = hotelSearchObject.searchParams.getCheckOutDate();
        // For a micro stay both dates are set to the check-in date, so the stay covers one day.
        if (hotelSearchObject.searchParams.isMicroStay()) {
            searchParas.setDates(AppUtils.toDateString(checkInDate), AppUtils.toDateString(checkInDate));
        } else {
            searchParas.setDates(AppUtils.toDateString(checkInDate), AppUtils.toDateString(checkOutDate));
        }

        if (searchParas.getPerPageCount() > -1) {
            hotelSearchObject.perPageCount = searchParas.getPerPageCount();
        }

        if (searchParas.getPageOffset() > -1) {
            // Offsets are converted to a page index assuming ten results per page, regardless of
            // perPageCount: offset 25 gives page 2. A negative offset or count leaves the existing
            // value alone.
            hotelSearchObject.pageIndex = searchParas.getPageOffset() / 10;
        }

        if (searchParas.sortOn != null) {
            hotelSearchObject.sortOn = searchParas.sortOn;
        }
        if (searchParas.sortAscending != null) {
            hotelSearchObject.ascending = searchParas.sortAscending;
        }

        searchParas.setCheckInTime(hotelSearchObject.searchParams.getCheckInTime());
        searchParas.setCheckOutTime(hotelSearchObject.searchParams.getCheckOutTime());
        searchParas.setSlotName(hotelSearchObject.searchParams.getSlotName());
        searchParas.setRoomsConfig(hotelSearchObject.searchParams.getRoomsConfig());

        //if Coupon is available in params update coupons.
        if (searchParas.deeplinkCoupon != null) {
            hotelSearchObject.requestedCoupon = searchParas.deeplinkCoupon;
        }

        if (searchParas.getCityId() > 0) {
            // Stored as a string here, while applyParamsToRequest passes the numeric id; a city id
            // of 0 or below is ignored.
            hotelSearchObject.cityId = String.valueOf(searchParas.getCityId());
        }
        searchParas.requestSearchRedirection = hotelSearchObject.searchParams.requestSearchRedirection;
        searchParas.showShortlisted = hotelSearchObject.searchParams.showShortlisted;
        hotelSearchObject.searchParams = searchParas;
        hotelSearchObject.additionalQueryParams = searchParas.additionalQueryParams;

        return hotelSearchObject;
    }


    /**
     * Request counterpart of mergeSearchObject: it runs applyParamsToFilters on the request's
     * filters, then copies paging, sort, dates, times, slot, rooms, city, redirection, shortlist
     * and extra query params from searchParams. Unlike mergeSearchObject, the micro-stay check
     * reads the incoming params, not the existing ones.
     */
    public static SearchRequest applyParamsToRequest(SearchRequest request, SearchParams searchParams) {
        if (searchParams == null) {
            return request;
        }

        request.setFilters(applyParamsToFilters(request.getFilters(), searchParams));

        // Dates are read from the request, formatted into searchParams, then written back to the
        // request below, so the request's own dates pass through SearchParams and overwrite
        // anything the params carried.
        SearchDate checkInDate = request.getCheckInDate();
        SearchDate checkOutDate = request.getCheckOutDate();
        if (searchParams.isMicroStay()) {
            searchParams.setDates(AppUtils.toDateString(checkInDate), AppUtils.toDateString(checkInDate));
        } else {
            searchParams.setDates(AppUtils.toDateString(checkInDate), AppUtils.toDateString(checkOutDate));
        }

        if (searchParams.getPerPageCount() > -1) {
            request.setPerPageCount(searchParams.getPerPageCount());
        }

        if (searchParams.sortOn != null) {
            request.setSortOn(searchParams.sortOn);
        }
        if (searchParams.sortAscending != null) {
            request.setAscending(searchParams.sortAscending);
        }

        if (searchParams.getPageOffset() > -1) {
            request.setPageIndex(searchParams.getPageOffset() / 10);
        }

        request.setDates(searchParams.getCheckInDate(), searchParams.getCheckOutDate());
        request.setCheckInTime(searchParams.getCheckInTime());
        request.setCheckOutTime(searchParams.getCheckOutTime());
        request.setSlotName(searchParams.getSlotName());
        request.setRoomsConfig(searchParams.getRoomsConfig());

        if (searchParams.getCityId() > 0) {
            request.setCityId(searchParams.getCityId());
        }

        // The request stores the opposite of requestSearchRedirection.
        request.setDisableRedirection(!searchParams.requestSearchRedirection);

        request.setShowShortlisted(searchParams.showShortlisted);
        request.setAdditionalQueryParams(searchParams.additionalQueryParams);

        return request;
    }

    /**
     * Returns an empty list, never null, when there are no cities or no query. Results appear in
     * this order: state suggestions at the front, then city and locality suggestions in city
     * order, then default cities, and finally the first city as a last resort.
     */
    public static ArrayList<Prediction> buildSearchPredictions(String searchQuery, List<City> mCities,
                                                               boolean shouldAddLocality) {
        ArrayList<Prediction> predictions = new ArrayList<>();
        if (CollectionHelper.isEmpty(mCities) || TextUtils.isEmpty(searchQuery)) {
            return predictions;
        }


        String[] searchString = splitSearchQuery(searchQuery);
        String locationQuery = searchQuery;
        String locationPrefixQuery = "";
        // The prefix keeps a trailing space so it can be glued in front of each suggestion; an
        // empty-string prefix, from a bare preposition, adds nothing.
        if (searchString[0] != null) {
            locationPrefixQuery = (searchString[0].equals("")) ? "" : searchString[0] + " ";
            if (searchString[1] != null) {
                locationQuery = searchString[1];
            }
        }

        int nDefaultCityCount = 0;
        // "Match all" mode covers an empty location or a partial keyword. For "hote",
        // splitSearchQuery returns {"hotels in", null}, so locationQuery stays "hote" and is still
        // matched against cities, but defaults are also allowed. For "hotels in", the location is
        // "", so only default cities and the fallback apply.
        boolean shouldMatchAll = (TextUtils.isEmpty(locationQuery) ||
                (searchString[0] != null && searchString[1] == null));

        for (City city : mCities) {
            boolean isCityAdded = false;
            if (!TextUtils.isEmpty(locationQuery)) {

                // Check if the location query lies in city state search criteria
                if (city.inStateSearchCriteria(locationQuery)) {
                    Prediction prediction = new Prediction(city.stateName, locationPrefixQuery + city.stateName, 2);

                    //Don't add duplicate and Add state suggestion at top.
                    if (!predictions.contains(prediction)) {
                        predictions.add(0, prediction);
                    }
                }

                // Add city suggestion.
                if (city.matchesSearchCriteria(locationQuery)) {
                    predictions.add(new Prediction(city, locationPrefixQuery + city.getFullName()));
                    isCityAdded = true;
                }

                // Locality suggestions read "prefix + locality, city name" and are added only when
                // the caller asks for them and the city has popular locations.
                if (city.hasLocalities() && shouldAddLocality) {
                    for (GoogleLocation googleLocation : city.popularLocations) {
                        if (googleLocation.matchesSearchCriteria(locationQuery)) {
                            predictions.add(new Prediction(googleLocation, locationPrefixQuery +
                                    googleLocation.getName() + ", " + city.name));
                        }
                    }
                }
            }

            // Default Cities are added only if corresponding query leads to no match.
            if (shouldMatchAll && !isCityAdded && (nDefaultCityCount < DEFAULT_CITIES.length)) {
                for (String cityName : DEFAULT_CITIES) {
                    if (city.name.equals(cityName)) {
                        predictions.add(new Prediction(city, locationPrefixQuery + city.getFullName()));
                        nDefaultCityCount++;
                    }
                }
            }
        }

        // When nothing matched in match-all mode, the first city in the list is suggested so the
        // list is never empty.
        if (shouldMatchAll && predictions.size() == 0) {
            predictions.add(new Prediction(mCities.get(0), locationPrefixQuery + mCities.get(0).getFullName()));
        }
        return predictions;
    }

    /**
     * Builds a fresh Filters from the RRV2 model instead of merging. Prices are parsed with
     * Integer.parseInt, so non-numeric strings throw NumberFormatException. Value filters and tags
     * are replaced only when present; the other id sets are always rebuilt from the model's lists.
     */
    public static Filters toFilters(RRV2Filters rrv2Filters) {
        Filters oldFilters = new Filters();

        // Apply the room pricing sent by backend if present.
        if (rrv2Filters.getRoomPricing() != null) {
            RRV2FilterRoomPricing roomPricing = rrv2Filters.getRoomPricing();

            if (!StringHelper.isEmpty(roomPricing.getMin())) {
                oldFilters.minSelectedPrice = Integer.parseInt(roomPricing.getMin());

            }
            if (!StringHelper.isEmpty(roomPricing.getMax())) {
                oldFilters.maxSelectedPrice = Integer.parseInt(roomPricing.getMax());
            }
        }

        if (rrv2Filters.getValueFilters() != null) {
            oldFilters.selectedValueFiltersId = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getValueFilters()));
        }

        if (rrv2Filters.getTags() != null) {
            oldFilters.selectedCollections = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getTags().getList()));
        }

        oldFilters.selectedOyoWizardIds = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getOyoWizard()));

        oldFilters.selectedGuestRatingsIds = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getGuestRatings()));

        oldFilters.selectedAmenitiesId = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getAmenities()));
        oldFilters.selectedCategoriesId = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getPropertyType()));
        oldFilters.mSelectedAccommodationsId = new HashSet<>(CollectionHelper.toArrayList(rrv2Filters.getHotelType()));

        if (rrv2Filters.getCityId() != null) {
            oldFilters.setSelectedCityId(rrv2Filters.getCityId());
        }
        RRV2FilterCoordinates coordinates = rrv2Filters.getCoordinates();
        if (coordinates != null) {
            ApiDataInfo apiDataInfo = new ApiDataInfo();
            // Unparsable coordinates fall back to -200, which applyParamsToFilters treats as
            // unset.
            apiDataInfo.lat = StringHelper.parseDouble(coordinates.getLatitude(), -200d);
            apiDataInfo.lng = StringHelper.parseDouble(coordinates.getLongitude(), -200d);
            oldFilters.selectedLocalityData = apiDataInfo;
        }
        return oldFilters;
    }



    /**
     * Prefers the media of the hotel's selected room category and falls back to the plain image
     * URLs wrapped as image models. It returns an empty list when neither exists.
     */
    public ArrayList<SearchMultimediaModel> getMultimedia(Hotel hotel, boolean shouldHaveThumbnail) {
        ArrayList<SearchMultimediaModel> listItems = new ArrayList<>();

        SearchRoomCategoryMultimediaModel roomCategoryModel = null;
        if (hotel.categoryWiseMultimedia != null) {
            roomCategoryModel = hotel.categoryWiseMultimedia.get(hotel.selectedCategoryId);
        }

        // To handle case when room category is not selected.
        if (roomCategoryModel != null && !CollectionHelper.isEmpty(roomCategoryModel.getCombinedMedia())) {

            ArrayList<SearchMultimediaModel> images = new ArrayList<>();
            // Stores each video model in its original order.
            ArrayList<SearchMultimediaModel> videos = new ArrayList<>();
            // listItems collects every non-null item in order, including types other than image or
            // video, while images and videos are split out for thumbnail pairing.
            for (int i = 0; i < roomCategoryModel.getCombinedMedia().size(); i++) {
                SearchMultimediaModel multimediaModel = roomCategoryModel.getCombinedMedia().get(i);
                if (multimediaModel != null) {
                    if ("image".equals(multimediaModel.getType())) {
                        images.add(multimediaModel);
                    } else if ("video".equals(multimediaModel.getType())) {
                        videos.add(multimediaModel);
                    }
                    listItems.add(multimediaModel);
                }

            }

            if (shouldHaveThumbnail) {
                int imagePos = 0;
                // Each video that lacks a thumbnail, or already got one from an image, takes the
                // next unused image, which is then removed from the list. Example: [A img, V1 no
                // thumb, B img, V2 own thumb] becomes [V1 with thumb A, B, V2]. The
                // isThumbnailAdded check makes a repeat call on the same models pair them the same
                // way again.
                for (SearchMultimediaModel videoModel : videos) {

                    if (CollectionHelper.isValidIndex(images, imagePos)) {

                        SearchMultimediaModel imageModel = images.get(imagePos);

                        // Thumbnail is missing or was already set from an image
                        if (StringHelper.isEmpty(videoModel.getThumbnailUrl())
                                || videoModel.isThumbnailAdded()) {
                            videoModel.setThumbnailUrl(imageModel.getUrl());
                            videoModel.setThumbnailAdded(true);
                            listItems.remove(imageModel);
                            imagePos++;
                        }
                    }
                }
            } else {
                // Without thumbnails, the list is reduced to images only, so videos and other
                // types are dropped.
                listItems = images;
            }
        } else if (!CollectionHelper.isEmpty(hotel.images)) {

            for (String image : hotel.images) {
                SearchMultimediaModel multimediaModel = new SearchMultimediaModel();
                multimediaModel.setUrl(image);
                multimediaModel.setType("image");
                listItems.add(multimediaModel);
            }
        }
        return listItems;
    }

    public boolean shouldShowVoiceHeader(SearchWidgetListResponseCache searchWidgetListResponseCache) {
        // Only the first cached header widget is inspected; a type match, ignoring case, is taken
        // to mean it can be cast to SearchHeaderConfig.
        List<OyoWidgetConfig> headers = searchWidgetListResponseCache.getCachedHeaderWidgets();

        boolean showVoiceOnHeader = false;

        if (!CollectionHelper.isEmpty(headers)) {
            OyoWidgetConfig config = headers.get(0);
            if ("search_page_header".equalsIgnoreCase(config.getType())) {
                SearchHeaderData headerData = ((SearchHeaderConfig) config).getData();
                // Each link of the chain is null-checked, and a voice icon code of 0 counts as no
                // icon.
                if (headerData != null && headerData.getSearchContainer() != null && headerData.getSearchContainer().getRightIcon() != null
                        && headerData.getSearchContainer().getRightIcon().getVoiceIconCode() != 0) {
                    showVoiceOnHeader = true;
                }
            }
        }

        // Show the voice icon on the header unless both voice search flags are enabled.
        return showVoiceOnHeader && !(VoiceSearchConfig.getInstance().isRemoteEnabled() && VoiceSearchConfig.getInstance().isLocalEnabled());
    }


    /**
     * Adds a sticky, divider-less title decoration and resizes OyoTextView titles on each scroll
     * callback based on the distance from the item offset to the given position.
     */
    public void applyTitleSizing(RecyclerView recyclerView) {

        ScrollTitleDecoration themeDecorator = new ScrollTitleDecoration();
        themeDecorator.setSticky(true);
        themeDecorator.setShowDivider(false);

        recyclerView.addItemDecoration(themeDecorator);

        themeDecorator.setListener(new ScrollTitleDecoration.Listener() {
            public int titlePerspectiveRange = 80;
            public float titleMaxSize = 14;
            public float titleMinSize = 16.5f;

            // Difference between the two sizes, 16.5 - 14 = 2.5 sp, spread across the 80-unit
            // perspective range.
            public float titleDiff = (titleMinSize - titleMaxSize);

            public float titleSizeFactor = 12;

            @Override
            public void onScroll(ScrollTitleDecoration.Item resultSaverDecoration, int tPosition) {
                View view = resultSaverDecoration.view;
                if (view instanceof OyoTextView) {
                    OyoTextView textView = (OyoTextView) view;
                    // Negative distance hides the view's decoration (8 is View.GONE) and uses 14
                    // sp; otherwise the decoration is shown (0 is View.VISIBLE).
                    int calo = resultSaverDecoration.offset - tPosition;
                    textView.getViewDecoration().setDecorationVisibility(calo < 0 ? 8 : 0);

                    // Small-title mode fixes the size at 12 sp whatever the scroll distance.
                    if (DisplayConfig.getInstance().useSmallTitle()) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleSizeFactor);
                    } else if (calo < 0) {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleMaxSize);
                    } else if (calo < titlePerspectiveRange) {
                        // Interpolate the size across the perspective range.
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleMaxSize + ((titleDiff * calo) / titlePerspectiveRange));
                    } else {
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleMinSize);
                    }
                }
            }
        });
    }
}
