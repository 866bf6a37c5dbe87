package unnamed;

import android.app.Application;

public final class AppInitializer3 {
    /**
     * The only action is the Intrinsics.f call on application; nothing else is initialized.
     */
    public void initialize(Application application) {
        Intrinsics.f(application, "app");
    }
}
