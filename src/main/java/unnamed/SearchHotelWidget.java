/*
 * Keeps a hotel result widget's config, turns card clicks and views into tracking events, and
 * returns a config copy wired to its callbacks. Events go to a GaTracker once onCompleted has
 * supplied one. Until then they are sent through the presenter as payloads built by buildEvent.
 * The coroutine scope made in the constructor is handed to the presenter and cancelled in
 * onDestroy, so work launched in that scope stops with the widget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.search_v2.network.model.HotelCardData;
import com.lormevan.consumer.search_v2.network.model.LocationData;
import com.lormevan.consumer.search_v2.network.model.MetaData;
import com.lormevan.consumer.search_v2.network.model.SearchResultsHotelConfig;
import com.lormevan.consumer.search_v2.network.model.Sponsored;

public final class SearchHotelWidget extends BaseEventWidget implements ConfigurableWidget<SearchResultsHotelConfig>, ConfigHost, ResultCallback9 {

    public final CoroutineScope scope;
    public SearchResultsHotelConfig widgetConfig;

    public final ViewCallbacks2 listener;
    public SearchResultsPresenter2 viewModel;
    public GaTracker tracker;
    /**
     * Set by the first item view and never cleared here, so only that first view is tracked.
     */
    public boolean pending;


    public SearchHotelWidget(SearchResultsHotelConfig widgetConfig) {
        super();
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        this.widgetConfig = widgetConfig;
        this.scope = CoroutineScopeKt.CoroutineScope(CoroutineDispatchers.getDefaultDispatcher());
        this.viewModel = new SearchResultsPresenter2(scope, null, null);
        // The listener reads tracker at each call, so a tracker set later by onCompleted takes
        // over from the presenter.
        this.listener = new ViewCallbacks2() {
            @Override
            public void onCtaClick(Integer cardPosition, CTA cta) {
                SearchResultsPresenter2 vm;
                // Without a tracker the click goes to the presenter even when cta is null, with a
                // null category. With a tracker, a null cta logs nothing.
                GaTracker gt = SearchHotelWidget.this.tracker;
                if (gt == null) {
                    vm = SearchHotelWidget.this.viewModel;
                    if (vm != null) {
                        vm.trackPayloadEvent(buildEvent(cardPosition, cta == null ? null : cta.getCategory()));
                        return;
                    }
                    return;
                }
                if (cta != null) {
                    GaTracker gt2 = SearchHotelWidget.this.tracker;
                    Intrinsics.checkNotNull(gt2);
                    String wType = SearchHotelWidget.this.getConfig().getType();
                    int widgetId = SearchHotelWidget.this.getConfig().getId();
                    gt2.logCtaClick(wType, cta, null, null, widgetId);
                }
            }

            @Override
            public void onItemView(Integer cardPosition, Integer wtr) {
                // The item view is tracked only once per widget
                boolean vFlag = SearchHotelWidget.this.pending;
                if (vFlag) {
                    return;
                }
                // The flag is set before any tracking, so a view counts as handled even when
                // neither a tracker nor a presenter exists.
                SearchHotelWidget.this.pending = true;
                GaTracker gt = SearchHotelWidget.this.tracker;
                if (gt == null) {
                    SearchResultsPresenter2 vm = SearchHotelWidget.this.viewModel;
                    if (vm == null) {
                        return;
                    }
                    vm.trackPayloadEventAlt(buildEvent(cardPosition, String.valueOf(wtr)));
                    return;
                }
                GaTracker gt2 = SearchHotelWidget.this.tracker;
                Intrinsics.checkNotNull(gt2);
                String wType = SearchHotelWidget.this.getConfig().getType();
                int widgetId = SearchHotelWidget.this.getConfig().getId();
                gt2.logWidgetViewed(wType, widgetId, null);
            }
        };
    }

    /**
     * Fills the builder from the config and its nested data. Each missing level gives null for
     * every value below it; for example, no data means a null title, label and city. As the code
     * stands, the config id goes to setRooms, the data title to setCheckIn, the type to
     * setGuestName and the sponsored label to setCity.
     */
    public final WidgetPayload buildEvent(Integer children, String checkOut) {
        HotelCardData data = widgetConfig.getData();
        Sponsored sponsored = data == null ? null : data.getSponsored();
        MetaData metaData = data == null ? null : data.getMetaData();
        LocationData city = metaData == null ? null : metaData.getCity();
        return new SearchParamsBuilder()
                .setRooms(widgetConfig.getId())
                .setCheckIn(data == null ? null : data.getTitle())
                .setGuestName(widgetConfig.getType())
                .setCity(sponsored == null ? null : sponsored.getLabel())
                .setLocation(city)
                .setCheckOut(checkOut)
                .setChildren(children)
                .build();
    }

    public final SearchResultsHotelConfig getConfig() {
        return widgetConfig;
    }

    @Override
    public void onScrollChanged(boolean visible, WidgetConfigCallback callback) {

    }

    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {

    }

    @Override
    public void onEvent(IntMapper event) {

    }

    @Override
    public void onCompleted(ElapsedTimeModel baseLogger) {
        Intrinsics.checkNotNullParameter(baseLogger, "baseLogger");
        // Only a logger reporting exactly 2 elapsed milliseconds replaces tracker. Such a logger
        // that is not a GaTracker clears tracker to null.
        if (baseLogger.getElapsedMillis() == 2L) {
            this.tracker = baseLogger instanceof GaTracker ? (GaTracker) baseLogger : null;
        }
    }

    @Override
    public void onDestroy() {
        // Passing null gives no specific cancellation cause.
        CoroutineScopeKt.cancel(scope, (java.util.concurrent.CancellationException) null);
    }

    @Override
    public void onPause() {

    }

    @Override
    public int getInitialValue() {
        return 30;
    }

    @Override
    public SearchResultsHotelConfig applyConfig(SearchResultsHotelConfig config) {
        // The plugin is attached to the copy returned by ConfigCopier and carries this widget's
        // listener.
        SearchResultsHotelConfig viewConfigCopy = ConfigCopier.copy(config, SearchResultsHotelConfig.class);
        viewConfigCopy.setPlugin(new WidgetPlugin2(listener));
        Intrinsics.checkNotNullExpressionValue(viewConfigCopy, "viewConfigCopy");
        return viewConfigCopy;
    }
}
