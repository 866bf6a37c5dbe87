/*
 * Auth router that can also record an event by category and action.
 */
package unnamed;

public interface EventTracker2 extends AuthRouter {

    void trackEvent(String category, String action);

}
