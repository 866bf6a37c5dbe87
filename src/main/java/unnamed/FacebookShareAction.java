/*
 * Enum with one dialog feature whose constant carries its minimum version; getAction returns the
 * same fixed action string for every constant.
 */
package unnamed;

import com.facebook.internal.DialogFeature;

public enum FacebookShareAction implements DialogFeature {
    SHARE_STORY_ASSET(20170417);

    private int minVersion;

    FacebookShareAction(int i) {
        this.minVersion = i;
    }

    @Override
    public int getMinVersion() {
        return this.minVersion;
    }

    @Override
    public String getAction() {
        return "com.facebook.platform.action.request.SHARE_STORY";
    }
}
