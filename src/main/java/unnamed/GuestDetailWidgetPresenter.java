/*
 * Presents the hotel page's guest detail widget by connecting a GuestDetailPlugin's callbacks to
 * an event bus and a GuestDetailViewModel. configure copies the incoming config, builds a plugin
 * around the shared guestListener, attaches the bus if one is set, and returns that config with
 * the plugin. The listener forwards picker, room-count and submit actions to the view model. It
 * posts events 19, 20 and 10 to the bus and registers scroll observers under id 21.
 * setEventsManager should run before configure, since a plugin built earlier gets no bus.
 * setDataProvider passes data access on to the view model.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.api.model.GuestObject;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.GuestDetailWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.GuestDetailAnalyticsInfo;

public final class GuestDetailWidgetPresenter extends BaseEventWidget implements HotelWizardReceiver, ConfigurableWidget<GuestDetailWidgetConfig>, AnalyticsProvider, AnalyticsTrackable, LifecycleAwareWidget {
    /**
     * Null until setEventsManager runs. Every listener method checks for null and skips the bus
     * call in that case.
     */
    public EventBus3 eventsManager;
    public GuestDetailAnalyticsInfo analyticsInfo;
    public GuestDetailWidgetConfig widgetConfig;
    public GuestDetailViewModel guestDetailViewModel;
    /**
     * Created once in the constructor and shared by every plugin configure builds. All those
     * plugins therefore reach this presenter's current bus and view model.
     */
    public final GuestPickerCallbacks guestListener;

    public GuestDetailWidgetPresenter(GuestDetailWidgetConfig guestDetailWidgetConfig) {
        Intrinsics.checkNotNullParameter(guestDetailWidgetConfig, "widgetConfig");
        this.widgetConfig = guestDetailWidgetConfig;
        this.guestDetailViewModel = new GuestDetailViewModel();
        this.guestListener = new GuestPickerCallbacks() {
            @Override
            public void showGuestPicker(Context context) {
                Intrinsics.checkNotNullParameter(context, "context");
                // Posts event 19, with a new empty Object as its payload, before telling the view
                // model that the picker opened.
                ValueCallback2 valueCallback2 = GuestDetailWidgetPresenter.getEventsManager(GuestDetailWidgetPresenter.this);
                if (valueCallback2 != null) {
                    valueCallback2.accept(19, new Object());
                }
                GuestDetailWidgetPresenter.getViewModel(GuestDetailWidgetPresenter.this).onPickerOpened();
            }

            @Override
            public void onRoomCountChanged(int roomCount) {
                GuestDetailWidgetPresenter.getViewModel(GuestDetailWidgetPresenter.this).updateRoomCount(roomCount);
            }

            @Override
            public void onSubmit() {
                GuestDetailWidgetPresenter.getViewModel(GuestDetailWidgetPresenter.this).submit();
            }

            @Override
            public void registerCallback(DisposableObserver2<Object> disposableObserver2) {
                Intrinsics.checkNotNullParameter(disposableObserver2, "scrollObserver");
                EventBus3 manager = GuestDetailWidgetPresenter.getEventsManager(GuestDetailWidgetPresenter.this);
                if (manager != null) {
                    // Scroll observers are added and removed under id 21, so unregister must
                    // receive the same observer instance that was registered.
                    manager.register(21, disposableObserver2);
                }
            }

            @Override
            public void updateGuest(GuestObject guestObject, boolean z) {
                Intrinsics.checkNotNullParameter(guestObject, "guestObject");
                ValueCallback2 valueCallback2 = GuestDetailWidgetPresenter.getEventsManager(GuestDetailWidgetPresenter.this);
                // Event 20 carries the flag first, then event 10 carries the guest object. The bus
                // field is read again before each post.
                if (valueCallback2 != null) {
                    valueCallback2.accept(20, Boolean.valueOf(z));
                }
                ValueCallback2 valueCallback22 = GuestDetailWidgetPresenter.getEventsManager(GuestDetailWidgetPresenter.this);
                if (valueCallback22 != null) {
                    valueCallback22.accept(10, guestObject);
                }
            }

            @Override
            public void unregisterCallback(DisposableObserver2<Object> disposableObserver2) {
                Intrinsics.checkNotNullParameter(disposableObserver2, "scrollObserver");
                EventBus3 manager = GuestDetailWidgetPresenter.getEventsManager(GuestDetailWidgetPresenter.this);
                if (manager != null) {
                    manager.unregister(21, disposableObserver2);
                }
            }
        };
    }

    /**
     * Static accessors that let the anonymous listener read the presenter's current fields at call
     * time.
     */
    public static final GuestDetailViewModel getViewModel(GuestDetailWidgetPresenter presenter) {
        return presenter.guestDetailViewModel;
    }

    public static final EventBus3 getEventsManager(GuestDetailWidgetPresenter presenter) {
        return presenter.eventsManager;
    }

    public void setDataProvider(HotelWizardContract dataProvider) {
        Intrinsics.checkNotNullParameter(dataProvider, "provider");
        this.guestDetailViewModel.setDataProvider(dataProvider);
    }

    @Override
    public GuestDetailWidgetConfig configure(GuestDetailWidgetConfig guestDetailWidgetConfig) {
        // The plugin is set on the object ConfigCopier returns, and that object is what configure
        // hands back.
        GuestDetailWidgetConfig guestDetailWidgetConfig2 = ConfigCopier.copy(guestDetailWidgetConfig, GuestDetailWidgetConfig.class);
        GuestDetailPlugin guestDetailPlugin = new GuestDetailPlugin(this.guestListener);
        EventBus3 eventBus3 = this.eventsManager;
        if (eventBus3 != null) {
            // The cast requires the bus to be a HotelEventBus; any other EventBus3 would throw
            // ClassCastException here.
            guestDetailPlugin.setEventBus((HotelEventBus) eventBus3);
        }
        guestDetailWidgetConfig2.setPlugin(guestDetailPlugin);
        Intrinsics.checkNotNullExpressionValue(guestDetailWidgetConfig2, "copyConfig");
        return guestDetailWidgetConfig2;
    }

    @Override
    public void setEventsManager(EventBus3 eventBus3) {
        // Rejects null, so the listener's null checks matter only before this is first called.
        Intrinsics.checkNotNullParameter(eventBus3, "eventsManager");
        this.eventsManager = eventBus3;
    }

    /** The guest detail widget sends no impressions of its own. */
    @Override
    public void onVisibilityChanged(boolean visible, WidgetConfigCallback callback) {
    }

    @Override
    public HotelWidgetAnalyticsInfo getAnalyticsInfo() {
        return this.analyticsInfo;
    }

    public int getWidgetTypeId() {
        // Fixed type id 12 for this widget.
        return 12;
    }
}
