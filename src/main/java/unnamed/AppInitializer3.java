/*
 * Only checks that the application argument is not null and does nothing else.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

public final class AppInitializer3 {
    public void initialize(Application application) {
        Intrinsics.checkNotNullParameter(application, "app");
    }
}
