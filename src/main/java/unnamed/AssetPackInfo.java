/*
 * Declares asset pack info with a storage method, name and value. EMPTY and create each build an
 * AssetPackInfoImpl, with leading int 1 versus 0; EMPTY passes null for both strings.
 */
package unnamed;

import com.google.android.play.core.assetpacks.model.AssetPackStorageMethod;

public abstract class AssetPackInfo {

    public static final AssetPackInfo EMPTY = new AssetPackInfoImpl(1, null, null);

    public static AssetPackInfo create(String name, String assetsPath) {
        return new AssetPackInfoImpl(0, name, assetsPath);
    }

    public abstract String getName();

    @AssetPackStorageMethod
    public abstract int getStorageMethod();

    public abstract String getValue();
}
