package unnamed;

/**
 * Scoping for the application's dependency graph: a scoped provider builds its value once, on
 * the first get, and hands the same instance to every later caller.
 */
public final class ScopedProviders {

    private ScopedProviders() {
    }

    public static <T> Callback2<T> scoped(Callback2<T> provider) {
        if (provider instanceof Scoped) {
            return provider;
        }
        return new Scoped<>(provider);
    }

    /** A value that is built on its first get, through a scoped provider. */
    public static <T> ValueProvider<T> lazy(Callback2<T> provider) {
        return scoped(provider)::get;
    }

    private static final class Scoped<T> implements Callback2<T> {
        private Callback2<T> provider;
        private volatile T instance;

        Scoped(Callback2<T> provider) {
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
