package unnamed;

/**
 * The app exit event sent when no screen posted its own; it has the lowest priority, so any
 * posted event takes its place.
 */
public final class DefaultAnalyticsEvent extends BaseAnalyticsEvent {

    public DefaultAnalyticsEvent() {
        super(null);
    }

    @Override
    public String getScreenName() {
        return "app_exit";
    }

    @Override
    public int getPageType() {
        return Integer.MAX_VALUE;
    }
}
