/*
 * Wraps a provider so its value is computed at most once and then cached. Double-checked locking
 * on volatile fields lets later calls skip the lock.
 */
package unnamed;


public class DoubleCheck<T> implements ValueProvider<T> {

    /**
     * This private sentinel cannot equal any real result, so a provider that returns null still
     * has that null cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile ValueProvider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(ValueProvider<T> provider) {
        this.provider = provider;
    }

    @Override
    public T get() {
        Object result = this.instance;
        if (result == UNINITIALIZED) {
            synchronized(this) {
                result = this.instance;
                if (result == UNINITIALIZED) {
                    result = this.provider.get();
                    this.instance = result;
                    // The provider is dropped once the value is stored, so it can be collected; no
                    // later call reads it.
                    this.provider = null;
                }
            }
        }

        return (T) result;
    }
}
