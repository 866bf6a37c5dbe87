package unnamed;

import javax.inject.Provider;

/**
 * Scoping for the application's dependency graph: a scoped provider builds its value once, on
 * the first get, and hands the same instance to every later caller.
 */
public final class ScopedProviders {

    private ScopedProviders() {
    }

    public static <T> Provider<T> scoped(Provider<T> provider) {
        if (provider instanceof Scoped) {
            return provider;
        }
        return new Scoped<>(provider);
    }

    /** A value that is built on its first get, through a scoped provider. */
    public static <T> ValueProvider<T> lazy(Provider<T> provider) {
        return scoped(provider)::get;
    }

    private static final class Scoped<T> implements Provider<T> {
        private Provider<T> provider;
        private volatile T instance;

        Scoped(Provider<T> provider) {
            this.provider = provider;
        }

        @Override
        public T get() {
            T result = instance;
            if (result == null) {
                synchronized (this) {
                    result = instance;
                    if (result == null) {
                        result = provider.get();
                        instance = result;
                        provider = null;
                    }
                }
            }
            return result;
        }
    }
}
