/*
 * Sends fixed home-screen analytics events through one shared EcommerceAnalytics instance. Each
 * Companion method makes a single sendEvent call with a category, an action and, in every method
 * but trackPopupViewed, a label. Callers reach these methods through the static companion field.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HomeAnalytics {
    public static final Companion companion = new Companion(null);

    /**
     * Created once when the class loads and returned by getTracker() to every Companion method.
     */
    public static final EcommerceAnalytics tracker = new EcommerceAnalytics();

    public static final EcommerceAnalytics getTracker() {
        return tracker;
    }

    public static final class Companion {
        public Companion() {
        }

        public final void trackHamburgerMenuClicked() {
            HomeAnalytics.getTracker().sendEvent("Hamburger", "Menu item clicked", "Discover");
        }

        public final void trackHamburgerMenuViewed() {
            HomeAnalytics.getTracker().sendEvent("Hamburger", "Menu item viewed", "Discover");
        }

        public final void trackPopupClaimClicked() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Popup Clicked", "Claim offer");
        }

        public final void trackPopupClosed() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Popup Closed", "Miss out");
        }

        /**
         * Uses the two-argument sendEvent overload, passing no label.
         */
        public final void trackPopupViewed() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Popup Viewed");
        }

        public final void trackSnackBarClicked() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Snack bar clicked", "Discover");
        }

        public final void trackSnackBarClosed() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Snack bar closed", "Discover");
        }

        public final void trackSnackBarViewed() {
            HomeAnalytics.getTracker().sendEvent("Home Page", "Snack bar viewed", "Discover");
        }

        /**
         * Receives null from the companion initializer and only delegates to the no-argument
         * constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
