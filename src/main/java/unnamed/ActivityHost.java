/*
 * Lets code reach an Activity and start another activity for a result.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public interface ActivityHost {
    Activity getActivity();

    void startActivityForResult(final Intent p0, final int p1);
}
