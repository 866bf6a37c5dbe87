/*
 * Static shortcuts that read the enabled flag and the variant from the context's ConfigStore
 * instance.
 */
package unnamed;

import android.content.Context;

public class FeatureFlags4 {
    public static boolean isEnabled(Context context) {
        return ConfigStore.getInstance(context).isEnabled();
    }

    public static String getVariant(Context context) {
        return ConfigStore.getInstance(context).getVariant();
    }
}
