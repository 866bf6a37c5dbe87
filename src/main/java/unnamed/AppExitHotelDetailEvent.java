package unnamed;

/**
 * Analytics event with a fixed name, built from the given parameters.
 */
public final class AppExitHotelDetailEvent extends BaseAnalyticsEvent {
    public AppExitHotelDetailEvent(AnalyticsParams payloadBuilder) {
        super(payloadBuilder);
    }

    @Override
    public String getEventName() {
        return "app_exit_hotel_detail";
    }

    @Override
    public int getSchemaVersion() {
        // Schema version of this event's payload.
        return 1;
    }
}
