package unnamed;

/**
 * Marker interface with nothing beyond Callback2.
 */
public interface ResultListener3<T> extends Callback2<T> {
}
