/*
 * Analytics model base that makes subclasses report an elapsed time in milliseconds.
 */
package unnamed;

public abstract class ElapsedTimeModel extends EcommerceAnalytics {
    public abstract long getElapsedMillis();
}
