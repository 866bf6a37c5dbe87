/*
 * Contract for components that start a flow and receive its activity result.
 */
package unnamed;

import android.content.Intent;

public interface ActivityResultHandler {
    void onActivityResult(int requestCode, int resultCode, Intent data);
    void start();
}
