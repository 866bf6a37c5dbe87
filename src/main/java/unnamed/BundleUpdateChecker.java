package unnamed;

import android.content.Context;

/**
 * Opens searches that links and search screens ask for by city.
 */
public class BundleUpdateChecker {

    public final Context context;

    public BundleUpdateChecker() {
        this(null);
    }

    public BundleUpdateChecker(Context context) {
        this.context = context;
    }

    /** Opens the search for the whole city. */
    public void checkForCity(Context context, String cityName) {
        context.startActivity(new SearchIntentFactory().createCityOnlyIntent(context, cityName));
    }
}
