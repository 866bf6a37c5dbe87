/*
 * Immutable value holding an update type and an asset-pack-deletion flag, with value equality
 * against any AbstractAppUpdateOptions and a hash and text form built from both fields.
 */
package unnamed;

import com.google.android.play.core.install.model.AppUpdateType;

public final class AppUpdateOptions extends AbstractAppUpdateOptions {

    public final @AppUpdateType
    int updateType;
    public final boolean allowAssetPackDeletion;

    public AppUpdateOptions(@AppUpdateType int updateType, boolean allowAssetPackDeletion) {
        this.updateType = updateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean isAllowAssetPackDeletion() {
        return allowAssetPackDeletion;
    }

    @Override
    public final @AppUpdateType
    int getUpdateType() {
        return updateType;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Compares through the getters, so an instance equals any other AbstractAppUpdateOptions
        // implementation with the same type and flag.
        if (o instanceof AbstractAppUpdateOptions) {
            AbstractAppUpdateOptions appUpdateOptions = (AbstractAppUpdateOptions) o;
            return updateType == appUpdateOptions.getUpdateType()
                    && allowAssetPackDeletion == appUpdateOptions.isAllowAssetPackDeletion();
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes ((1 * 1000003) ^ updateType) * 1000003 ^ (1231 or 1237), wrapping on int
        // overflow; 1231 and 1237 are the values Boolean.hashCode uses for true and false, so
        // equal objects get equal hashes.
        int result = 1;
        result *= 1000003;
        result ^= updateType;
        result *= 1000003;
        result ^= (allowAssetPackDeletion ? 1231 : 1237);
        return result;
    }

    @Override
    public final String toString() {
        int appUpdateType = updateType;
        boolean isAllowAssetPackDeletionAllowed = allowAssetPackDeletion;
        // 73 is only an initial capacity; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(73);
        sb.append("AppUpdateOptions{appUpdateType=").append(appUpdateType);
        sb.append(", allowAssetPackDeletion=").append(isAllowAssetPackDeletionAllowed);
        sb.append("}");
        return sb.toString();
    }
}
