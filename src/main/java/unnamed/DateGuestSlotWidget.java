/*
 * Builds a hotel date, guest and stay-slot widget from a DateGuestsSlotConfig and routes its user
 * actions. The constructor turns the config's room occupancy into a RoomsConfig, then derives
 * analytics info from it and from the check-in/out dates, night count and selected slot, and
 * finally creates the listener. That listener publishes refresh, stay and date events on the event
 * bus once setEventsManager has supplied one, and sends the rest through the HotelDetailsAnalytics
 * presenter. createCopy deep-copies a config and attaches a plugin wrapping this listener, so the
 * copied view's callbacks come back here. Widget-view tracking fires once per instance, and only
 * after a fragment-launch visibility change has set shown.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.analytics.HotelWidgetAnalyticsInfo;
import com.lormevan.consumer.hotel_v2.model.DateGuestWithSlotsData;
import com.lormevan.consumer.hotel_v2.model.DateGuestsSlotConfig;
import com.lormevan.consumer.hotel_v2.model.DateVm;
import com.lormevan.consumer.hotel_v2.model.DatesGuestsData;
import com.lormevan.consumer.hotel_v2.model.Guest;
import com.lormevan.consumer.hotel_v2.model.HotelRefreshModel;
import com.lormevan.consumer.hotel_v2.model.MicroStaySlot;
import com.lormevan.consumer.hotel_v2.model.RoomOccupancy;
import com.lormevan.consumer.hotel_v2.model.StaySelectionBody;
import com.lormevan.consumer.hotel_v2.model.StayTypeData;
import com.lormevan.consumer.hotel_v2.model.StayTypeDetails;
import com.lormevan.consumer.hotel_v2.model.widgetanalyticsinfo.HotelDateGuestAnalyticsInfo;

import java.util.List;

/**
 * Date, guest and stay-slot widget that turns user actions into event-bus events and analytics
 * calls; its fields are filled during construction.
 */
public final class DateGuestSlotWidget extends BaseEventWidget implements HotelWizardReceiver, CopyWidgetProvider<DateGuestsSlotConfig>,
        AnalyticsProvider, AnalyticsTrackable, LifecycleAwareWidget, ConfigHost {
    /**
     * Source of the room and analytics data at construction; the listener's analytics calls read
     * the widget id, title and type from it on every call.
     */
    public DateGuestsSlotConfig widgetConfig;
    /**
     * Null until setEventsManager runs; listener callbacks that publish events drop them silently
     * while it is null.
     */
    public EventBus3 eventsManager;
    public final DateGuestSlotListener listener;
    public HotelDateGuestAnalyticsInfo analyticsInfo;
    public RoomsConfig roomsConfig;
    public HotelDetailsAnalytics presenter;
    /**
     * Set by the first tracked widget view; blocks any further view tracking for this instance.
     */
    public boolean launched;
    /**
     * Set only by a fragment-launch visibility change; onWidgetViewed does nothing until then.
     */
    public boolean shown;

    public DateGuestSlotWidget(DateGuestsSlotConfig widgetConfig) {
        Intrinsics.checkNotNullParameter(widgetConfig, "widgetConfig");
        this.widgetConfig = widgetConfig;
        // Config-derived state is built on the calling thread, so presenter, roomsConfig and
        // analyticsInfo are set before listener callbacks or getAnalyticsInfo run.
        presenter = new HotelDetailsAnalytics(null, 1, null);
        applyRoomsConfig(this.widgetConfig);
        // Must follow applyRoomsConfig, because the analytics info captures whatever roomsConfig
        // holds at this moment.
        buildAnalyticsInfo();
        listener = new DateGuestSlotListener() {
            @Override
            public void onRefresh() {
                // The field is read once into a local, so the null check and the publish use the
                // same bus instance.
                EventBus3 manager = eventsManager;
                if (manager != null) {
                    manager.publishEvent(5, new HotelRefreshModel(false, true));
                }

            }

            @Override
            public void onStaySelected(StaySelectionBody staySelectionBody) {
                Intrinsics.checkNotNullParameter(staySelectionBody, "staySelectionBody");
                EventBus3 manager = eventsManager;
                if (manager != null) {
                    manager.publishEvent(14, staySelectionBody);
                }

            }

            @Override
            public void onCorporateModeChanged(boolean isCorporate) {
                // Corporate mode goes to the shared UserSession singleton rather than onto the
                // event bus.
                UserSession.getInstance().setCorporateMode(isCorporate);
            }

            @Override
            public void onWidgetViewed() {
                // Example: two fragment launches call this twice; the first sets launched and
                // tracks, and the second returns here.
                if (launched || !shown) {
                    return;
                }

                // Set before the presenter check, so a null presenter also means this view is
                // never tracked later.
                launched = true;
                HotelDetailsAnalytics analytics = presenter;
                if (analytics != null) {
                    OyoWidgetConfig config = getWidgetConfig();
                    Integer widgetId = config == null ? null : config.getId();
                    // A missing config or widget id fails here with an exception instead of
                    // sending an event without an id.
                    Intrinsics.checkNotNull(widgetId);
                    DateGuestsSlotConfig titleConfig = getWidgetConfig();
                    String title = titleConfig == null ? null : titleConfig.getTitle();
                    DateGuestsSlotConfig typeConfig = getWidgetConfig();
                    analytics.trackWidgetView(widgetId.intValue(), title, typeConfig != null ? typeConfig.getType() : null);
                }

            }

            @Override
            public void onDateSelected(DateVm dateVm) {
                Intrinsics.checkNotNullParameter(dateVm, "dateVm");
                EventBus3 manager = eventsManager;
                if (manager != null) {
                    manager.publishEvent(16, dateVm);
                }

            }

            @Override
            public void onCtaClicked(String ctaName) {
                HotelDetailsAnalytics analytics = presenter;
                if (analytics != null) {
                    OyoWidgetConfig config = getWidgetConfig();
                    Integer widgetId = config == null ? null : config.getId();
                    Intrinsics.checkNotNull(widgetId);
                    DateGuestsSlotConfig titleConfig = getWidgetConfig();
                    String title = titleConfig == null ? null : titleConfig.getTitle();
                    DateGuestsSlotConfig typeConfig = getWidgetConfig();
                    // Sends the same id, title and type as view tracking, plus the constant 190
                    // and the clicked CTA name.
                    analytics.sendCustomEventWithParams(widgetId.intValue(), title, typeConfig != null ? typeConfig.getType() : null, 190, ctaName);
                }

            }

            @Override
            public void onCtaWithLabelClicked(String ctaName, String customLabel) {
                Intrinsics.checkNotNullParameter(ctaName, "ctaName");
                Intrinsics.checkNotNullParameter(customLabel, "customLabel");
                HotelDetailsAnalytics analytics = presenter;
                if (analytics != null) {
                    analytics.sendSlotCtaClick(ctaName, customLabel);
                }

            }

            @Override
            public void onLabelClicked(String customLabel) {
                Intrinsics.checkNotNullParameter(customLabel, "customLabel");
                HotelDetailsAnalytics analytics = presenter;
                if (analytics != null) {
                    analytics.sendSlotPopupClicked(customLabel);
                }

            }
        };
    }

    @Override
    public int getInitialValue() {
        return 46;
    }

    @Override
    public void onVisibilityChanged(boolean isFragmentLaunch, WidgetConfigCallback fragmentState) {
        // Only a fragment launch marks the widget shown; the launched flag keeps repeated launches
        // from tracking again.
        if (isFragmentLaunch) {
            shown = true;
            listener.onWidgetViewed();
        }

    }

    @Override
    public void onStateChanged(boolean isFragmentLaunch, WidgetConfigCallback fragmentState) {
    }

    @Override
    public void setWizardProvider(HotelWizardContract provider) {
        Intrinsics.checkNotNullParameter(provider, "provider");
        // The wizard provider becomes the analytics presenter's view; the call is skipped if there
        // is no presenter.
        HotelDetailsAnalytics analytics = presenter;
        if (analytics != null) {
            analytics.setView(provider);
        }

    }

    /**
     * Walks config, data, dates-guests data and room occupancy; if any link or the guest list is
     * null, roomsConfig is cleared. Otherwise it creates a RoomsConfig from the room count and
     * writes each guest entry's adult and child counts at that entry's position. Example: guests
     * [(2 adults, 1 child), (1 adult, 0 children)] give set(0, 2, 1) and then set(1, 1, 0). A
     * guest with a null adult or child count fails with an exception.
     */
    public final void applyRoomsConfig(DateGuestsSlotConfig dateGuestsSlotConfig) {
        List<Guest> guests;
        DateGuestWithSlotsData data;
        DatesGuestsData datesGuestsData;
        RoomOccupancy roomOccupancy;
        if (dateGuestsSlotConfig != null && (data = dateGuestsSlotConfig.getData()) != null
                && (datesGuestsData = data.getDatesGuestsData()) != null
                && (roomOccupancy = datesGuestsData.getRoomOccupancy()) != null) {
            guests = roomOccupancy.getGuestList();
        } else {
            guests = null;
        }
        if (guests == null) {
            roomsConfig = null;
            // The cleared value is what buildAnalyticsInfo then stores in the analytics info.
            return;
        }

        // Re-reads the chain without null checks, relying on the getters returning the same
        // non-null objects checked above.
        int roomCount = BooleanUtils.u(dateGuestsSlotConfig.getData().getDatesGuestsData().getRoomOccupancy().getRoomCount());
        roomsConfig = RoomsConfig.get(roomCount, BooleanUtils.u(dateGuestsSlotConfig.getData().getDatesGuestsData().getRoomOccupancy().getRoomCount()));

        // Position in the guest list, advanced for every entry so each guest's counts land at its
        // own index.
        int index = 0;
        for (Guest guest : dateGuestsSlotConfig.getData().getDatesGuestsData().getRoomOccupancy().getGuestList()) {
            RoomsConfig config = roomsConfig;
            if (config != null) {
                Integer adultCount = guest.getAdultCount();
                Intrinsics.checkNotNull(adultCount);
                int adults = adultCount.intValue();
                Integer childCount = guest.getChildCount();
                Intrinsics.checkNotNull(childCount);
                config.set(index, adults, childCount.intValue());
            }
            index++;
        }
    }

    /**
     * Copies the config passed in rather than this widget's own, and attaches the plugin to the
     * copy so the argument is left unchanged.
     */
    @Override
    public DateGuestsSlotConfig createCopy(DateGuestsSlotConfig widgetConfig) {
        DateGuestsSlotConfig copyConfig = ConfigCopier.deepCopy(widgetConfig, DateGuestsSlotConfig.class);
        copyConfig.setPlugin(new DateGuestsSlotsWidgetViewPlugin(this.listener));
        Intrinsics.checkNotNullExpressionValue(copyConfig, "copyConfig");
        return copyConfig;
    }

    @Override
    public void setErrorMapper(IntMapper errorMapper) {
    }

    /**
     * Check-in and check-out default to the dates-guests times, and the night count comes from
     * those two dates parsed as yyyy-MM-dd. When the short-stay details pass the BooleanUtils.o
     * check, their check-in and check-out times replace the dates, but the night count is not
     * recomputed. With null data the dates stay null and the count is 0.
     */
    public final void buildAnalyticsInfo() {
        // Stays false only when data is null; it becomes null when stay-type data or short-stay
        // details are missing.
        Boolean isMicroStay = false;
        DateGuestWithSlotsData data = widgetConfig.getData();
        MicroStaySlot microStaySlot = null;
        int jour;
        String checkInDate;
        String checkOutDate;
        if (data == null) {
            jour = 0;
            checkInDate = null;
            checkOutDate = null;
        } else {
            DatesGuestsData checkInData = data.getDatesGuestsData();
            checkInDate = checkInData == null ? null : checkInData.getCheckinTime();
            DatesGuestsData checkOutData = data.getDatesGuestsData();
            checkOutDate = checkOutData == null ? null : checkOutData.getCheckoutTime();
            jour = DateUtils.daysBetween(checkInDate, checkOutDate, "yyyy-MM-dd");
            StayTypeData stayTypeData = data.getStayTypeData();
            StayTypeDetails shortStayDetails;
            if (stayTypeData != null && (shortStayDetails = stayTypeData.getShortStayDetails()) != null) {
                isMicroStay = shortStayDetails.getSelected();
            } else {
                isMicroStay = null;
            }
        }

        if (BooleanUtils.o(isMicroStay)) {
            if ((widgetConfig.getData()) != null) if ((widgetConfig.getData()).getStayTypeData() != null) if ((widgetConfig.getData()).getStayTypeData().getShortStayDetails() != null) checkInDate = (widgetConfig.getData()).getStayTypeData().getShortStayDetails().getCheckInTime();
            if ((widgetConfig.getData()) != null) if ((widgetConfig.getData()).getStayTypeData() != null) if ((widgetConfig.getData()).getStayTypeData().getShortStayDetails() != null) checkOutDate = (widgetConfig.getData()).getStayTypeData().getShortStayDetails().getCheckOutTime();
        }

        if (((widgetConfig.getData()) != null)) if (((widgetConfig.getData()).getStayTypeData() != null)) if (((widgetConfig.getData()).getStayTypeData().getStayDetailList()) != null) {
            // Null entries are skipped, and each entry that passes the selected check replaces
            // microStaySlot, so the last such entry wins.
            for (StayTypeDetails stayTypeDetails : (widgetConfig.getData()).getStayTypeData().getStayDetailList()) {
                if (stayTypeDetails != null && BooleanUtils.o(stayTypeDetails.getSelected())) {
                    String slotCheckIn = stayTypeDetails.getCheckInTime();
                    String slotCheckOut = stayTypeDetails.getCheckOutTime();
                    microStaySlot = new MicroStaySlot(slotCheckIn, slotCheckOut, stayTypeDetails.getTitle());
                }
            }
        }
        // Call only after applyRoomsConfig, since roomsConfig is stored as it stands now.
        analyticsInfo = new HotelDateGuestAnalyticsInfo(checkInDate, checkOutDate, roomsConfig, jour, microStaySlot);
    }

    @Override
    public void setEventsManager(EventBus3 eventsManager) {
        Intrinsics.checkNotNullParameter(eventsManager, "eventsManager");
        this.eventsManager = eventsManager;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onPause() {
    }


    public final DateGuestsSlotConfig getWidgetConfig() {
        return this.widgetConfig;
    }

    @Override
    public HotelWidgetAnalyticsInfo getAnalyticsInfo() {
        return this.analyticsInfo;
    }
}
