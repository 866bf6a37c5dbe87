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

    /** The storefront bundle is kept up to date while the storefront experiment is on. */
    public boolean isUpdateEnabled() {
        return AbConfigManager.getInstance().getStorefront() != 0;
    }

    /** The only bundle the app asks the server about. */
    public boolean isKnownBundle(String bundleName) {
        return "storefront".equals(bundleName);
    }

    /** Relative to the app's file storage. */
    public String getBundleDirectory(String bundleName) {
        return "react/" + bundleName;
    }

    public String getUpdateDirectory(String bundleName) {
        return "react/" + bundleName + "_update";
    }
}
