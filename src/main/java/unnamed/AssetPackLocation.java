/*
 * Immutable value object describing where an asset pack lives: a storage-method code and two
 * strings, all returned through the AssetPackInfo getters. equals, hashCode and toString all use
 * the same three values.
 */
package unnamed;

import com.google.android.play.core.assetpacks.model.AssetPackStorageMethod;

public final class AssetPackLocation extends AssetPackInfo {
    public final String assetsPath;
    public final int packStorageMethod;
    public final String path;

    public AssetPackLocation(int storageMethod, String path, String assetsPath) {
        this.packStorageMethod = storageMethod;
        this.path = path;
        this.assetsPath = assetsPath;
    }

    @Override
    public final String getName() {
        // getName reports assetsPath and getValue reports path, and equals pairs them the same
        // way.
        return this.assetsPath;
    }

    @Override
    @AssetPackStorageMethod
    public final int getStorageMethod() {
        return this.packStorageMethod;
    }

    @Override
    public final String getValue() {
        return this.path;
    }

    @Override
    public final boolean equals(Object o) {
        // Comparison goes through the AssetPackInfo getters, so any AssetPackInfo with the same
        // storage method, value and name is equal, whatever its concrete class. A null string
        // matches only null.
        if (o != this) {
            if (o instanceof AssetPackInfo) {
                AssetPackInfo assetPackInfo = (AssetPackInfo) o;
                if (this.packStorageMethod == assetPackInfo.getStorageMethod()
                        && (this.path == null ? assetPackInfo.getValue() == null : this.path.equals(assetPackInfo.getValue()))
                        && (this.assetsPath == null ? assetPackInfo.getName() == null : this.assetsPath.equals(assetPackInfo.getName()))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The three fields are mixed with the multiplier 1000003, with 0 standing in for a null
        // string, so objects that are equal under equals get the same hash.
        return ((((this.packStorageMethod ^ 1000003) * 1000003) ^ (this.path == null ? 0 : this.path.hashCode())) * 1000003) ^ (this.assetsPath == null ? 0 : this.assetsPath.hashCode());
    }

    @Override
    public final String toString() {
        int i = this.packStorageMethod;
        String str = this.path;
        String str2 = this.assetsPath;
        int length = String.valueOf(str).length();
        int length2 = String.valueOf(str2).length();
        // This presizes the builder. 68 covers the 57 characters of fixed text plus up to 11 for
        // the int, and String.valueOf counts a null string as the four characters of null.
        StringBuilder sb = new StringBuilder(length + 68 + length2);
        sb.append("AssetPackLocation{packStorageMethod=");
        sb.append(i);
        sb.append(", path=");
        sb.append(str);
        sb.append(", assetsPath=");
        sb.append(str2);
        sb.append("}");
        return sb.toString();
    }
}
