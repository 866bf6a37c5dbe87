/*
 * Single-method contract that maps a URI string to an InputStream for that asset.
 */
package unnamed;

import java.io.InputStream;

public interface AssetOpener {
    InputStream openAsset(String uri);
}
