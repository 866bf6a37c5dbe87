package unnamed;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.HomePageV2FileCache;
import com.lormevan.consumer.homeyou.presenter.MyAccountPresenter;

/**
 * Drops the cached home page and search responses, so that the next screens load them again,
 * for example in a new language.
 */
public final class CacheUtils {

    private CacheUtils() {
    }

    /** The home page cache goes at once; the search caches on the background executor. */
    public static void clearCaches(Context context) {
        FileStorage fileStorage = new BundleUpdateCallback(context);
        HomePageV2FileCache.get(fileStorage).clearCache();
        BackgroundExecutor.getInstance().execute(() -> MyAccountPresenter.clearCaches(fileStorage));
    }
}
