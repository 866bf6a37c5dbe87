package unnamed;

import javax.inject.Provider;

/**
 * The provider type under the name the generated factories use.
 */
public interface Provider2<T> extends Provider<T> {
}
