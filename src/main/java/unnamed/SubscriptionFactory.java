/*
 * Static factories returning Clock2 instances: a SystemTimeSource and an ElapsedTimeSource.
 */
package unnamed;

public abstract class SubscriptionFactory {

    public static Clock2 createFirst() {
        return new SystemTimeSource();
    }

    public static Clock2 createSecond() {
        return new ElapsedTimeSource();
    }
}
