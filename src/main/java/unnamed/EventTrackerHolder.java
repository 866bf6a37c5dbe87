/*
 * Holds one pending analytics event. An incoming event replaces it only when its page type number
 * is no larger. On report, the pending event is sent through the analytics helper and replaced by
 * a fresh default event.
 */
package unnamed;

public class EventTrackerHolder {

    public BaseAnalyticsEvent tracker = new DefaultAnalyticsEvent();

    public final boolean isHigherPriority(BaseAnalyticsEvent event) {
        // Lower page type numbers win and ties also replace; for example, current 3 and incoming 3
        // replaces, but incoming 4 does not.
        return event.getPageType() <= tracker.getPageType();
    }

    public void trySetTracker(BaseAnalyticsEvent event) {
        if (isHigherPriority(event)) {
            tracker = event;
        }
    }

    public void reportAndReset(String screenView) {
        tracker.setScreenName(screenView);
        if (tracker instanceof DefaultAnalyticsEvent) {
            tracker.addRecommendations(
                    AppUtils2.splitToJsonArray(UserPrefs.getRecoHotelIds(), "\\[|\\]|,"),
                    UserPrefs.getTopRecoId()
            );
        }
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent(tracker.getScreenName(), tracker.getBuilder());
        // The reset sets priority back to the default event's page type for the next screen.
        tracker = new DefaultAnalyticsEvent();
    }
}
