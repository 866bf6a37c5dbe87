/*
 * Loads and presents the places-of-interest data of a nearby widget. When no load is running and
 * the config's data state is not 3, loadData sets the state to 2. It then asks HotelApiInteractor
 * for nearby hotels of the hotel id found in the footer CTA's action URL, with this class as
 * listener. On the background executor, a successful response becomes place lists on the config,
 * which is marked state 3 and sent to the WidgetConfigCallback as a copy through onWidgetUpdate.
 * An error keeps state 3 when places are already cached; otherwise it sets 4 and publishes the
 * config through onWidgetLoaded.
 */
package unnamed;

import kotlin.Lazy;

import kotlin.collections.CollectionsKt;

import kotlin.LazyKt;

import kotlin.jvm.internal.StringCompanionObject;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.google.android.gms.common.util.CollectionUtils;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.HotelNearbyWidgetData;
import com.lormevan.consumer.hotel_v2.model.NearbyFooterCta;
import com.lormevan.consumer.hotel_v2.model.PlaceItemData;
import com.lormevan.consumer.hotel_v2.model.PlacesOfInterestData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.CTAData;
import com.lormevan.consumer.hotelmap.model.PlaceOfInterest;
import com.lormevan.consumer.hotelmap.model.PlaceOfInterestItem;
import com.lormevan.consumer.hotelmap.model.PlacesOfInterest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;

public final class NearbyWidgetPresenter extends BaseEventWidget implements HotelWizardReceiver, CopyProvider<HotelNearbyWidgetConfig>,
        WidgetCallbacks, WidgetPresenter<HotelNearbyWidgetConfig>, PluginContract, HotelApiInteractor.HotelNearbyListener {
    /**
     * Shared mutable config: the loading and error paths change its data state and place list in
     * place, while listeners get either this object or a copy of it.
     */
    public HotelNearbyWidgetConfig config;
    /**
     * Creates the HotelApiInteractor through HelperFactory on the first getHelper call and reuses
     * it afterwards.
     */
    public final Lazy helperLazy;
    /**
     * Volatile because applyPlaces clears it on the background executor while loadData reads it;
     * while it is true, loadData returns without starting another fetch.
     */
    public volatile boolean isLoading;
    /**
     * Only written in onVisibilityChanged, and only to true, so once visible the presenter stays
     * ready.
     */
    public boolean isReady;
    /**
     * Set to true by the first qualifying onVisible call and not cleared in this class, so
     * pluginEvents records the widget view at most once through it.
     */
    public boolean isRequestInFlight;
    public final HotelNearbyWidgetEvents pluginEvents;
    public WidgetConfigCallback listener;
    /**
     * Assigned on the background executor in the constructor, so it can still be null when
     * attachContract or onVisible runs; both then skip analytics.
     */
    public HotelDetailsAnalytics nearbyManager;

    public NearbyWidgetPresenter(HotelNearbyWidgetConfig config) {
        this.config = config;
        helperLazy = LazyKt.lazy(HelperFactory.INSTANCE);
        pluginEvents = new HotelNearbyWidgetEvents() {
            @Override
            public void onVisible() {
                // The in-flight flag is set before the analytics null check, so once a visible
                // event has passed this test, later ones return here.
                if (!requestInFlightOf(NearbyWidgetPresenter.this) && readyOf(NearbyWidgetPresenter.this)) {
                    setRequestInFlight(NearbyWidgetPresenter.this, true);
                    HotelDetailsAnalytics analytics = nearbyManagerOf(NearbyWidgetPresenter.this);
                    if (analytics != null) {
                        OyoWidgetConfig widgetConfig = getConfig();
                        // With no config the view is tracked with id -1 and a null title and type.
                        int id = widgetConfig == null ? -1 : widgetConfig.getId();
                        HotelNearbyWidgetConfig titleConfig = getConfig();
                        String title = titleConfig == null ? null : titleConfig.getTitle();
                        HotelNearbyWidgetConfig typeConfig = getConfig();
                        analytics.trackWidgetView(id, title, typeConfig != null ? typeConfig.getType() : null);
                    }
                }
            }
        };
        // The analytics object is created in the background and kept in nearbyManager.
        BackgroundExecutor.getInstance().execute(() -> nearbyManager = new HotelDetailsAnalytics(null, 1, null));
    }

    /**
     * Static accessors that pluginEvents uses to read and set the presenter's flags and analytics
     * object.
     */
    public static final HotelDetailsAnalytics nearbyManagerOf(NearbyWidgetPresenter presenter) {
        return presenter.nearbyManager;
    }

    public static final boolean requestInFlightOf(NearbyWidgetPresenter presenter) {
        return presenter.isRequestInFlight;
    }

    public static final boolean readyOf(NearbyWidgetPresenter presenter) {
        return presenter.isReady;
    }

    public static final void setRequestInFlight(NearbyWidgetPresenter presenter, boolean isRequestInFlight) {
        presenter.isRequestInFlight = isRequestInFlight;
    }

    /**
     * Runs on the background executor after a failed load that had no cached places.
     */
    public static final void notifyConfigLoaded(NearbyWidgetPresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.publishConfig();
    }

    /**
     * Runs on the background executor. The parsed list replaces the config's places only when both
     * exist, but the state becomes 3 either way. isLoading is cleared before loadPlaces, so a
     * loadData call made from the listener's update is not blocked, and with state 3 it does not
     * fetch again.
     */
    public static final void applyPlaces(NearbyWidgetPresenter presenter, HotelListResponse response) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        List<PlacesOfInterestData> places = presenter.parsePlaces(response);
        if (places != null) {
            HotelNearbyWidgetConfig widgetConfig = presenter.getConfig();
            HotelNearbyWidgetData data;
            if (widgetConfig == null) {
                data = null;
            } else {
                data = widgetConfig.getData();
            }
            if (data != null) {
                data.setPoiList(places);
            }
        }
        HotelNearbyWidgetConfig currentConfig = presenter.config;
        if (currentConfig != null) {
            currentConfig.setDataState(3);
        }
        presenter.isLoading = false;
        presenter.loadPlaces();
    }

    /**
     * Passes this presenter as the copy provider, so createCopy below builds the object sent to
     * the listener.
     */
    public final void loadPlaces() {
        deliverCopy(this);
    }

    public final HotelApiInteractor getHelper() {
        return (HotelApiInteractor) helperLazy.getValue();
    }

    @Override
    public void setStaggeredGridSpecProvider(IntMapper staggeredGridSpecProvider) {
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getInitialValue() {
        return 22;
    }

    @Override
    public void onPause() {
    }

    /**
     * True for a null config, a null state or any state other than 3; for example, state 4 after
     * an error lets the next loadData fetch again.
     */
    public final boolean isDataMissing() {
        HotelNearbyWidgetConfig widgetConfig = config;
        Integer state;
        if (widgetConfig == null) {
            state = null;
        } else {
            state = widgetConfig.getDataState();
        }
        return state == null || state.intValue() != 3;
    }

    @Override
    public void attachContract(HotelWizardContract hotelWizardContract) {
        Intrinsics.checkNotNullParameter(hotelWizardContract, "provider");
        HotelDetailsAnalytics analytics = nearbyManager;
        if (analytics != null) {
            analytics.onEnvironmentInfoChanged(hotelWizardContract);
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, WidgetConfigCallback listener) {
        // Hidden events are ignored, so isReady is never set back to false here.
        if (isVisible) {
            isReady = isVisible;
            pluginEvents.onVisible();
        }
    }

    /**
     * Runs on the caller's thread and clears isLoading at once. For example, config data that
     * already holds two places gets state 3 and the listener is not called; a null or empty list
     * gets state 4, and the config is published from the background executor.
     */
    @Override
    public void onNearbyError(int requestCode, ServerErrorModel model) {
        isLoading = false;
        HotelNearbyWidgetConfig widgetConfig = config;
        List<PlacesOfInterestData> poiList = null;
        if ((widgetConfig == null ? null : widgetConfig.getData()) != null) {
            HotelNearbyWidgetConfig cachedConfig = config;
            if (cachedConfig != null) {
                HotelNearbyWidgetData dataCached = cachedConfig.getData();
                if (dataCached != null) {
                    poiList = dataCached.getPoiList();
                }
            }
            if (!AppUtils2.isNullOrEmptyCollection(poiList)) {
                HotelNearbyWidgetConfig loadedConfig = config;
                if (loadedConfig == null) {
                    return;
                }
                loadedConfig.setDataState(3);
                return;
            }
        }
        HotelNearbyWidgetConfig failedConfig = config;
        if (failedConfig != null) {
            failedConfig.setDataState(4);
        }
        BackgroundExecutor.getInstance().execute(() -> notifyConfigLoaded(this));
    }

    @Override
    public void onNearbyLoaded(HotelListResponse response) {
        // An empty or null hotel list is applied as loaded with no places; isLoading is cleared
        // once the places have been applied.
        BackgroundExecutor.getInstance().execute(() -> applyPlaces(this, response));
    }

    /**
     * Looks only at the first hotel: a null response, a null or empty hotel list, or a first hotel
     * without points of interest all give null.
     */
    public final PlacesOfInterest findPlacesOfInterest(HotelListResponse response) {
        PlacesOfInterest placesOfInterest = null;
        if (response != null) {
            List<Hotel> hotels = response.hotels;
            if (hotels != null) {
                if (AppUtils2.isValidIndex(hotels, 0)) {
                    Hotel hotel = CollectionsKt.getOrNull(hotels, 0);
                    if (!CollectionUtils.isEmpty(hotel == null ? null : hotel.pointsOfInterest)) {
                        placesOfInterest = new PlacesOfInterest(hotels.get(0).pointsOfInterest);
                    }
                }
                return placesOfInterest;
            }
        }
        return null;
    }

    /**
     * Builds one PlacesOfInterestData per category that has items, and each item gets its name,
     * the star icon and, when positive, its distance. Categories with null or empty items are also
     * removed from placesOfInterest.data through the iterator. If every category is empty, the
     * result is an empty list rather than null.
     */
    public final List<PlacesOfInterestData> parsePlaces(HotelListResponse response) {
        PlacesOfInterest placesOfInterest = findPlacesOfInterest(response);
        if (placesOfInterest != null && !AppUtils2.isNullOrEmptyCollection(placesOfInterest.data)) {
            ArrayList<PlacesOfInterestData> places = new ArrayList<>();
            ListIterator<PlaceOfInterest> placeOfInterestListIterator = placesOfInterest.data.listIterator();
            while (placeOfInterestListIterator.hasNext()) {
                Object next = placeOfInterestListIterator.next();
                Intrinsics.checkNotNullExpressionValue(next, "placeOfInterestListIterator.next()");
                PlaceOfInterest placeOfInterest = (PlaceOfInterest) next;
                if (AppUtils2.isNullOrEmptyCollection(placeOfInterest.items)) {
                    placeOfInterestListIterator.remove();
                    continue;
                }
                PlacesOfInterestData poiData = new PlacesOfInterestData();
                poiData.setName(placeOfInterest.displayName);
                ArrayList<PlaceItemData> itemList = new ArrayList<>();
                for (PlaceOfInterestItem item : placeOfInterest.items) {
                    PlaceItemData itemData = new PlaceItemData();
                    itemData.setText(item.name);
                    itemData.setIcon(ResourceUtils.getString(R.string.icon_star));
                    double distance = item.distance;
                    if (distance > 0.0) {
                        StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                        // The distance is printed with one decimal in the English locale, so 2.34
                        // gives "2.3 Km" on any device locale; zero or negative distances leave
                        // the field unset.
                        String formattedDistance = String.format(Locale.ENGLISH, "%.1f Km",
                                Arrays.copyOf(new Object[]{Double.valueOf(distance)}, 1));
                        Intrinsics.checkNotNullExpressionValue(formattedDistance, "format(locale, format, *args)");
                        itemData.setDistance(formattedDistance);
                    }
                    itemList.add(itemData);
                }
                poiData.setItem(itemList);
                places.add(poiData);
            }
            return places;
        }
        return null;
    }

    /**
     * The listener is stored before the isLoading check, so later results go to the latest caller
     * even when this call starts nothing.
     */
    @Override
    public void loadData(boolean b, WidgetConfigCallback listener) {
        this.listener = listener;
        if (isLoading) {
            return;
        }
        if (isDataMissing()) {
            // Marked before the request is sent, so overlapping loadData calls return early until
            // a result or an error arrives.
            isLoading = true;
            HotelNearbyWidgetConfig loadingConfig = this.config;
            if (loadingConfig != null) {
                loadingConfig.setDataState(2);
            }
            HotelNearbyWidgetConfig config = this.config;
            if (config != null) {
                HotelNearbyWidgetData data = config.getData();
                if (data != null) {
                    NearbyFooterCta footerCtaData = data.getFooterCtaData();
                    if (footerCtaData != null) {
                        CTA cta = footerCtaData.getCta();
                        if (cta != null) {
                            CTAData ctaData = cta.getCtaData();
                            if (ctaData != null) {
                                String actionUrl = ctaData.getActionUrl();
                                // The fetch is made only when the data, footer CTA, CTA, CTA data,
                                // action URL and normalized URL are all present.
                                if (actionUrl != null) {
                                    String url = UrlUtils.normalize(actionUrl);
                                    if (url != null) {
                                        // The hotel id is read from the normalized URL as a deep
                                        // link, and the response comes back through onNearbyLoaded
                                        // or onNearbyError.
                                        int hotelId = DeepLinkRouter2.extractHotelId(Uri.parse(url));
                                        getHelper().fetchNearbyHotels(hotelId, this);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public final HotelNearbyWidgetConfig getConfig() {
        return config;
    }

    /**
     * Sends the live config itself through onWidgetLoaded, not a copy.
     */
    public final void publishConfig() {
        WidgetConfigCallback listener = this.listener;
        if (listener != null) {
            listener.onWidgetLoaded(this.config);
        }
    }

    /**
     * Asks copyProvider for a copy of the current config, attaches a NearbyWidgetDelegate over
     * pluginEvents and sends it through onWidgetUpdate; with no listener, nothing is sent.
     */
    public final void deliverCopy(CopyProvider<HotelNearbyWidgetConfig> copyProvider) {
        Intrinsics.checkNotNullParameter(copyProvider, "copyProvider");
        OyoWidgetConfig widgetConfig = copyProvider.createCopy(config);
        widgetConfig.setPlugin(new NearbyWidgetDelegate(pluginEvents));
        WidgetConfigCallback listener = this.listener;
        if (listener != null) {
            listener.onWidgetUpdate(widgetConfig);
        }
    }

    /**
     * Copies through ConfigCopier.getCopy with the concrete class and attaches a
     * NearbyWidgetDelegate built on pluginEvents before returning the copy.
     */
    @Override
    public HotelNearbyWidgetConfig createCopy(HotelNearbyWidgetConfig widgetConfig) {
        Object copy;
        Object result = copy = ConfigCopier.getCopy(widgetConfig, HotelNearbyWidgetConfig.class);
        HotelNearbyWidgetConfig copiedConfig = (HotelNearbyWidgetConfig) copy;
        copiedConfig.setPlugin(new NearbyWidgetDelegate(pluginEvents));
        Intrinsics.checkNotNullExpressionValue(result, "getCopy(widgetConfig, Ho…yWidgetEvents))\n        }");
        return copiedConfig;
    }

    /**
     * Forwards the given config unchanged to the current listener.
     */
    @Override
    public void onConfigUpdated(HotelNearbyWidgetConfig widgetConfig) {
        WidgetConfigCallback listener = this.listener;
        if (listener != null) {
            listener.onWidgetUpdate(widgetConfig);
        }
    }
}
