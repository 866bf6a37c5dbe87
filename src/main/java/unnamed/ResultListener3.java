package unnamed;

import javax.inject.Provider;

/**
 * Marker interface with nothing beyond Provider.
 */
public interface ResultListener3<T> extends Provider<T> {
}
