package unnamed;

import android.content.Context;

import com.lormevan.consumer.core.api.model.LazyInitResponse;

/**
 * Holds the app configuration that the lazy app-init request returns. Sources registered here
 * deliver it; until one has, the cache is not initialized.
 */
public final class CacheManager implements ResponseObserver<LazyInitResponse> {
    public static CacheManager instance;

    public Context context;
    public volatile LazyInitResponse lazyInitResponse;

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    public void initialize(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Starts the source, which answers this cache once its request completes.
     */
    public void register(ValueObservable<LazyInitResponse> source) {
        source.addListener(this);
    }

    public boolean isInitialized() {
        return lazyInitResponse != null;
    }

    public LazyInitResponse getLazyInitResponse() {
        return lazyInitResponse;
    }

    /**
     * The same value arrives through onResponse, which stores it.
     */
    @Override
    public void onParsed(LazyInitResponse value, long networkTimeMillis) {
    }

    /**
     * A null response keeps the configuration already held.
     */
    @Override
    public void onResponse(LazyInitResponse value) {
        if (value != null) {
            lazyInitResponse = value;
        }
    }

    /**
     * A failed request keeps the configuration already held.
     */
    @Override
    public void onError() {
    }
}
