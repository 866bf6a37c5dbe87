/*
 * Builds search page 1 state from widget configs, action URLs and setup models, and binds images
 * into UrlImageView. resolveActionUrl turns an action URL into a path and a query map.
 * buildHomeIntent, buildLocationIntent and buildDealSearch read city_id, city_name, lat, long and
 * locality_name from that map, and buildHop reuses buildDealSearch with a synthetic listing path.
 * Widget lists pass through getSupportedConfigs, then setupWidgetPlugins (page name, position and
 * a plugin per type), then getScreenConfigs, which diffs against the old list and copies plugins
 * across with transferPlugins. The static ...Default methods fill in the arguments picked by mask
 * bits and forward to the instance methods.
 */
package unnamed;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;
import kotlin.Pair;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.CitiesManager;
import com.lormevan.consumer.api.model.City;
import com.lormevan.consumer.api.model.DealsMetaData;
import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.core.api.model.LocationData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.DealsSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.GenericRewardWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.GridWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.ImageWidgetSectionConfig;
import com.lormevan.consumer.home.v2.model.configs.RecentSearchWidgetConfig;
import com.lormevan.consumer.home.v2.model.configs.RecommendedHotelWidgetConfig;
import com.lormevan.consumer.search.calendar.CalendarData;
import com.lormevan.consumer.search.city.model.SearchHeaderConfig;
import com.lormevan.consumer.search.city.model.SearchHeaderData;
import com.lormevan.consumer.search.city.model.SearchWidgetListResponseCache;
import com.lormevan.consumer.search.core.request_model.SP1DealsSetupModel;
import com.lormevan.consumer.search.deal.initialization.DealInfo;
import com.lormevan.consumer.search.results.core.logger.LogParamsForSearchRequest;
import com.lormevan.consumer.search.results.request.DealCitySearchRequest;
import com.lormevan.consumer.search.results.request.DealLocalitySearchRequest;
import com.lormevan.consumer.search_v2.domain.SearchData;
import com.lormevan.consumer.search_v2.domain.models.SearchResultInitData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHeaderDateGuestConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.DealSearch;
import com.lormevan.consumer.search_v2.sp1.data.model.Hop;
import com.lormevan.consumer.search_v2.sp1.data.model.HopInfo;
import com.lormevan.consumer.search_v2.sp1.data.model.IntentModel;
import com.lormevan.consumer.search_v2.sp1.data.model.ScreenConfigs;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1AutocompleteSearchConfig;
import com.lormevan.consumer.search_v2.sp1.data.model.SearchPage1PopularLocalitiesConfig;
import com.lormevan.consumer.ui.view.UrlImageView;

import google.place.details.model.GoogleLocation;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Stateless helpers for search page widgets, deal searches and intents. All state lives in the
 * arguments and in singletons such as SearchDateStore and CitiesManager.
 */
public final class SearchWidgetHelper {
    /**
     * BindImageRetryListener and buildDealSearch call through this shared instance. The class has
     * no other fields, so every caller gets the same behaviour.
     */
    public static final SearchWidgetHelper INSTANCE = new SearchWidgetHelper();

    // Applies default arguments selected by the bits of mask.
    public static void applyGradientBackgroundDefault(SearchWidgetHelper helper, View view, String color, float cornerRadius,
            int mask, Object marker) {
        // Only bit 2 is read: it swaps cornerRadius for the R.dimen.corner_radius dimension. With
        // mask 0 the given radius is used.
        helper.applyGradientBackground(view, color,
                (mask & 2) != 0 ? ResourceUtils.getDimension(R.dimen.corner_radius) : cornerRadius);
    }

    // Applies default arguments selected by the bits of mask.
    public static void bindImageUrlDefault(SearchWidgetHelper helper, UrlImageView view, String url, String fallbackUrl,
            float cornerRadius, int placeholderRes, int errorRes, boolean retryOnFailure, int mask, Object marker) {
        // Each bit replaces one argument: 1 drops url, 2 drops fallbackUrl, 4 sets the radius to
        // 0, 8 and 0x10 use bg_faded_red for the placeholder and error drawables, and 0x20 turns
        // retry off. Mask 34 (0x20 | 0x2), which bindImageUrl passes, keeps url, radius and
        // drawables but clears fallbackUrl and retry.
        helper.bindImageUrl(view, (mask & 1) != 0 ? null : url, (mask & 2) == 0 ? fallbackUrl : null,
                (mask & 4) != 0 ? 0.0F : cornerRadius,
                (mask & 8) != 0 ? R.drawable.bg_faded_red : placeholderRes,
                (mask & 0x10) == 0 ? errorRes : R.drawable.bg_faded_red,
                (mask & 0x20) != 0 ? false : retryOnFailure);
    }

    // Applies default arguments selected by the bits of mask.
    public static void bindImageWithTextPlaceholderDefault(SearchWidgetHelper helper, UrlImageView view, String url,
            boolean usePlaceholder, float width, float height, int textColor, float fontSize, float cornerRadius,
            String text, Integer backgroundColor, Typeface typeface, Drawable drawable, int mask, Object marker) {
        // Bits read here: 2 turns the placeholder off, 0x80 drops text, 0x100 drops
        // backgroundColor (so a built drawable uses the faded red colour), 0x200 swaps in the bold
        // typeface, and 0x400 drops the supplied drawable so one is built from text. url, sizes,
        // colours and radius pass through whatever the mask holds.
        boolean placeholder = (mask & 2) != 0 ? false : usePlaceholder;
        String label = (mask & 0x80) != 0 ? null : text;
        Integer color = (mask & 0x100) != 0 ? null : backgroundColor;
        Typeface font;
        if ((mask & 0x200) != 0) {
            font = FontManager.boldTypeface;
        } else {
            font = typeface;
        }
        helper.bindImageWithTextPlaceholder(view, url, placeholder, width, height, textColor, fontSize, cornerRadius,
                label, color, font, (mask & 0x400) != 0 ? null : drawable);
    }

    /**
     * Walks both lists by position. Where the types at a position match, the old config gets the
     * new config's plugin; where they differ, the old plugin stays. Lists of different lengths are
     * left untouched, e.g. 4 old configs against 5 new ones copies nothing. getScreenConfigs calls
     * this right after applyDiff on the old list.
     */
    public final void transferPlugins(List<? extends OyoWidgetConfig> oldConfigs, List<? extends OyoWidgetConfig> newConfigs) {
        if (oldConfigs.size() != newConfigs.size()) return;
        int index = 0;
        Iterator<? extends OyoWidgetConfig> iterator = oldConfigs.iterator();
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            OyoWidgetConfig oldConfig = iterator.next();
            OyoWidgetConfig newConfig = newConfigs.get(index);
            if (oldConfig.getTypeInt() == newConfig.getTypeInt()) {
                oldConfig.setPlugin(newConfig.getWidgetPlugin());
            }
            index = nextIndex;
        }
    }

    /**
     * Sets a one-colour gradient as the view's background. color is parsed with the transparent
     * colour resource as the default, and the radius is truncated to an int, e.g. 7.9 becomes 7.
     */
    public final void applyGradientBackground(View view, String color, float cornerRadius) {
        view.setBackground(DrawableUtils.createGradientDrawable(new int[]{AppUtils2.parseColorOrDefault(color, ResourceUtils.getColor(R.color.transparent))},
                GradientDrawable.Orientation.LEFT_RIGHT, (int) cornerRadius));
    }

    /**
     * Loads url, or fallbackUrl when url is null or empty. When both are empty the call does
     * nothing and the view keeps what it showed before.
     */
    // Applies default arguments selected by the bits of mask: 0x400 drops the typeface, 0x800 the badge.
    public static void loadImageWithFallback$default(SearchWidgetHelper helper, UrlImageView view, String url,
            boolean circular, float width, float height, int textColor, float textSize, float strokeWidth,
            String fallbackText, Integer fillColor, Typeface typeface, Drawable badge, int mask, Object marker) {
        // All other arguments are forwarded unchanged, whatever the mask holds.
        helper.loadImageWithFallback(view, url, circular, width, height, textColor, textSize, strokeWidth,
                fallbackText, fillColor, (mask & 0x400) != 0 ? null : typeface, (mask & 0x800) != 0 ? null : badge);
    }

    /**
     * Loads url into view at width x height; until it loads, or when it is missing or fails, the
     * view shows fallbackText in textColor over a fillColor shape (a circle when circular). A badge
     * is drawn over the view.
     */
    public final void loadImageWithFallback(UrlImageView view, String url, boolean circular, float width, float height,
            int textColor, float textSize, float strokeWidth, String fallbackText, Integer fillColor, Typeface typeface,
            Drawable badge) {
        // One LayerDrawable serves as the text fallback. Null text becomes empty, and its size is
        // the larger side truncated, e.g. 40.5 x 32 gives 40. The shape is an oval only when
        // circular, a null fillColor is transparent, and the stroke uses textColor at strokeWidth
        // truncated to an int.
        LayerDrawable fallback = DrawableUtils.createIconDrawable(fallbackText == null ? "" : fallbackText,
                (int) textSize, textColor, (int) Math.max(width, height), LabelDrawable.DrawMode.WRAP,
                circular ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE,
                fillColor == null ? Color.TRANSPARENT : fillColor, (int) strokeWidth, textColor);
        // The cast relies on createIconDrawable putting a LabelDrawable at layer 1; any other
        // drawable there throws ClassCastException. A null typeface leaves the label's default
        // font.
        if (typeface != null) {
            ((LabelDrawable) fallback.getDrawable(1)).textPaint.setTypeface(typeface);
        }
        // This is set before the load starts. A null badge removes any foreground left by an
        // earlier bind of a reused view.
        view.setForeground(badge);
        // The same fallback drawable is passed as placeholder, error and fallback, so the label
        // shows while loading, after a failure and for a missing url. The override sizes are
        // truncated to ints.
        ImageRequestBuilder.with(view.getContext()).url(url).circular(circular).placeholder(fallback)
                .errorDrawable(fallback).fallbackDrawable(fallback).override((int) width, (int) height)
                .imageView(view).into();
    }

    /**
     * There are three cases. A non-empty url loads with a BindImageRetryListener that may later
     * retry with fallbackUrl. An empty url with a non-empty fallbackUrl loads the fallback at
     * once. Both empty or null does nothing, and the view keeps its current image.
     */
    public final void bindImageUrl(UrlImageView urlImageView, String url, String fallbackUrl, float cornerRadius,
            int placeholderRes, int errorRes, boolean retryOnFailure) {
        if (!StringUtils4.isEmptyOrNull(url)) {
            // The radius goes through dpToPx here, while the listener keeps the raw value because
            // its retry re-enters this method and converts it once itself.
            ImageRequestBuilder.with(urlImageView.getContext()).url(url).placeholderRes(placeholderRes).errorRes(errorRes)
                    .cornerRadius(AppUtils2.dpToPx(cornerRadius)).imageView(urlImageView)
                    .listener(new BindImageRetryListener(urlImageView, retryOnFailure, fallbackUrl, cornerRadius,
                            placeholderRes, errorRes))
                    .into();
        } else if (!StringUtils4.isEmptyOrNull(fallbackUrl)) {
            // Mask 34 sets bits 2 and 0x20, so the nested call gets a null fallbackUrl and no
            // retry and cannot recurse further; radius and drawables are kept.
            bindImageUrlDefault(this, urlImageView, fallbackUrl, null, cornerRadius, placeholderRes, errorRes, false, 34, null);
        }
    }

    public final void bindImageWithTextPlaceholder(UrlImageView urlImageView, String url, boolean usePlaceholder,
            float width, float height, int textColor, float fontSize, float cornerRadius, String text,
            Integer backgroundColor, Typeface fontTypeFace, Drawable drawable) {
        // A caller-supplied drawable wins. Otherwise a text placeholder is built with width,
        // height and fontSize truncated to ints, null text as empty, and a null backgroundColor
        // replaced by the faded red colour resource.
        if (drawable == null) {
            drawable = TextPlaceholderDrawable.builder().beginConfig().width((int) width).height((int) height).textColor(textColor)
                    .fontSize((int) fontSize).useFont(fontTypeFace).cornerRadius(cornerRadius).endConfig()
                    .build(text == null ? "" : text,
                            backgroundColor == null ? ResourceUtils.getColor(R.color.faded_red) : backgroundColor.intValue());
        }
        // With usePlaceholder false, both the placeholder and error drawables are null, so the
        // drawable prepared above goes unused.
        ImageRequestBuilder.with(urlImageView.getContext()).url(url).enableAnimation(true)
                .placeholderDrawable(usePlaceholder ? drawable : null).errorDrawable(!usePlaceholder ? null : drawable)
                .imageView(urlImageView).into();
    }

    /**
     * Builds a type 0 intent: the path comes from the resolved action, and city_id and city_name
     * come from the query map. A null map leaves both null, but resolvedData itself must not be
     * null.
     */
    public final IntentModel buildHomeIntent(Pair3<String, Map<String, String>> resolvedData, String source) {
        Map<String, String> params = resolvedData.second;
        Map<String, String> params1 = resolvedData.second;
        IntentModel intentModel = new IntentModel(resolvedData.first, 0, params == null ? null : params.get("city_id"),
                params1 == null ? null : params1.get("city_name"), null, source, null, null, null);
        return intentModel;
    }

    public final IntentModel buildLocationIntent(Pair3<String, Map<String, String>> resolvedData, String placeId,
            String cityName, Integer cityId, String source) {
        Map<String, String> params = resolvedData.second;
        // When the key or the map is missing, parseToDouble gets null with -200.0 as the default,
        // a value outside the valid range of both latitude and longitude.
        double longitude = StringUtils4.parseToDouble(params == null ? null : params.get("long"), -200.0).doubleValue();
        Map<String, String> params1 = resolvedData.second;
        double latitude = StringUtils4.parseToDouble(params1 == null ? null : params1.get("lat"), -200.0).doubleValue();
        Map<String, String> params2 = resolvedData.second;
        String localityName = params2 == null ? null : params2.get("locality_name");
        // Longitude comes first in this constructor, as in buildCurrentLocationIntent. A null
        // cityId becomes 0 here and in cityIdText, e.g. null gives "0".
        GoogleLocation googleLocation = new GoogleLocation(longitude, latitude, localityName, BooleanUtils.intOrZero(cityId));
        if (placeId != null) {
            googleLocation.setPlaceId(placeId);
        }
        String cityIdText = String.valueOf(BooleanUtils.intOrZero(cityId));
        // The path is always listing with type 3, whatever path resolvedData carries.
        return new IntentModel("listing", 3, cityIdText, cityName, null, source, googleLocation, null, null);
    }

    public final IntentModel buildCurrentLocationIntent(String path, LocationData locationData, String source) {
        // With the new search widget flag off, this returns a type 1 intent with no calendar. Its
        // location is named by the current_location string and falls back to 0.0, 0.0 when
        // locationData is null.
        if (!AbConfigManager.getInstance().shouldShowNewSearchWidgetAny()) {
            GoogleLocation googleLocation = new GoogleLocation(
                    BooleanUtils.doubleOrZero(locationData == null ? null : Double.valueOf(locationData.getLongitude())),
                    BooleanUtils.doubleOrZero(locationData == null ? null : Double.valueOf(locationData.getLatitude())),
                    ResourceUtils.getString(R.string.current_location));
            IntentModel intentModel = new IntentModel(path, 1, null, null, null, source, googleLocation, null, null);
            return intentModel;
        }
        // Starts from default dates and rooms. A partial last search leaves all three defaults in
        // place rather than mixing stored and default values.
        CalendarData calendarData = CalendarData.createDefault();
        SearchDateStore lastSearchState = SearchDateStore.INSTANCE;
        // Restores the last search only when dates and rooms are all present.
        if ((lastSearchState.checkInDate != null) & (lastSearchState.checkOutDate != null)
                & (lastSearchState.roomsConfig != null)) {
            calendarData.setCheckInDate(lastSearchState.checkInDate);
            calendarData.setCheckOutDate(lastSearchState.checkOutDate);
            calendarData.setRoomsConfig(lastSearchState.roomsConfig);
        }
        GoogleLocation googleLocation = this.toGoogleLocation(locationData);
        // Type 2 carries the calendar, and its location comes from
        // SearchUtils.buildCurrentLocation rather than the plain constructor used in the flag-off
        // branch.
        IntentModel intentModel = new IntentModel(path, 2, null, null, null, source, googleLocation, calendarData, null);
        return intentModel;
    }

    /**
     * Returns a new list, in input order, holding the resolved form of each config that
     * isValidWidget accepts. A config whose resolve returns null is dropped without notice, and
     * the input list itself is only read.
     */
    public final List<OyoWidgetConfig> getSupportedConfigs(List<? extends OyoWidgetConfig> currentConfigsList,
            WidgetConfigHelper widgetUtil) {
        List<OyoWidgetConfig> list = new ArrayList<>();
        for (OyoWidgetConfig config : currentConfigsList) {
            if (widgetUtil.isValidWidget(config)) {
                OyoWidgetConfig resolved = widgetUtil.resolve(config);
                if (resolved == null) {
                    continue;
                }
                list.add(resolved);
            }
        }
        return list;
    }

    public final GoogleLocation toGoogleLocation(LocationData locationData) {
        // Both current-location paths, buildCurrentLocationIntent and buildLocalityDealSearch, go
        // through this one conversion.
        return SearchUtils.buildCurrentLocation(locationData);
    }

    public final Pair3<OyoWidgetConfig, Integer> getSearchResultsHeaderDateGuestConfigWithIndex(
            List<? extends OyoWidgetConfig> rawScreenConfigs, DateRoomSelectionVm dateRoomSelectionVm) {
        // Takes the first config of type 250, attaches the view model to it, and returns it with
        // its index from indexOf. With no such config the result is null, not an empty pair. The
        // cast means any type 250 config must be a SearchResultsHeaderDateGuestConfig.
        OyoWidgetConfig headerConfig = null;
        Iterator<? extends OyoWidgetConfig> iterator = rawScreenConfigs.iterator();
        while (iterator.hasNext()) {
            OyoWidgetConfig config = iterator.next();
            // 250 is the search results header date/guest widget
            if (config.getTypeInt() == 250) {
                headerConfig = config;
                break;
            }
        }
        Pair3<OyoWidgetConfig, Integer> result = null;
        if (headerConfig != null) {
            ((SearchResultsHeaderDateGuestConfig) headerConfig).setDateRoomSelectionVm(dateRoomSelectionVm);
            int index = rawScreenConfigs.indexOf(headerConfig);
            result = new Pair3<>(headerConfig, index);
        }
        return result;
    }

    public final HomePageItem getOrCreateHomePageItem(SP1DealsSetupModel setupModel) {
        // A created item is not stored on setupModel, so each call without a home page item
        // returns a new object. Its id is the deal id parsed with -1 as the default, e.g. "42"
        // gives 42.
        HomePageItem item = setupModel.getHomePageItem();
        if (item == null) {
            item = new HomePageItem();
            item.id = StringUtils4.parseInt(setupModel.getDealId(), -1);
        }
        return item;
    }

    public final List<OyoWidgetConfig> getHeaderConfigs(List<? extends OyoWidgetConfig> configs) {
        // Keeps types 250 and 268 in their original order. removeHeaderConfigs returns exactly the
        // other configs, so together the two split a list with nothing lost.
        List<OyoWidgetConfig> list = new ArrayList<>();
        for (OyoWidgetConfig config : configs) {
            int typeInt = config.getTypeInt();
            if (typeInt == 250 || typeInt == 268) {
                list.add(config);
            }
        }
        return list;
    }

    public final boolean isDealsPath(String path) {
        // Objects.equals makes a null path simply false.
        return Objects.equals(path, "deals");
    }

    public final DealSearch buildDealSearch(Pair3<String, Map<String, String>> resolvedData,
            SP1DealsSetupModel sP1DealsSetupModel) {
        Map<String, String> params = resolvedData.second;
        DealCitySearchRequest cityRequest = null;
        City city;
        String cityId;
        // City lookup prefers city_id; city_name is tried only when there is no id or the id finds
        // no city. A null map leaves city null.
        if (params != null && (cityId = params.get("city_id")) != null) {
            city = CitiesManager.get().getCityById(StringUtils4.parseInt(cityId));
        } else {
            city = null;
        }
        if (city == null && params != null) {
            String cityName = params.get("city_name");
            if (cityName != null) {
                city = CitiesManager.get().getCity(cityName);
            }
        }
        SearchData searchData = sP1DealsSetupModel.getSearchData();
        SearchResultInitData initData;
        LogParamsForSearchRequest logParams;
        // Without search data, the result carries only the path and type 0, with no request, init
        // data or log params.
        if (searchData == null) {
            initData = null;
            logParams = null;
        } else {
            String collectionName = sP1DealsSetupModel.getTitle() + " : All of city";
            SearchDate checkInDate = searchData.getCheckInDate();
            // Missing dates and rooms fall back to the app's default check-in, default check-out
            // and RoomsConfig.get(), for both branches below.
            if (checkInDate == null) {
                checkInDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn());
            }
            SearchDate checkOutDate = searchData.getCheckOutDate();
            if (checkOutDate == null) {
                checkOutDate = SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut());
            }
            RoomsConfig roomsConfig = searchData.getRoomsConfig();
            if (roomsConfig == null) {
                roomsConfig = RoomsConfig.get();
            }
            HomePageItem item = INSTANCE.getOrCreateHomePageItem(sP1DealsSetupModel);
            // SearchParams data yields a DealCitySearchRequest. A missing city becomes an empty
            // name and id 0, and a null deal id falls back to the item's id as text, e.g. a
            // created item with id -1 gives "-1".
            if (searchData instanceof SearchParams) {
                String cityName = city == null ? null : city.name;
                String dealId = sP1DealsSetupModel.getDealId();
                DealCitySearchRequest request = new DealCitySearchRequest(cityName == null ? "" : cityName,
                        BooleanUtils.intOrZero(city == null ? null : Integer.valueOf(city.id)),
                        dealId == null ? String.valueOf(BooleanUtils.intOrZero(Integer.valueOf(item.id))) : dealId,
                        new DealInfo(item), (SearchParams) searchData, checkInDate, checkOutDate, roomsConfig);
                DealsMetaData metaData = item.metaData;
                // Tags are copied only when non-empty; otherwise the request keeps its own value.
                if (!StringUtils4.isEmptyOrNull(metaData == null ? null : metaData.tags)) {
                    DealsMetaData metaData1 = item.metaData;
                    request.setTags(metaData1 == null ? null : metaData1.tags);
                }
                logParams = new LogParamsForSearchRequest(sP1DealsSetupModel.getTitle(), " ", request.getSearchText(),
                        "City Search", "Collection", collectionName);
                initData = null;
                cityRequest = request;
            } else if (searchData instanceof SearchResultInitData) {
                // SearchResultInitData data instead fills a builder. The filter store gets the
                // city name, city id and deal id, the flow is marked as a deal flow, the search
                // text is the city name, and the base model configs are carried over from the
                // incoming data.
                SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkInDate, checkOutDate, roomsConfig);
                builder.homePageItem = item;
                builder.updateHopDeal();
                SearchFilterBuilder filterStore = builder.filterStore;
                filterStore.setCityName(city == null ? null : city.name);
                filterStore.setCityId(city == null ? null : Integer.valueOf(city.id));
                String dealId = sP1DealsSetupModel.getDealId();
                filterStore.setDealId(dealId == null
                        ? String.valueOf(BooleanUtils.intOrZero(item == null ? null : Integer.valueOf(item.id))) : dealId);
                builder.dealFlow = Boolean.TRUE;
                builder.searchText = city == null ? null : city.name;
                builder.listOfBaseModelConfigs = ((SearchResultInitData) searchData).getListOfBaseModelConfigs();
                initData = builder.build();
                logParams = new LogParamsForSearchRequest(sP1DealsSetupModel.getTitle(), " ",
                        initData == null ? null : initData.getSearchText(), "City Search", "Collection", collectionName);
            } else {
                // Any other SearchData type yields no request, init data or log params.
                initData = null;
                logParams = null;
            }
        }
        // At most one of cityRequest and initData is non-null, and the SearchData type decides
        // which.
        return new DealSearch(resolvedData.first, Integer.valueOf(0), cityRequest, null, initData, logParams);
    }

    public final DealSearch buildLocalityDealSearch(String path, LocationData locationData,
            SP1DealsSetupModel sP1DealsSetupModel) {
        // Locality version of buildDealSearch. The search centres on the current location rather
        // than a city, and the result is type 1 with a DealLocalitySearchRequest.
        GoogleLocation googleLocation = this.toGoogleLocation(locationData);
        HomePageItem item = this.getOrCreateHomePageItem(sP1DealsSetupModel);
        boolean noSearchTags = StringUtils4.isEmptyOrNull(sP1DealsSetupModel.getSearchTags());
        DealLocalitySearchRequest localityRequest = null;
        ArrayList<City> cities;
        City city;
        // & binds tighter than &&, so without search tags the rest is not evaluated. A city is
        // picked only when the item's city ids map to exactly one known city and the item is shown
        // by locality; otherwise city stays null and no city name is set below.
        if (!noSearchTags && !AppUtils2.isNullOrEmptyCollection(cities = AppUtils.filterCitiesByIds(item.getCityIds()))
                & cities.size() == 1 & item.isShowByLocality()) {
            city = cities.get(0);
        } else {
            city = null;
        }
        SearchData searchData = sP1DealsSetupModel.getSearchData();
        SearchResultInitData initData;
        LogParamsForSearchRequest logParams;
        if (searchData == null) {
            localityRequest = null;
            initData = null;
            logParams = null;
        } else {
            String collectionName = sP1DealsSetupModel.getTitle() + " : All of city";
            SearchDate checkInDate = searchData.getCheckInDate();
            SearchDate checkIn = checkInDate == null ? SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckIn()) : checkInDate;
            SearchDate checkOutDate = searchData.getCheckOutDate();
            SearchDate checkOut = checkOutDate == null ? SearchDate.getDefaultSearchDate(AppUtils.getDefaultCheckOut()) : checkOutDate;
            RoomsConfig roomsConfig = searchData.getRoomsConfig();
            RoomsConfig rooms = roomsConfig == null ? RoomsConfig.get() : roomsConfig;
            if (searchData instanceof SearchParams) {
                String dealId = sP1DealsSetupModel.getDealId();
                // The locality request uses the current location and the same deal id fallback as
                // buildDealSearch. Tags and the single city name are added only when present.
                localityRequest = new DealLocalitySearchRequest(googleLocation,
                        dealId == null ? String.valueOf(BooleanUtils.intOrZero(item == null ? null : Integer.valueOf(item.id))) : dealId,
                        new DealInfo(item), (SearchParams) searchData, checkIn, checkOut, rooms);
                String tags = item != null && item.metaData != null ? item.metaData.tags : null;
                if (!StringUtils4.isEmptyOrNull(tags)) {
                    localityRequest.setTags(tags);
                }
                if (city != null) {
                    localityRequest.setCity(city.name);
                }
                logParams = new LogParamsForSearchRequest(sP1DealsSetupModel.getTitle(), " ", localityRequest.getSearchText(),
                        "City Search", "Collection", collectionName);
                initData = null;
            } else if (searchData instanceof SearchResultInitData) {
                SearchResultInitData.Builder builder = new SearchResultInitData.Builder(checkIn, checkOut, rooms);
                builder.homePageItem = item;
                builder.updateHopDeal();
                SearchFilterBuilder filterStore = builder.filterStore;
                // The filter store gets the place id and the coordinates in lat, lng order. The
                // search is marked both nearby and deal flow, with the location's name as search
                // text.
                filterStore.setPlaceId(googleLocation.getPlaceId());
                filterStore.setCoordinate(googleLocation.lat, googleLocation.lng);
                String dealId = sP1DealsSetupModel.getDealId();
                filterStore.setDealId(dealId == null
                        ? String.valueOf(BooleanUtils.intOrZero(item == null ? null : Integer.valueOf(item.id))) : dealId);
                if (city != null) {
                    filterStore.setCityName(city.name);
                }
                builder.nearbySearch = builder.dealFlow = Boolean.TRUE;
                builder.searchText = googleLocation.name;
                builder.listOfBaseModelConfigs = ((SearchResultInitData) searchData).getListOfBaseModelConfigs();
                initData = builder.build();
                logParams = new LogParamsForSearchRequest(sP1DealsSetupModel.getTitle(), " ",
                        initData == null ? null : initData.getSearchText(), "City Search", "Collection", collectionName);
            } else {
                initData = null;
                logParams = null;
            }
        }
        // The city request slot is always null here, and type 1 marks a locality deal search.
        return new DealSearch(path, Integer.valueOf(1), null, localityRequest, initData, logParams);
    }

    public final ScreenConfigs getScreenConfigs(List<? extends OyoWidgetConfig> oldConfigsList,
            List<? extends OyoWidgetConfig> newConfigsList, CacheHelper listUtil) {
        // Returns either a diff to apply to the shown list or a new list to swap in, and the
        // boolean tells which.
        ConfigDiffResult diff = listUtil.calculateDiff(oldConfigsList, newConfigsList);
        ScreenConfigs configs;
        // Small changes are applied in place; otherwise the whole list is replaced.
        if (diff.getChanges().size() <= 2) {
            // E.g. with 2 changes, the diff is applied to oldConfigsList and its plugins are
            // refreshed from newConfigsList. With 3 changes, applyDiff and transferPlugins are
            // skipped, and the new list keeps whatever plugins it already has.
            listUtil.applyDiff(oldConfigsList, diff);
            transferPlugins(oldConfigsList, newConfigsList);
            configs = new ScreenConfigs(null, diff, false);
        } else {
            configs = new ScreenConfigs(newConfigsList, null, true);
        }
        return configs;
    }

    public final void performHaptic(View view) {
        view.performHapticFeedback(1, 2);
    }

    public final DateRoomSelectionVm toDateRoomSelectionVm(CalendarData calendarData, WidgetProvider labelProvider) {
        // Returns null for null calendarData. Missing dates or show texts become empty titles, and
        // missing rooms give zero counts. The night count is computed from the two calendars,
        // either of which may be null.
        DateRoomSelectionVm vm = null;
        if (calendarData != null) {
            SearchDate checkInDate = calendarData.getCheckInDate();
            SearchDate checkOutDate = calendarData.getCheckOutDate();
            RoomsConfig roomsConfig = calendarData.getRoomsConfig();
            vm = new DateRoomSelectionVm();
            String checkOutText = "";
            String checkInText;
            if (checkInDate == null || (checkInText = checkInDate.getShowText()) == null) {
                checkInText = "";
            }
            vm.title = checkInText;
            if (checkOutDate != null) {
                String showText = checkOutDate.getShowText();
                if (showText != null) {
                    checkOutText = showText;
                }
            }
            vm.checkOutTitle = checkOutText;
            vm.nightCount = DateUtils.nightsBetween(checkInDate == null ? null : checkInDate.getCalendar(),
                    checkOutDate == null ? null : checkOutDate.getCalendar());
            // dateLabel is set only for a default selection, from the provider's first title, and
            // is null when no provider is given. Otherwise the field keeps its initial value.
            if (calendarData.isDefaultSelection()) {
                vm.dateLabel = labelProvider == null ? null : labelProvider.getTitleAt(0);
            }
            vm.adultCount = BooleanUtils.intOrZero(roomsConfig == null ? null : Integer.valueOf(roomsConfig.getAdultsCount()));
            vm.childCount = BooleanUtils.intOrZero(roomsConfig == null ? null : Integer.valueOf(roomsConfig.getChildrenCount()));
            vm.roomCount = BooleanUtils.intOrZero(roomsConfig == null ? null : Integer.valueOf(roomsConfig.getRoomCount()));
        }
        return vm;
    }

    public final CalendarData getCachedCalendarData(FileStorage internalFileManager) {
        SearchWidgetListResponseCache cache = SearchWidgetListResponseCache.get(internalFileManager);
        CalendarData calendarData = null;
        // Returns null unless the cache exists and its first cached header widget has type
        // search_page_header with data holding a date-room config; only that first widget is
        // checked. The check-in and check-out timestamps are turned into text and wrapped in
        // SearchDates with the two patterns shown, and rooms come from the room and guest counts.
        if (cache != null) {
            List<OyoWidgetConfig> cachedHeaderWidgets = cache.getCachedHeaderWidgets();
            if (!AppUtils2.isNullOrEmptyCollection(cachedHeaderWidgets)) {
                OyoWidgetConfig config = cachedHeaderWidgets.get(0);
                if (Objects.equals("search_page_header", config.getType())) {
                    // The cast assumes a search_page_header widget is a SearchHeaderConfig.
                    SearchHeaderData headerData = ((SearchHeaderConfig) config).getData();
                    if (headerData != null) {
                        SearchHeaderData.DateRoomConfig dateRoomConfig = headerData.getDateRoomConfig();
                        if (dateRoomConfig != null) {
                            SearchDate checkInDate = new SearchDate(String.valueOf(dateRoomConfig.getCheckInTimeStamp()),
                                    "yyyy-MM-dd", "EEE, dd MMM");
                            SearchDate checkOutDate = new SearchDate(String.valueOf(dateRoomConfig.getCheckOutTimeStamp()),
                                    "yyyy-MM-dd", "EEE, dd MMM");
                            RoomsConfig roomsConfig = RoomsConfig.get(dateRoomConfig.getRoomCount(),
                                    dateRoomConfig.getGuestCount());
                            calendarData = new CalendarData(checkInDate, checkOutDate, roomsConfig);
                        }
                    }
                }
            }
        }
        return calendarData;
    }

    public final Hop buildHop(HopInfo hopInfo, SP1DealsSetupModel sP1DealsSetupModel) {
        City city = hopInfo.getCity();
        // Builds a synthetic listing action whose only parameter is the hop city's id, or "0" with
        // no city, and reuses buildDealSearch. Without city_name there is no name fallback, so an
        // id that matches no city leaves the city empty.
        Map map = MapUtils2.mapOf(new Pair<>("city_id",
                String.valueOf(BooleanUtils.intOrZero(city == null ? null : Integer.valueOf(city.id)))));
        DealSearch dealSearch = this.buildDealSearch(new Pair3<>("listing", map), sP1DealsSetupModel);
        // Only the city request, init data and log params are kept; the DealSearch's path and type
        // are dropped.
        return new Hop(dealSearch.getDealCitySearchRequest(), dealSearch.getSearchResultInitData(),
                dealSearch.getLogParamsForSearchRequest());
    }

    public final HopInfo buildHopInfo(HomePageItem dealItem) {
        List<Integer> cityIds = dealItem.getCityIds();
        ArrayList<City> cities = AppUtils.filterCitiesByIds(cityIds);
        // If the item's ids match no known city, the method returns null at once.
        boolean noCities = AppUtils2.isNullOrEmptyCollection(cities);
        HopInfo hopInfo = null;
        if (noCities) {
            return null;
        }
        // Hop info is built only when isValidIndex accepts index 1 of the filtered cities and the
        // metadata marks a hop reduction deal. The city is looked up from the first raw id in
        // cityIds, not from the filtered list, and every other case returns null.
        if (AppUtils2.isValidIndex(cities, 1)) {
            DealsMetaData metaData = dealItem.metaData;
            if (metaData != null && metaData.isHopReductionDeal) {
                City city = CitiesManager.get().getCityById(cityIds.get(0).intValue());
                hopInfo = new HopInfo(Boolean.TRUE, city, " ", "City Search");
            }
        }
        return hopInfo;
    }

    public final List<OyoWidgetConfig> removeHeaderConfigs(List<? extends OyoWidgetConfig> configs) {
        // This is the complement of getHeaderConfigs and preserves input order.
        Iterable iterable = CollectionUtils.toList(configs);
        List<OyoWidgetConfig> list = new ArrayList<>();
        for (Object item : iterable) {
            OyoWidgetConfig config = (OyoWidgetConfig) item;
            if (config.getTypeInt() != 268 && config.getTypeInt() != 250) {
                list.add(config);
            }
        }
        return list;
    }

    public final Pair3<String, Map<String, String>> resolveActionUrl(String actionUrl) {
        // Callers in this class read first as the path and second as the query map, which they
        // check for null.
        Pair3<String, Map<String, String>> pathQuery = AppUtils2.getPathQuery(actionUrl);
        return pathQuery;
    }

    // Attaches plugins to the widget configs and returns the recent search orientation.
    public final String setupWidgetPlugins(List<? extends OyoWidgetConfig> oyoWidgetConfigs,
            SearchPage1Logger actionListener, EventBus3 eventsManager,
            WidgetConfigCallback widgetConfigUpdateListener, boolean isDealFlow) {
        // Every config gets the page name and its list index as position, counted over all
        // configs. E.g. the third config gets 2 even when its type gets no plugin.
        int position = 0;
        // Orientation starts as horizontal, and each recent search config (type 132) overwrites
        // it, so the last one wins. A recent search config without an orientation value resets it
        // to horizontal.
        String orientation = "horizontal";
        for (OyoWidgetConfig config : oyoWidgetConfigs) {
            config.setPageName("Search Page 1");
            config.setPosition(position);
            // Each case checks the config's class first. A config whose type number does not match
            // its class gets no plugin and keeps any plugin it had.
            switch (config.getTypeInt()) {
                case 116:
                    if (config instanceof RecommendedHotelWidgetConfig) {
                        RecommendedHotelWidgetPresenter plugin = new RecommendedHotelWidgetPresenter(
                                (RecommendedHotelWidgetConfig) config, BackgroundExecutor.getInstance());
                        plugin.onLabel("Search Page 1");
                        config.setPlugin(plugin);
                    }
                    break;
                case 132:
                    if (config instanceof RecentSearchWidgetConfig) {
                        RecentSearchWidgetConfig recentConfig = (RecentSearchWidgetConfig) config;
                        RecentSearchWidgetPresenter plugin = new RecentSearchWidgetPresenter(recentConfig, BackgroundExecutor.getInstance());
                        plugin.setSearchListener(actionListener);
                        plugin.setEventBus(eventsManager);
                        JsonElement data = recentConfig.data;
                        JsonObject json;
                        JsonElement orientationValue;
                        // Any missing step, from null data to a null string, falls back to
                        // horizontal.
                        if (data == null || (json = BooleanUtils.toJsonMap(data)) == null
                                || (orientationValue = json.get("orientation")) == null
                                || (orientation = orientationValue.getAsString()) == null) {
                            orientation = "horizontal";
                        }
                        config.setPlugin(plugin);
                    }
                    break;
                case 134:
                    if (config instanceof DealsSectionConfig) {
                        DealsSectionWidget plugin = new DealsSectionWidget((DealsSectionConfig) config);
                        plugin.setLabel("Search Page 1");
                        config.setPlugin(plugin);
                    }
                    break;
                case 136:
                    if (config instanceof ImageWidgetSectionConfig) {
                        ImageWidgetSectionPresenter plugin = new ImageWidgetSectionPresenter((ImageWidgetSectionConfig) config);
                        plugin.trackEvent("Search Page 1");
                        config.setPlugin(plugin);
                    }
                    break;
                case 261:
                    if (config instanceof GridWidgetConfig) {
                        GridWidgetPlugin plugin = new GridWidgetPlugin((GridWidgetConfig) config);
                        plugin.setActionListener(actionListener);
                        config.setPlugin(plugin);
                    }
                    break;
                case 263:
                    if (config instanceof GenericRewardWidgetConfig) {
                        config.setPlugin(new GenericRewardWidgetPlugin((GenericRewardWidgetConfig) config));
                    }
                    break;
                case 268:
                    // Type 268 gets only the deal flow flag and no plugin.
                    if (config instanceof SearchPage1AutocompleteSearchConfig) {
                        ((SearchPage1AutocompleteSearchConfig) config).setDealFlow(isDealFlow);
                    }
                    break;
                case 288:
                    if (config instanceof SearchPage1PopularLocalitiesConfig) {
                        PopularLocalitiesWidgetPresenter plugin = new PopularLocalitiesWidgetPresenter(
                                (SearchPage1PopularLocalitiesConfig) config);
                        plugin.trackTitle("Search Page 1");
                        config.setPlugin(plugin);
                    }
                    break;
                default:
                    break;
            }
            position++;
        }
        return orientation;
    }
}
