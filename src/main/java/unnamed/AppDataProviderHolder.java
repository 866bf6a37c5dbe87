/*
 * Keeps one app-wide AppInfoContract in a static field that setGaAppDataProvider fills and the
 * getters read. Reading before any set makes getGaAppDataProvider throw Kotlin's
 * UninitializedPropertyAccessException, so setup must call the setter first.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppDataProviderHolder {

    public static final AppDataProviderHolder INSTANCE = new AppDataProviderHolder();

    public static AppInfoContract gaAppDataProvider;

    public final AppInfoContract getGaAppDataProvider() {
        AppInfoContract provider = gaAppDataProvider;
        if (provider != null) {
            return provider;
        }
        Intrinsics.throwUninitializedPropertyAccessException("gaAppDataProvider");
        return null;
    }

    public final AppInfoContract getDataProvider() {
        return getGaAppDataProvider();
    }

    /**
     * Rejects null through checkNotNullParameter, so once the field is set it never goes back to
     * null.
     */
    public final void setGaAppDataProvider(AppInfoContract appInfoContract) {
        Intrinsics.checkNotNullParameter(appInfoContract, "<set-?>");
        gaAppDataProvider = appInfoContract;
    }
}
