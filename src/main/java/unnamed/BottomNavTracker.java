/*
 * Sends analytics for the bottom navigation bar. Each event goes both as a Google Analytics event,
 * built on the shared gaParams map, and, for clicks, as a MoEngage event. Clicks are sent on a
 * background executor. The "viewed" event is sent at most once per process.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public class BottomNavTracker extends HomePageTracker {

    // Static so the "viewed" event is sent only once across instances.
    public static boolean bottomNavViewed;
    /**
     * Holds the base dimensions that every event starts from. Each event copies this map, so the
     * per-event values stay out of it.
     */
    public final GaDimensionMap gaParams;

    public String screenName = "Home Page";

    public BottomNavTracker(BaseActivity baseActivity) {
        super();
        // Dimension 130 holds the activity's source and is skipped when that source is null.
        gaParams = new GaDimensionMap()
                .putNonNullValue(130, baseActivity.getSource());
    }

    public void trackBottomNavClick(final String navIconText) {
        // A plain click has no landing link and uses icon 0.
        postBottomNavClick(navIconText, null, 0);
    }

    public void postBottomNavClick(final String navIconText, final String landingLink, final int icon) {
        final BottomNavTracker that = this;
        // Hands the work to the background executor, so the caller returns before either analytics
        // call runs.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                that.sendBottomNavClick(navIconText, landingLink, icon);
            }
        });
    }

    private void sendBottomNavClick(String navIconText, String landingLink, int icon) {
        // Copies the map so that dimension 185 applies only to this click.
        GaDimensionMap map = new GaDimensionMap(gaParams);
        map.putNonNullValue(185, navIconText);
        tracker.sendEvent(screenName, "Bottom nav clicked", navIconText, map);

        AnalyticsParams moeParams = new AnalyticsParams();
        moeParams.putString("icon_name", navIconText);
        moeParams.putString("screen", screenName);
        moeParams.putString("landing_link", landingLink);
        moeParams.putInt("icon", icon);

        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("bottom_nav_clicked", moeParams);

    }

    public void trackBottomNavViewed(String homeIconText) {
        if (bottomNavViewed) {
            return;
        }

        bottomNavViewed = true;

        GaDimensionMap map = new GaDimensionMap(gaParams);
        map.putNonNullValue(186, homeIconText);
        // This goes into the shared map after the copy, so dimension 401 is missing from this
        // event but present in every later click event.
        gaParams.putNonNullValue(401, Boolean.TRUE);
        tracker.sendEvent(screenName, "Bottom nav viewed", null, map);
    }

    public void setScreenName2(String screenName2) {
        // An empty name is ignored and the previous screen name is kept.
        if (StringUtils4.isEmpty(screenName2)) {
            return;
        }

        this.screenName = screenName2;
    }

}
