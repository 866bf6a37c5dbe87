/*
 * Declares a callback that receives a message and a Bundle payload.
 */
package unnamed;

import android.os.Bundle;

public interface ResultCallback3 {
    void onResult(String message, Bundle payload);
}
