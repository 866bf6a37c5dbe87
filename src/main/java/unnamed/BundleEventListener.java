/*
 * Callback contract that receives a named event along with its Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener {
    void onEvent(String eventName, Bundle bundle);
}
