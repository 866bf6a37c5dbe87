/*
 * Returns the shared immutable empty map for any data source passed in.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

public final class EmptyMapHelper {
    public static Map empty(DataSource3 dataSource3) {
        return Collections.emptyMap();
    }
}
