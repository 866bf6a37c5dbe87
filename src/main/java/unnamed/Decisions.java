/*
 * Two distinct marker objects, each a single instance, so callers can compare them by identity.
 */
package unnamed;

public final class Decisions {

    public static final Object NO_DECISION = new AngleWrapper("NO_DECISION");
    public static final Object RETRY_ATOMIC = new AngleWrapper("RETRY_ATOMIC");
}
