/*
 * Registers one activity lifecycle callback object, built by ActivityCallbacks.Builder, on the
 * given application; a null application throws.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

public final class LifecycleCallbackRegistrar {
    public void register(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        app.registerActivityLifecycleCallbacks(new ActivityCallbacks.Builder().build());
    }
}
