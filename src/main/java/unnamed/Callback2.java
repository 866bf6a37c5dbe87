package unnamed;

import javax.inject.Provider;

/**
 * A provider of the application's dependency graph: get hands out the value it provides.
 */
public interface Callback2<T> extends Provider<T> {
}
