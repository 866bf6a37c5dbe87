/*
 * Runs the start-up steps for external SDKs, with the initializer supplied at construction.
 */
package unnamed;

import android.app.Application;

/**
 * Initialises external SDKs at application start.
 */
public final class SdkBootstrapper {
    public final AppInitializer2 sdkInitializer;

    public SdkBootstrapper(final AppInitializer2 externalSdkInitializer) {
        this.sdkInitializer = externalSdkInitializer;
    }

    public void initialize(final Application app) {
        // The type adapters are registered before the SDK initializer runs, so they are in place
        // during its init.
        PairStore.INSTANCE.setPairs(ModelDeserializers.getTypeAdapters());
        sdkInitializer.init(app);
    }
}
