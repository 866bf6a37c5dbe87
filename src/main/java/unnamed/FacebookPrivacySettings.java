/*
 * When automatic app event logging is on, asks FeatureManager about three features and enables the
 * matching component for each one reported enabled: MetadataIndexer for AAM,
 * RestrictiveDataManager for restrictive data filtering and ModelManager for privacy protection.
 * Each check reports through its own callback, so the three enables happen independently and in
 * whatever order the callbacks arrive.
 */
package unnamed;

import com.facebook.FacebookSdk;
import com.facebook.appevents.aam.MetadataIndexer;
import com.facebook.appevents.ml.ModelManager;
import com.facebook.appevents.restrictivedatafilter.RestrictiveDataManager;
import com.facebook.internal.FeatureManager;

public class FacebookPrivacySettings {

    public static void applyPrivacySettings() {
        // Nothing is registered unless automatic app event logging is enabled.
        if (!FacebookSdk.getAutoLogAppEventsEnabled()) {
            return;
        }
        // A feature reported disabled leaves its component untouched; nothing is turned off here.
        FeatureManager.checkFeature(FeatureManager.Feature.AAM, new FeatureManager.Callback() {
            @Override
            public void onCompleted(boolean enabled) {
                if (enabled) {
                    MetadataIndexer.enable();
                }
            }
        });
        FeatureManager.checkFeature(FeatureManager.Feature.RestrictiveDataFiltering, new FeatureManager.Callback() {
            @Override
            public void onCompleted(boolean enabled) {
                if (enabled) {
                    RestrictiveDataManager.enable();
                }
            }
        });
        FeatureManager.checkFeature(FeatureManager.Feature.PrivacyProtection, new FeatureManager.Callback() {
            @Override
            public void onCompleted(boolean enabled) {
                if (enabled) {
                    ModelManager.enable();
                }
            }
        });
    }

}
