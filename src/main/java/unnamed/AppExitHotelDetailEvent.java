/*
 * Analytics event reporting screen "app_exit_hotel_detail" and page type 1, handing its params to
 * the base class.
 */
package unnamed;

public final class AppExitHotelDetailEvent extends BaseAnalyticsEvent {
    public AppExitHotelDetailEvent(AnalyticsParams payloadBuilder) {
        super(payloadBuilder);
    }

    @Override
    public String getScreenName() {
        return "app_exit_hotel_detail";
    }

    @Override
    public int getPageType() {
        return 1;
    }
}
