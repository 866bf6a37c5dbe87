/*
 * Wraps a list of URIs. The list is stored as passed, not copied.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

public class UriListHolder {

    public final List<Uri> uris;

    public UriListHolder(List<Uri> uris) {
        this.uris = uris;
    }
}
