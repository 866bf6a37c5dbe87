/*
 * Lazily gets a value from a Provider and caches it.
 */
package unnamed;

import javax.inject.Provider;

public final class LazyHolder implements ComponentProvider<Object> {

    public final Object lock = new Object();
    public final Provider provider;
    public volatile Object value;


    public LazyHolder(Provider provider) {
        this.provider = provider;
    }

    @Override
    public Object getValue() {
        if (value == null) {
            synchronized (lock) {
                // Rechecked under the lock so that threads which both saw null call the provider
                // once; a null result stays uncached and is fetched again.
                if (value == null) {
                    value = provider.get();
                }
            }
        }
        return value;
    }


}
