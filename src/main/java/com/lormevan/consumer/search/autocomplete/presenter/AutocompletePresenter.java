/*
 * Runs an autocomplete search screen. Typed text is debounced and sent to the interactor, and the
 * returned suggestions are stored and passed through the results provider to the view. A tap on a
 * suggestion becomes a hotel page, city, county, locality or keyword search. The runtime type of
 * clickListener picks the path: a CitySearchNavigator receives request objects, a ResultsNavigator
 * receives a built SearchResultInitData, and other listeners get no search. Fetching and click
 * handling run on the background executor, while most view and navigation calls are posted to the
 * main thread. attachView, setCalendarData and setClickListener must be called before any click,
 * because the search paths read view and calendarData without null checks.
 */
package com.lormevan.consumer.search.autocomplete.presenter;

import com.lormevan.consumer.api.model.AutocompleteFeedbackRequestBody;
import com.lormevan.consumer.api.model.AutocompleteSuggestions;
import com.lormevan.consumer.api.model.CenterPointOyoApi;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.CountryModel;
import com.lormevan.consumer.api.model.HotelSuggestion;
import com.lormevan.consumer.api.model.HotelSuggestions;
import com.lormevan.consumer.api.model.LocationIntent;
import com.lormevan.consumer.api.model.LocationSuggestion;
import com.lormevan.consumer.api.model.LocationSuggestions;
import com.lormevan.consumer.api.model.PlaceDetailServiceResponse;
import com.lormevan.consumer.api.model.PropertyTypeIntent;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SelectedSentenceDetails;
import com.lormevan.consumer.api.model.SentencePredictionIntent;
import com.lormevan.consumer.api.model.SentenceSuggestionInfo;
import com.lormevan.consumer.api.model.SentenceSuggestions;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.TagIntent;
import com.lormevan.consumer.api.model.TypeAheadServiceResponse;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.core.request_model.HotelPageInitModel;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.CitySearchRequest;
import com.lormevan.consumer.search.results.request.KeywordSearchRequest;
import com.lormevan.consumer.search.results.request.LocalitySearchRequest;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.List;

import unnamed.AutocompleteContract;
import unnamed.AutocompleteFragment2;
import unnamed.AutocompleteInteractor;
import unnamed.AutocompleteNavigator;
import unnamed.AutocompleteResultsProvider;
import unnamed.AutocompleteView;
import unnamed.BackgroundExecutor;
import unnamed.CitySearchNavigator;
import unnamed.CollectionUtils2;
import unnamed.ExtensionsKt;
import unnamed.AutocompleteClickListener;
import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.LocationCallback;
import unnamed.LocationHelper;
import unnamed.LocationService;
import unnamed.ResultsNavigator;
import unnamed.ResultsProvider;
import unnamed.ScreenInfo;
import unnamed.SearchAnalytics;
import unnamed.SearchPredictions;
import unnamed.SearchScheduler;
import unnamed.StorefrontManager;
import unnamed.SuggestionClickListener;
import unnamed.SuggestionItem;

public final class AutocompletePresenter extends BasePresenter implements AutocompleteContract {
    public String pageSource;
    public ScreenInfo screenInfo;
    /**
     * Holds the last text passed to onSearchTextChanged. The delayed fetch, the analytics calls,
     * the feedback bodies and the log params all read it when they run, not when they are
     * scheduled.
     */
    public String searchText;
    public String searchContext;
    /**
     * Holds the latest non-null suggestions from the server and is replaced under lock. It stays
     * null until the first response arrives. The click handlers call methods on it without a null
     * check, so they rely on a response having come first.
     */
    public AutocompleteSuggestions suggestions;
    /**
     * Its runtime type decides the search path: CitySearchNavigator, ResultsNavigator, or neither.
     * Most tasks read it again when they run, so a later setClickListener call changes where a
     * pending search goes.
     */
    public AutocompleteClickListener clickListener;
    public CalendarData calendarData;
    public AutocompleteView view;
    /**
     * When true, hotel taps go to clickListener instead of the navigator, and city taps never open
     * the localities list.
     */
    public boolean isSearchResultScreen;
    public final AutocompleteInteractor interactor;
    public final AutocompleteNavigator navigator;
    /**
     * Guards the write of suggestions in the response callback and the hand-off of suggestions to
     * resultsProvider in updateSuggestions.
     */
    public final Object lock;
    /**
     * Its value is obtained through getLocationManager, which calls LocationService.getInstance()
     * via LocationProviderFactory.
     */
    public final Lazy locationManager;
    public final Lazy logger;
    public ResultsProvider resultsProvider;
    /**
     * Receives suggestion, place-detail and feedback responses. The same instance is passed to
     * every interactor call.
     */
    public final AutocompleteInteractor.RequestListener responseCallback;
    public final SuggestionClickListener suggestionClickListener;
    /**
     * The debounced job. Each keystroke cancels it and schedules it again.
     */
    public final Runnable searchRunnable;
    /**
     * Reads the suggestions field when it runs, so it pushes the newest stored response even if
     * several arrived before it ran.
     */
    public final Runnable refreshRunnable;

    static {
        new Companion();
    }

    /**
     * Builds all callbacks once, so every request and view binding shares the same listener
     * objects. The navigator attached here is detached in stop.
     */
    public AutocompletePresenter(AutocompleteInteractor interactor, StorefrontManager reactUtil,
            SearchScheduler searchResourceProvider, AutocompleteNavigator navigator) {
        this.interactor = interactor;
        this.navigator = navigator;
        lock = new Object();
        locationManager = LazyKt.lazy(LocationProviderFactory.INSTANCE);
        logger = LazyKt.lazy(AnalyticsFactory.INSTANCE);
        this.navigator.attach(this);
        resultsProvider = new AutocompleteResultsProvider(searchResourceProvider);
        responseCallback = new AutocompleteInteractor.RequestListener() {
            @Override
            public void onSuggestionsResponse(TypeAheadServiceResponse response) {
                synchronized (lock) {
                    AutocompleteSuggestions newSuggestions;
                    // If the response or its suggestions are null, the previous suggestions stay
                    // in place and this listener's own onError receives code 7001.
                    if (response != null && (newSuggestions = response.getSuggestions()) != null) {
                        suggestions = newSuggestions;
                        // The refresh is posted rather than called directly; it takes the lock
                        // again when it runs.
                        BackgroundExecutor.getInstance().executeInBackground(AutocompletePresenter.this.refreshRunnable);
                    } else {
                        onError(7001, new ServerErrorModel());
                    }
                }
            }

            @Override
            public void onPlaceDetailsResponse(final PlaceDetailServiceResponse response, final String description) {
                // Place-detail handling is moved onto the background executor. The description
                // that travelled with the request comes back here and is used as the search text.
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public final void run() {
                        onPlaceDetailsReceived(response, description);
                    }
                });
            }

            @Override
            public void onSuccess() {}

            @Override
            public void onError(int code, ServerErrorModel model) {}
        };
        suggestionClickListener = new SuggestionClickListener() {
            @Override
            public void onLocationClicked(final int position) {
                // Location taps are handled off the calling thread. Navigation inside is either
                // posted to the main thread again or runs on this background thread, depending on
                // the listener type.
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public final void run() {
                        LocationSuggestions locations = suggestions.getLocations();
                        if (locations != null) {
                            List<LocationSuggestion> values = locations.getValues();
                            // A position outside the current list is ignored, so a tap on an index
                            // the current list doesn't have does nothing: no search, no logs, no
                            // feedback.
                            if (values != null && CollectionUtils2.isValidIndex(values, position)) {
                                onLocationSelected(values.get(position));
                                SearchAnalytics analytics = getLogger();
                                ScreenInfo info = screenInfo;
                                analytics.logSuggestionClicked(info != null ? info.getScreenName() : null, 1002, position,
                                        searchText);
                                LocationSuggestion suggestion = values.get(position);
                                // A location type of 10001 is logged as "city". Every other type,
                                // and a null suggestion, is logged as "locality".
                                String locationType = suggestion != null && suggestion.getLocationType() == 10001
                                        ? "city"
                                        : "locality";
                                SearchAnalytics analytics1 = getLogger();
                                ScreenInfo info1 = screenInfo;
                                analytics1.logLocationTypeClicked(info1 != null ? info1.getScreenName() : null,
                                        locationType, position, searchText);
                                // Feedback is sent last, after navigation has started and both
                                // analytics events are logged.
                                sendLocationFeedback(values.get(position), position);
                            }
                        }
                    }
                });
            }

            @Override
            public void onHotelClicked(final int position) {
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public final void run() {
                        HotelSuggestions hotels = suggestions.getHotels();
                        if (hotels != null) {
                            List<HotelSuggestion> values = hotels.getValues();
                            if (values != null && CollectionUtils2.isValidIndex(values, position)) {
                                HotelSuggestion suggestion = values.get(position);
                                ScreenInfo info = screenInfo;
                                // The hotel page model combines the tapped suggestion with the
                                // current page source, calendar data, search text and screen name.
                                HotelPageInitModel model = SearchPredictions.getHotelPageInitModel(suggestion,
                                        pageSource, calendarData, searchText,
                                        info != null ? info.getScreenName() : null);
                                openHotelPage(model);
                                SearchAnalytics analytics = getLogger();
                                ScreenInfo info1 = screenInfo;
                                analytics.logSuggestionClicked(info1 != null ? info1.getScreenName() : null, 1003,
                                        position, searchText);
                                sendHotelFeedback(values.get(position), position);
                            }
                        }
                    }
                });
            }

            @Override
            public void onSentenceClicked(final int position) {
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public final void run() {
                        SentenceSuggestions sentences = suggestions.getSentences();
                        if (sentences != null) {
                            List<SentenceSuggestionInfo> values = sentences.getValues();
                            if (values != null && CollectionUtils2.isValidIndex(values, position)) {
                                onSentenceSelected(values.get(position));
                                SearchAnalytics analytics = getLogger();
                                ScreenInfo info = screenInfo;
                                analytics.logSuggestionClicked(info != null ? info.getScreenName() : null, 1001,
                                        position, searchText);
                                sendSentenceFeedback(values.get(position), position);
                            }
                        }
                    }
                });
            }
        };
        searchRunnable = new Runnable() {
            @Override
            public final void run() {
                // Runs once the 100 ms delay has passed without a new keystroke. It tracks the
                // text, then posts the network fetch to the background executor. searchText is
                // read at that later moment, so the fetch uses the newest text.
                new AutocompleteFragment2().trackSearchText(searchText);
                BackgroundExecutor.getInstance().executeInBackground(new Runnable() {
                    @Override
                    public final void run() {
                        getInteractor().fetchSuggestions(AutocompletePresenter.this.responseCallback, searchText,
                                searchContext);
                    }
                });
            }
        };
        refreshRunnable = new Runnable() {
            @Override
            public final void run() {
                // Passes the field as it is when this runs, not the value present when the refresh
                // was scheduled.
                updateSuggestions(suggestions);
            }
        };
    }

    /**
     * The category is the page source followed by a fixed suffix; for example, pageSource "home"
     * gives "home: All of city". A null pageSource gives "null: All of city" through string
     * concatenation. The city, county and city-result paths all use these params.
     */
    public final LogParamsForSearchRequest getCityLogParams() {
        String text = searchText;
        String category = pageSource + ": All of city";
        return new LogParamsForSearchRequest(pageSource, "Free Search-City Selected", text, "City Search",
                "City Clicked", category);
    }

    /**
     * Used by every keyword search, including searches from predicted sentences. The category ends
     * in ": Keyword".
     */
    public final LogParamsForSearchRequest getKeywordLogParams() {
        String text = searchText;
        String category = pageSource + ": Keyword";
        return new LogParamsForSearchRequest(pageSource, "Keyword Search", text, "Free Search", "Keyword Search",
                category);
    }

    /**
     * Used by both locality paths in searchByLocation. The category ends in ": Locality".
     */
    public final LogParamsForSearchRequest getLocalityLogParams() {
        String text = searchText;
        String category = pageSource + ": Locality";
        return new LogParamsForSearchRequest(pageSource, "Place Search", text, "Free Search", "locality", category);
    }

    public final AutocompleteNavigator getNavigator() {
        return navigator;
    }

    /**
     * Detaching here pairs with navigator.attach in the constructor.
     */
    @Override
    public void stop() {
        super.stop();
        navigator.detach(this);
    }

    public final AutocompleteInteractor getInteractor() {
        return interactor;
    }

    @Override
    public void onSearchTextChanged(String searchText, boolean isSubmitted) {
        if (isSubmitted) {
            searchByKeyword(searchText, null);
            SearchAnalytics analytics = getLogger();
            ScreenInfo info = screenInfo;
            analytics.trackHitEntered(info != null ? info.getScreenName() : null, searchText);
        }
        this.searchText = searchText;
        // Debounce: only the last text typed within 100 ms triggers a suggestion request
        BackgroundExecutor.getInstance().cancel(searchRunnable);
        BackgroundExecutor.getInstance().executeDelayed(searchRunnable, 100L);
    }

    /**
     * A null detailsApi makes this a no-op. Otherwise the result reaches onPlaceDetailsResponse
     * together with the same description.
     */
    public final void fetchPlaceDetails(String description, String detailsApi) {
        if (detailsApi != null) {
            this.interactor.getPlaceDetails(detailsApi, responseCallback, description);
        }
    }

    /**
     * A null text does nothing, and so does a listener of neither type. The CitySearchNavigator
     * path posts KeywordSearchTask to the main thread. The ResultsNavigator path calls
     * openSearchResults on the calling thread, which is the background executor when a tap led
     * here. calendarData must be set on both paths.
     */
    public final void searchByKeyword(String text, String id) {
        if (text != null) {
            AutocompleteClickListener listener = this.clickListener;
            if (listener instanceof CitySearchNavigator) {
                SearchDate checkInDate = calendarData.getCheckInDate();
                SearchDate checkOutDate = calendarData.getCheckOutDate();
                RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                KeywordSearchRequest keywordSearchRequest = new KeywordSearchRequest(text, checkInDate, checkOutDate,
                        roomsConfig);
                keywordSearchRequest.setSearchText(text);
                // The id becomes the place id; it is null when a typed query is submitted.
                keywordSearchRequest.setPlaceId(id);
                BackgroundExecutor.getInstance().executeOnMain(new KeywordSearchTask(keywordSearchRequest, this, text, id));
            } else if (listener instanceof ResultsNavigator) {
                SearchDate checkInDate = calendarData.getCheckInDate();
                SearchDate checkOutDate = calendarData.getCheckOutDate();
                RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate,
                        roomsConfig);
                // In the results path, the text goes into the filter store as slot name and the id
                // as sort key. For example, text "hotels near me" with id "s1" gives slotName
                // "hotels near me" and sortOn "s1".
                builder.filterStore.setSlotName(text);
                builder.filterStore.setSortOn(id);
                builder.filterStore.setSearchContext((Object) searchContext);
                builder.searchText = text;
                AutocompleteClickListener currentListener = this.clickListener;
                // Re-reads the field and casts it. The result is null only if the listener changed
                // type after the check above.
                ResultsNavigator resultsNavigator = (ResultsNavigator) (!(currentListener instanceof ResultsNavigator)
                        ? null
                        : currentListener);
                if (resultsNavigator != null) {
                    resultsNavigator.openSearchResults(builder.build(), getKeywordLogParams());
                }
            }
        }
    }

    @Override
    public void setSearchContext(String searchContext) {
        this.searchContext = searchContext;
    }

    public final void onSentenceSelected(SentenceSuggestionInfo sentenceSuggestionInfo) {
        // A null sentence or null intents do nothing. Otherwise a keyword search runs with the
        // predicted sentence and its id.
        if (sentenceSuggestionInfo != null) {
            SentencePredictionIntent sentencePredictionIntents = sentenceSuggestionInfo.getSentencePredictionIntents();
            if (sentencePredictionIntents != null) {
                // With a nearby intent and no current location, the search moves into the location
                // callback and runs only if a location arrives.
                if (sentencePredictionIntents.getNearbyIntent() != null) {
                    // A "nearby" sentence needs the user's location before searching
                    if (LocationHelper.getCurrentLocation() == null) {
                        getLocationManager().requestLocation(buildSentenceLocationListener(sentenceSuggestionInfo));
                    } else {
                        searchByKeyword(sentenceSuggestionInfo.getPredictedSentence(), sentenceSuggestionInfo.getId());
                    }
                } else {
                    searchByKeyword(sentenceSuggestionInfo.getPredictedSentence(), sentenceSuggestionInfo.getId());
                }
            }
        }
    }

    /**
     * On the search result screen, the model goes to clickListener on the calling thread, and a
     * null listener means no navigation. Elsewhere, the navigator call is posted to the main
     * thread.
     */
    public final void openHotelPage(final HotelPageInitModel model) {
        if (isSearchResultScreen) {
            AutocompleteClickListener listener = this.clickListener;
            if (listener != null) {
                listener.onHotelPage(model);
            }
        } else {
            BackgroundExecutor.getInstance().executeOnMain(new Runnable() {
                @Override
                public final void run() {
                    getNavigator().openHotelPage(model);
                }
            });
        }
        // The hotel click is logged in every case, even when no navigation happened.
        getLogger().logHotelClicked(model);
    }

    /**
     * A search runs only when the response, its detail data and its center point are all present.
     * The detail's description labels the location, and the description sent with the request
     * becomes the search text.
     */
    public final void onPlaceDetailsReceived(PlaceDetailServiceResponse placeDetailServiceResponse, String description) {
        if (placeDetailServiceResponse != null) {
            LocationSuggestion placeDetailData = placeDetailServiceResponse.getPlaceDetailData();
            if (placeDetailData != null) {
                CenterPointOyoApi centerPoint = placeDetailData.getCenterPoint();
                if (centerPoint != null) {
                    // GoogleLocation takes longitude first, then latitude.
                    GoogleLocation googleLocation = new GoogleLocation(centerPoint.lng, centerPoint.lat,
                            placeDetailServiceResponse.getPlaceDetailData().getDescription());
                    googleLocation.setPlaceId(placeDetailServiceResponse.getPlaceDetailData().getId());
                    searchByLocation(googleLocation, description, placeDetailServiceResponse.getPlaceDetailData().getId());
                }
            }
        }
    }

    @Override
    public void setCalendarData(CalendarData calendarData) {
        this.calendarData = calendarData;
    }

    /**
     * The body includes the search text, every hotel id in the current suggestions, and the tapped
     * id, position and type. Null entries stay as null so indexes line up: hotels [A, null, C]
     * with index 2 tapped give ids [A, null, C], id C, position 2.
     */
    public final void sendHotelFeedback(HotelSuggestion hotelSuggestion, int position) {
        if (hotelSuggestion != null) {
            String str = searchText;
            ArrayList<String> arrayList = new ArrayList<>();
            HotelSuggestions hotels = suggestions.getHotels();
            if (hotels != null) {
                List<HotelSuggestion> values = hotels.getValues();
                if (values != null) {
                    for (HotelSuggestion hotelSuggestion2 : values) {
                        arrayList.add(hotelSuggestion2 != null ? hotelSuggestion2.getId() : null);
                    }
                }
            }
            String type = hotelSuggestion.getType();
            String id = hotelSuggestion.getId();
            interactor.sendFeedback(new AutocompleteFeedbackRequestBody(str, null, arrayList, id, position, null, type),
                    responseCallback);
        }
    }

    /**
     * The list is captured and drawn on the main thread, so view must already be attached when the
     * post runs.
     */
    public final void showSuggestions(final List<? extends SuggestionItem> list) {
        BackgroundExecutor.getInstance().executeOnMain(new Runnable() {
            @Override
            public final void run() {
                view.showSuggestions(list, suggestionClickListener);
            }
        });
    }

    /**
     * Same body shape as sendHotelFeedback, built from the location group instead.
     */
    public final void sendLocationFeedback(LocationSuggestion locationSuggestion, int position) {
        if (locationSuggestion != null) {
            String str = searchText;
            ArrayList<String> arrayList = new ArrayList<>();
            LocationSuggestions locations = suggestions.getLocations();
            if (locations != null) {
                List<LocationSuggestion> values = locations.getValues();
                if (values != null) {
                    for (LocationSuggestion locationSuggestion2 : values) {
                        arrayList.add(locationSuggestion2 != null ? locationSuggestion2.getId() : null);
                    }
                }
            }
            String type = locationSuggestion.getType();
            String id = locationSuggestion.getId();
            interactor.sendFeedback(new AutocompleteFeedbackRequestBody(str, null, arrayList, id, position, null, type),
                    responseCallback);
        }
    }

    /**
     * Same shape as the other feedback calls, plus SelectedSentenceDetails: the predicted
     * sentence, the first tag's name, the location intent id, and the first property type's name.
     * Each part is null when its source is null or its list is empty.
     */
    public final void sendSentenceFeedback(SentenceSuggestionInfo sentenceSuggestionInfo, int position) {
        if (sentenceSuggestionInfo != null) {
            String str = searchText;
            String locationId = null;
            ArrayList<String> arrayList = new ArrayList<>();
            SentenceSuggestions sentences = suggestions.getSentences();
            if (sentences != null) {
                List<SentenceSuggestionInfo> values = sentences.getValues();
                if (values != null) {
                    for (SentenceSuggestionInfo sentenceSuggestionInfo2 : values) {
                        arrayList.add(sentenceSuggestionInfo2 != null ? sentenceSuggestionInfo2.getId() : null);
                    }
                }
            }
            String type = sentenceSuggestionInfo.getType();
            String id = sentenceSuggestionInfo.getId();
            SentencePredictionIntent sentencePredictionIntents = sentenceSuggestionInfo.getSentencePredictionIntents();
            List<TagIntent> tags;
            TagIntent tagIntent;
            String name;
            // Only the first tag counts. A null first element gives a null name, even if later
            // tags exist.
            if (sentencePredictionIntents != null && (tags = sentencePredictionIntents.getTags()) != null
                    && !CollectionUtils2.isEmptyCollection(tags) && (tagIntent = tags.get(0)) != null) {
                name = tagIntent.getName();
            } else {
                name = null;
            }
            SentencePredictionIntent sentencePredictionIntents2 = sentenceSuggestionInfo.getSentencePredictionIntents();
            List<PropertyTypeIntent> propertyTypes;
            PropertyTypeIntent propertyTypeIntent;
            String name2;
            if (sentencePredictionIntents2 != null
                    && (propertyTypes = sentencePredictionIntents2.getPropertyType()) != null
                    && !CollectionUtils2.isEmptyCollection(propertyTypes)
                    && (propertyTypeIntent = propertyTypes.get(0)) != null) {
                name2 = propertyTypeIntent.getName();
            } else {
                name2 = null;
            }
            SentencePredictionIntent sentencePredictionIntents3 = sentenceSuggestionInfo.getSentencePredictionIntents();
            if (sentencePredictionIntents3 != null) {
                LocationIntent location = sentencePredictionIntents3.getLocation();
                if (location != null) {
                    locationId = location.getId();
                }
            }
            SelectedSentenceDetails selectedSentenceDetails = new SelectedSentenceDetails(
                    sentenceSuggestionInfo.getPredictedSentence(), name, locationId, name2);
            interactor.sendFeedback(new AutocompleteFeedbackRequestBody(str, null, arrayList, id, position,
                    selectedSentenceDetails, type), responseCallback);
        }
    }

    /**
     * On success, searches with the captured sentence's predicted text and id; a null sentence
     * leads to searchByKeyword(null, null), which does nothing. On failure, no search runs.
     */
    public final LocationCallback buildSentenceLocationListener(final SentenceSuggestionInfo sentenceSuggestionInfo) {
        return new LocationCallback() {
            @Override
            public void onLocationReceived(LocationData data) {
                SentenceSuggestionInfo info = sentenceSuggestionInfo;
                String predictedSentence = info != null ? info.getPredictedSentence() : null;
                SentenceSuggestionInfo info1 = sentenceSuggestionInfo;
                searchByKeyword(predictedSentence, info1 != null ? info1.getId() : null);
            }

            @Override
            public void onLocationFailed() {}
        };
    }

    /**
     * Handles three location types: 10001 reads the city, 10003 the county, and 10002 the center
     * point. Any other type, or a null suggestion, does nothing.
     */
    public final void onLocationSelected(LocationSuggestion locationSuggestion) {
        if (locationSuggestion != null) {
            int locationType = locationSuggestion.getLocationType();
            if (locationType == 10001) {
                final City city = locationSuggestion.getCity();
                if (city != null) {
                    // The localities list is shown only off the results screen and only when
                    // CitiesManager allows it for this city id. That call is made on the calling
                    // thread.
                    if (CitiesManager.get().shouldShowLocalitiesSearch(city.id) && !isSearchResultScreen) {
                        BackgroundExecutor.getInstance().executeOnMain(new Runnable() {
                            @Override
                            public final void run() {
                                view.showLocalities(city, searchContext);
                            }
                        });
                    } else {
                        AutocompleteClickListener listener = this.clickListener;
                        if (listener instanceof CitySearchNavigator) {
                            String str = city.name;
                            int cityId = city.id;
                            SearchDate checkInDate = calendarData.getCheckInDate();
                            SearchDate checkOutDate = calendarData.getCheckOutDate();
                            RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                            CitySearchRequest citySearchRequest = new CitySearchRequest(str, cityId, checkInDate,
                                    checkOutDate, roomsConfig);
                            citySearchRequest.setSearchText(city.name);
                            citySearchRequest.setPlaceId(locationSuggestion.getId());
                            // CitySearchTask checks the listener type again on the main thread
                            // before opening the search.
                            BackgroundExecutor.getInstance()
                                    .executeOnMain(new CitySearchTask(citySearchRequest, this, locationSuggestion));
                        } else if (listener instanceof ResultsNavigator) {
                            SearchDate checkInDate = calendarData.getCheckInDate();
                            SearchDate checkOutDate = calendarData.getCheckOutDate();
                            RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate,
                                    checkOutDate, roomsConfig);
                            builder.filterStore.setSlotName(city.name);
                            builder.filterStore.setSortOn(locationSuggestion.getId());
                            builder.filterStore.setLocality(city.name);
                            builder.filterStore.setCityId(Integer.valueOf(city.id));
                            builder.filterStore.setSearchContext((Object) searchContext);
                            builder.searchText = city.name;
                            CountryModel country = locationSuggestion.getCountry();
                            // searchCountryId is null when the suggestion has no country.
                            builder.searchCountryId = country != null ? Integer.valueOf(country.id) : null;
                            AutocompleteClickListener currentListener = this.clickListener;
                            ResultsNavigator resultsNavigator = (ResultsNavigator) (!(currentListener instanceof ResultsNavigator)
                                    ? null
                                    : currentListener);
                            if (resultsNavigator != null) {
                                resultsNavigator.openSearchResults(builder.build(), getCityLogParams());
                            }
                        }
                    }
                }
            } else if (locationSuggestion.getLocationType() == 10003) {
                City county = locationSuggestion.getCounty();
                if (county != null) {
                    // Any listener other than CitySearchNavigator, including null, takes the else
                    // branch. CityResultTask then opens results only if the listener is a
                    // ResultsNavigator.
                    if (this.clickListener instanceof CitySearchNavigator) {
                        String str = county.name;
                        int countyId = county.id;
                        SearchDate checkInDate = calendarData.getCheckInDate();
                        SearchDate checkOutDate = calendarData.getCheckOutDate();
                        RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                        // This constructor takes the 10003 type in addition to the county's name
                        // and id.
                        CitySearchRequest citySearchRequest = new CitySearchRequest(str, countyId, 10003, checkInDate,
                                checkOutDate, roomsConfig);
                        BackgroundExecutor.getInstance()
                                .executeOnMain(new CountySearchTask(citySearchRequest, this, locationSuggestion));
                    } else {
                        SearchDate checkInDate = calendarData.getCheckInDate();
                        SearchDate checkOutDate = calendarData.getCheckOutDate();
                        RoomsConfig roomsConfig = calendarData.getRoomsConfig();
                        SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate,
                                checkOutDate, roomsConfig);
                        builder.filterStore.setLocality(county.name);
                        builder.filterStore.setCityId(Integer.valueOf(county.id));
                        builder.filterStore.setSearchContext((Object) searchContext);
                        CountryModel country = locationSuggestion.getCountry();
                        builder.searchCountryId = country != null ? Integer.valueOf(country.id) : null;
                        // The builder is not built until CityResultTask runs on the main thread.
                        BackgroundExecutor.getInstance()
                                .executeOnMain(new CityResultTask(builder, this, locationSuggestion));
                    }
                }
            } else if (locationSuggestion.getLocationType() == 10002) {
                // With coordinates present, the search starts right away. Without them, a
                // place-details request runs first and the search resumes in
                // onPlaceDetailsReceived.
                if (SearchPredictions.hasCenterCoordinates(locationSuggestion.getCenterPoint())) {
                    CenterPointOyoApi centerPoint = locationSuggestion.getCenterPoint();
                    // If hasCenterCoordinates passed but getCenterPoint returns null here, a
                    // NullPointerException is thrown instead of a search running.
                    if (centerPoint == null) {
                        throw new NullPointerException();
                    }
                    double lng = centerPoint.lng;
                    double lat = locationSuggestion.getCenterPoint().lat;
                    String description = locationSuggestion.getDescription();
                    GoogleLocation googleLocation = new GoogleLocation(lng, lat, description);
                    googleLocation.setPlaceId(locationSuggestion.getId());
                    CountryModel country = locationSuggestion.getCountry();
                    // safeValue is applied to the country id, which is null when the suggestion
                    // has no country.
                    googleLocation.countryId = ExtensionsKt.safeValue(country != null ? Integer.valueOf(country.id) : null);
                    searchByLocation(googleLocation, locationSuggestion.getDescription(), locationSuggestion.getId());
                } else {
                    // Coordinates are missing, so they are fetched from the place details API first
                    fetchPlaceDetails(locationSuggestion.getDescription(), locationSuggestion.getDetailsApi());
                }
            }
        }
    }

    /**
     * Shared by direct coordinate taps and by place-detail responses. The CitySearchNavigator path
     * posts a LocalitySearchRequest to the main thread and reads the listener again there. The
     * ResultsNavigator path opens results on the calling thread. Any other listener gets nothing.
     */
    public final void searchByLocation(GoogleLocation googleLocation, String text, String id) {
        AutocompleteClickListener listener = this.clickListener;
        if (listener instanceof CitySearchNavigator) {
            SearchDate checkInDate = calendarData.getCheckInDate();
            SearchDate checkOutDate = calendarData.getCheckOutDate();
            RoomsConfig roomsConfig = calendarData.getRoomsConfig();
            final LocalitySearchRequest localitySearchRequest = new LocalitySearchRequest(googleLocation, checkInDate,
                    checkOutDate, roomsConfig);
            localitySearchRequest.setSearchText(text);
            localitySearchRequest.setPlaceId(id);
            BackgroundExecutor.getInstance().executeOnMain(new Runnable() {
                @Override
                public final void run() {
                    // Read on the main thread, so a listener replaced after posting decides
                    // whether the search opens.
                    AutocompleteClickListener currentListener = clickListener;
                    CitySearchNavigator citySearchNavigator = (CitySearchNavigator) (!(currentListener instanceof CitySearchNavigator)
                            ? null
                            : currentListener);
                    if (citySearchNavigator != null) {
                        citySearchNavigator.openSearch(localitySearchRequest, getLocalityLogParams());
                    }
                }
            });
        } else if (listener instanceof ResultsNavigator) {
            SearchDate checkInDate = calendarData.getCheckInDate();
            SearchDate checkOutDate = calendarData.getCheckOutDate();
            RoomsConfig roomsConfig = calendarData.getRoomsConfig();
            SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate,
                    roomsConfig);
            builder.filterStore.setSortOn(id);
            // setLatLng takes latitude first, the reverse of the GoogleLocation constructor.
            builder.filterStore.setLatLng(Double.valueOf(googleLocation.lat), Double.valueOf(googleLocation.lng));
            builder.filterStore.setSearchContext((Object) searchContext);
            builder.searchText = text;
            // countryId goes through safeValue; it is null when the location came from place
            // details, since only the coordinate path sets it.
            builder.searchCountryId = ExtensionsKt.safeValue(googleLocation.countryId);
            AutocompleteClickListener currentListener = this.clickListener;
            ResultsNavigator resultsNavigator = (ResultsNavigator) (!(currentListener instanceof ResultsNavigator)
                    ? null
                    : currentListener);
            if (resultsNavigator != null) {
                resultsNavigator.openSearchResults(builder.build(), getLocalityLogParams());
            }
        }
    }

    public final void updateSuggestions(AutocompleteSuggestions autocompleteSuggestions) {
        // Setting suggestions and reading the items under one lock keeps the items built from
        // exactly the suggestions just set, even when two refreshes overlap.
        synchronized (lock) {
            resultsProvider.setSuggestions(autocompleteSuggestions);
            showSuggestions(resultsProvider.getItems());
        }
    }

    @Override
    public void setClickListener(AutocompleteClickListener autocompleteClickListner) {
        this.clickListener = autocompleteClickListner;
    }

    /**
     * Must be called before suggestions or localities are shown, and before any hotel tap. The
     * search-result flag set here changes the hotel and city click paths.
     */
    @Override
    public void attachView(AutocompleteView autocompleteView, boolean z, String pageSource, ScreenInfo screenInfo,
            boolean isSearchResultScreen) {
        this.view = autocompleteView;
        this.screenInfo = screenInfo;
        this.pageSource = pageSource;
        this.isSearchResultScreen = isSearchResultScreen;
    }

    /**
     * Taken from the lazy holder built with AnalyticsFactory, so no SearchAnalytics is created
     * until the first log call.
     */
    public final SearchAnalytics getLogger() {
        return (SearchAnalytics) logger.getValue();
    }

    public final LocationService getLocationManager() {
        return (LocationService) locationManager.getValue();
    }

    public static final class Companion {
        public Companion() {}
    }
}
