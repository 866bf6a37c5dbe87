package unnamed;

import com.facebook.internal.DialogFeature;

/**
 * This enum is used to indicate Facebook share versions that support a given feature.
 */
public enum FacebookShareFeature implements DialogFeature {
    /**
     * The number is the minimum supported version, as returned by getMinVersion.
     */
    SHARE_CAMERA_EFFECT(20170417);

    private int minVersion;

    FacebookShareFeature(int minVersion) {
        this.minVersion = minVersion;
    }

    /**
     * Returns the minimum supported version.
     *
     * @return the minimum supported version.
     */
    @Override
    public int getMinVersion() {
        return this.minVersion;
    }

    /**
     * Returns the intent action platform with which this feature corresponds for this feature.
     *
     * @return the intent action.
     */
    @Override
    public String getAction() {
        // Every constant shares this action, since the enum has only one constant.
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }
}
