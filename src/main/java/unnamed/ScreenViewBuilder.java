package unnamed;

import com.google.android.gms.analytics.HitBuilders;

import java.util.Map;

/**
 * A screen view hit that also names where the screen was entered from, as its referrer.
 */
public class ScreenViewBuilder extends HitBuilders.ScreenViewBuilder {
    public String entryPoint;

    @Override
    public Map<String, String> build() {
        if (entryPoint != null) {
            set("&dr", entryPoint);
        }
        return super.build();
    }
}
