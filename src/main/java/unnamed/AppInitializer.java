/*
 * Enables AppCompat vector drawables from resources, then starts crash reporting only when
 * AppFlags.IS_CHINA is false.
 */
package unnamed;

import android.app.Application;

import androidx.appcompat.app.AppCompatDelegate;

public final class AppInitializer {

    public void initialize(Application app) {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        if (!AppFlags.IS_CHINA) {
            CrashReporter.init(app);
        }
    }
}
